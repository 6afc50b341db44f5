// Stand-in for Minecraft 1.8.9's EntityExplodeFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityExplodeFX extends EntityFX {
}
