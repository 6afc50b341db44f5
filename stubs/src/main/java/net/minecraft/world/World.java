// Stand-in for Minecraft 1.8.9's World (host): it keeps the particles spawned in it and the light
// that the host set per block position.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.chunk.Chunk;

public class World {

    /** isRemote */
    public boolean field_72995_K;
    /** Each particle spawned, as its type and position, for a run to see. */
    public final List<String> spawnedParticles = new ArrayList<String>();
    private final Map<String, Chunk> chunks = new HashMap<String, Chunk>();

    /** spawnParticle */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z,
            double xOffset, double yOffset, double zOffset, int... params) {
        spawnedParticles.add(type + " " + x + " " + y + " " + z);
    }

    /** A chunk where no light was set is empty. */
    public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) {
        Chunk chunk = chunks.get(chunkX + "," + chunkZ);
        return chunk != null ? chunk : new Chunk();
    }

    /** Sets the light at a block: from the sky, and from blocks. */
    public void setLight(int x, int y, int z, int skyLight, int blockLight) {
        String key = (x >> 4) + "," + (z >> 4);
        if (!chunks.containsKey(key)) {
            chunks.put(key, new Chunk());
        }
        chunks.get(key).light.put(x + "," + y + "," + z, new int[]{skyLight, blockLight});
    }

    /** getLightFor: the light of the type stored at the block. */
    public int getLightFor(EnumSkyBlock type, BlockPos pos) {
        int x = pos.func_177958_n();
        int z = pos.func_177952_p();
        int[] light = getChunkFromChunkCoords(x >> 4, z >> 4).light.get(x + "," + pos.func_177956_o() + "," + z);
        return light != null ? light[type.ordinal()] : 0;
    }

    /** getLightFromNeighborsFor: no block here takes its light from its neighbours. */
    public int getLightFromNeighborsFor(EnumSkyBlock type, BlockPos pos) {
        return getLightFor(type, pos);
    }
}
