// Stand-in for Minecraft 1.8.9's EntityPortalFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityPortalFX extends EntityFX {
}
