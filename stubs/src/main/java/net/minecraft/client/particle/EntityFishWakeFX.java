// Stand-in for Minecraft 1.8.9's EntityFishWakeFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityFishWakeFX extends EntityFX {
}
