// Stand-in for Minecraft 1.8.9's EntitySplashFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntitySplashFX extends EntityFX {
}
