// Stand-in for Minecraft 1.8.9's EntityLavaFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityLavaFX extends EntityFX {
}
