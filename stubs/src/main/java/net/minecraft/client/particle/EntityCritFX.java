// Stand-in for Minecraft 1.8.9's EntityCritFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityCritFX extends EntityFX {
}
