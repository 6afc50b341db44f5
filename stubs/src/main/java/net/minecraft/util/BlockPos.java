// Stand-in for Minecraft 1.8.9's BlockPos (host): only passed along by the mod.
package net.minecraft.util;

public class BlockPos {
}
