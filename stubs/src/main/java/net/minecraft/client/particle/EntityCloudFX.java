// Stand-in for Minecraft 1.8.9's EntityCloudFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityCloudFX extends EntityFX {
}
