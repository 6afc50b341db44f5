// Stand-in for Minecraft 1.8.9's EntitySnowShovelFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntitySnowShovelFX extends EntityFX {
}
