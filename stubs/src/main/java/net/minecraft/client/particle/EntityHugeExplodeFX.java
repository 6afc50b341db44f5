// Stand-in for Minecraft 1.8.9's EntityHugeExplodeFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityHugeExplodeFX extends EntityFX {
}
