// Stand-in for Minecraft 1.8.9's EntityAuraFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityAuraFX extends EntityFX {
}
