// Stand-in for Minecraft 1.8.9's EntityFlameFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityFlameFX extends EntityFX {
}
