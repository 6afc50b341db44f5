package com.melrerix.overflowparticles.asm;

import java.lang.reflect.Method;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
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
    private static Method getLightForMethod;
    private static Method getLightFromNeighborsForMethod;
    private static boolean reflectionInitialized = false;
    /**
     * Kept apart from reflectionInitialized: once either flag is set, initReflectionIfNeeded
     * returns at once, so a failed lookup is never retried.
     */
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

            // Compute block coordinates
            int blockX = (int) Math.floor(particle.field_70165_t);
            int blockY = (int) Math.floor(particle.field_70163_u);
            // Each coordinate is floored before the cast so negatives round down: x = -0.5 gives
            // block -1, where a plain cast would give 0.
            int blockZ = (int) Math.floor(particle.field_70161_v);

            // Check chunk exists before reading lights
            int chunkX = blockX >> 4;
            // Shifting by 4 divides by 16 rounding down: block -1 lands in chunk -1, block 17 in
            // chunk 1.
            int chunkZ = blockZ >> 4;
            boolean chunkLoaded = false;

            try {
                Method getChunkMethod =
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
            BlockPos pos = new BlockPos(blockX, blockY, blockZ);
            int blockLightLevel = invokeGetLight(getLightForMethod, world, EnumSkyBlock.BLOCK, pos);
            int neighborLightLevel = invokeGetLight(getLightFromNeighborsForMethod, world, EnumSkyBlock.SKY, pos);

            if (blockLightLevel == 0 && neighborLightLevel == 0) {
                return 0;
            }

            // Packed as FULL_BRIGHT is: the sky light from the neighbours << 20, the block light << 4
            return neighborLightLevel << 20 | blockLightLevel << 4;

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
            // getLightFor(EnumSkyBlock type, BlockPos pos), read for the block light
            getLightForMethod = World.class.getDeclaredMethod(
                    "getLightFor", EnumSkyBlock.class, BlockPos.class);
            // Lets the cached Method be invoked even when it is not public.
            getLightForMethod.setAccessible(true);

            // getLightFromNeighborsFor(EnumSkyBlock type, BlockPos pos), read for the sky light
            getLightFromNeighborsForMethod = World.class.getDeclaredMethod(
                    "getLightFromNeighborsFor", EnumSkyBlock.class, BlockPos.class);
            getLightFromNeighborsForMethod.setAccessible(true);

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
    private static int invokeGetLight(Method m, World world, EnumSkyBlock type, BlockPos pos) {
        try {
            Object result = m.invoke(world, type, pos);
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
