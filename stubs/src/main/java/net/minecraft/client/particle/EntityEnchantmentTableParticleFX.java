// Stand-in for Minecraft 1.8.9's EntityEnchantmentTableParticleFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityEnchantmentTableParticleFX extends EntityFX {
}
