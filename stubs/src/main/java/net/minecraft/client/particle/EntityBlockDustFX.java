// Stand-in for Minecraft 1.8.9's EntityBlockDustFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityBlockDustFX extends EntityFX {
}
