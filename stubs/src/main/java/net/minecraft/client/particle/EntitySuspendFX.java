// Stand-in for Minecraft 1.8.9's EntitySuspendFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntitySuspendFX extends EntityFX {
}
