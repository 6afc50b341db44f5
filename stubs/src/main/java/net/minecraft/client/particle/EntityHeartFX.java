// Stand-in for Minecraft 1.8.9's EntityHeartFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityHeartFX extends EntityFX {
}
