// Stand-in for Minecraft 1.8.9's Chunk (host): the light set at its block positions.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

public class Chunk {

    /** Light per block position "x,y,z": from the sky, and from blocks. */
    public final Map<String, int[]> light = new HashMap<String, int[]>();

    /** isEmpty */
    public boolean func_76621_g() {
        return light.isEmpty();
    }
}
