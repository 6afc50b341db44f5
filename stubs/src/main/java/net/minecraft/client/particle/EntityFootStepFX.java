// Stand-in for Minecraft 1.8.9's EntityFootStepFX (host): an empty particle class.
package net.minecraft.client.particle;

public class EntityFootStepFX extends EntityFX {
}
