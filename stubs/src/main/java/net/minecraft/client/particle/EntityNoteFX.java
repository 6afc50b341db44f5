// Stand-in for Minecraft 1.8.9's EntityNoteFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityNoteFX extends EntityFX {
}
