// Stand-in for Minecraft 1.8.9's EntitySpellParticleFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntitySpellParticleFX extends EntityFX {
}
