// Stand-in for Minecraft 1.8.9's EntityLargeExplodeFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityLargeExplodeFX extends EntityFX {
}
