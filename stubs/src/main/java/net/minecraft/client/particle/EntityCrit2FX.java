// Stand-in for Minecraft 1.8.9's EntityCrit2FX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityCrit2FX extends EntityFX {
}
