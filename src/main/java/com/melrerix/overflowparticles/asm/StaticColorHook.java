package com.melrerix.overflowparticles.asm;

import java.lang.reflect.Method;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

/**
 * Hook method called at runtime by the patched EntityFX bytecode.
 * Computes brightness (or returns FULL_BRIGHT when Static Color is enabled).
 */
public class StaticColorHook {

    /** Packed full-bright light value (sky 15, block 15). */
    public static final int FULL_BRIGHT = 15728880;

    // Reflection fields (initialized on first use)
    private static java.lang.reflect.Method getLightFromBlocksForEntity;
    private static java.lang.reflect.Method getLightFromNeighborsForEntity;
    /**
     * Kept apart from reflectionInitialized: once either flag is set, initReflectionIfNeeded
     * returns at once, so a failed lookup is never retried.
     */
    private static boolean reflectionInitialized = false;
    private static boolean reflectionFailed = false;

    /**
     * Called from the injected bytecode that replaces EntityFX.getBrightnessForRender().
     *
     * If staticParticleColor is enabled: Returns FULL_BRIGHT immediately.
     * Otherwise: looks up the world light level via cached reflection.
     *
     * @param particle     the particle being rendered
     * @param partialTicks unused
     * @return brightness packed int, or FULL_BRIGHT if static color enabled
     */
    public static int computeBrightness(EntityFX particle, float partialTicks) {
        // Checked first so the enabled case skips every world lookup; FULL_BRIGHT is 15 << 20 | 15
        // << 4, that is 15728640 + 240.
        if (OverflowParticlesConfigBridge.isStaticColorEnabled()) {
            return FULL_BRIGHT;
        }

        // Safety: if no world, return basic brightness (0 = dark)
        if (particle == null || particle.field_70170_p == null) {
            return 0;
        }

        try {
            initReflectionIfNeeded();

            World world = particle.field_70170_p;
            double x = particle.field_70165_t;
            double z = particle.field_70161_v;

            // Compute block coordinates
            int blockX = (int) Math.floor(x);
            // Both coordinates are floored before the cast so negatives round down: x = -0.5 gives
            // block -1, where a plain cast would give 0.
            int blockZ = (int) Math.floor(z);

            // Check chunk exists before reading lights
            int chunkX = blockX >> 4;
            // Shifting by 4 divides by 16 rounding down: block -1 lands in chunk -1, block 17 in
            // chunk 1.
            int chunkZ = blockZ >> 4;
            boolean chunkLoaded = false;

            try {
                java.lang.reflect.Method getChunkMethod =
                        World.class.getMethod("getChunkFromChunkCoords", int.class, int.class);
                Object chunk = getChunkMethod.invoke(world, chunkX, chunkZ);
                // The chunk counts as loaded only when it is present and func_76621_g returns
                // false.
                chunkLoaded = chunk != null && !((Chunk) chunk).func_76621_g();
            } catch (Throwable e) {
                return 0; // Fallback: darkness
            }

            if (!chunkLoaded) {
                return 0; // Chunk unloaded -> black
            }

            // Light lookups use the cached Method objects
            if (reflectionFailed) {
                return 0;
            }

            // Only reached after reflection succeeded, so both cached Method fields are set.
            int blockLightLevel = invokeGetLight(getLightFromBlocksForEntity, world, blockX, 0, blockZ);
            int neighborLightLevel = invokeGetLight(getLightFromNeighborsForEntity, world, blockX, 0, blockZ);

            if (blockLightLevel == 0 && neighborLightLevel == 0) {
                return 0;
            }

            // Only the neighbor light value is returned
            return neighborLightLevel;

        } catch (Throwable t) {
            // Ultimate safety net: if anything throws, return basic brightness
            return 0;
        }
    }

    /**
     * One-time initialization of reflection caches.
     */
    private static void initReflectionIfNeeded() {
        // Once either flag is set, later calls return immediately.
        if (reflectionInitialized || reflectionFailed) return;

        try {
            // getLightFromBlocksForEntity(int x, int y, int z)
            getLightFromBlocksForEntity = World.class.getDeclaredMethod(
                    "getLightFromBlocksForEntity", int.class, int.class, int.class);
            // Lets the cached Method be invoked even when it is not public.
            getLightFromBlocksForEntity.setAccessible(true);

            // getLightFromNeighborsForEntity(int x, int y, int z)
            getLightFromNeighborsForEntity = World.class.getDeclaredMethod(
                    "getLightFromNeighborsForEntity", int.class, int.class, int.class);
            getLightFromNeighborsForEntity.setAccessible(true);

            reflectionInitialized = true;
        } catch (Throwable t) {
            // A failure is permanent: computeBrightness returns 0 on every later call once world
            // and chunk checks pass.
            reflectionFailed = true;
            System.err.println("[OverflowParticles CoreMod] Reflection init failed: " + t.getMessage());
        }
    }

    /**
     * Safely call a World light method via cached reflection.
     */
    private static int invokeGetLight(java.lang.reflect.Method m, World world, int x, int y, int z) {
        try {
            Object result = m.invoke(world, x, y, z);
            // A null or non-Integer result falls through to 0.
            if (result instanceof Integer) {
                return (Integer) result;
            }
        } catch (Throwable e) {
            // silently return 0 on any reflection error
        }
        return 0;
    }
}
