// Stand-in for Minecraft 1.8.9's EnumSkyBlock (host): the two kinds of light.
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY,
    BLOCK
}
