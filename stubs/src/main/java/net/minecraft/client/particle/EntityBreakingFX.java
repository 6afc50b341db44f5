// Stand-in for Minecraft 1.8.9's EntityBreakingFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityBreakingFX extends EntityFX {
}
