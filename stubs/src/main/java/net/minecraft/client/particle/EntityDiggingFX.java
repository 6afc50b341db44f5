// Stand-in for Minecraft 1.8.9's EntityDiggingFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityDiggingFX extends EntityFX {
}
