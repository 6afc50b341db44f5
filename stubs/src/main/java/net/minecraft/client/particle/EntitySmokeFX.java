// Stand-in for Minecraft 1.8.9's EntitySmokeFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntitySmokeFX extends EntityFX {
}
