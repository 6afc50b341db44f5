// Stand-in for Minecraft 1.8.9's BlockPos (host): a block's position.
package net.minecraft.util;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
}
