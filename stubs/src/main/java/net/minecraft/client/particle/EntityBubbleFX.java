// Stand-in for Minecraft 1.8.9's EntityBubbleFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityBubbleFX extends EntityFX {
}
