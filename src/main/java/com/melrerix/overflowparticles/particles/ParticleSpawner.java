/*
 * Spawns extra copies of a particle according to the per-type multiplier from
 * PerParticleConfigManager, and scales plain particle counts by the same multiplier. isMultiplied
 * is a shared static flag that spawn raises; resetMultipliedFlag lowers it again.
 */
package com.melrerix.overflowparticles.particles;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class ParticleSpawner {
    
    /**
     * Stays true after spawn returns; only resetMultipliedFlag sets it back to false.
     */
    public static boolean isMultiplied = false;
    
    public static void spawn(EnumParticleTypes type, World world, double x, double y, double z,
            double xOffset, double yOffset, double zOffset, int... params) {
        if (world == null) return;
        
        float multiplier = PerParticleConfigManager.getMultiplier(type);
        // A multiplier of 1.0 or less adds no copies at all, so the loop runs only for values
        // above 1.
        if (multiplier <= 1.0f) return;
        
        // Rounds up: a multiplier of 2.5 gives 3 extra spawn calls, and 1.01 gives 2.
        int times = (int) Math.ceil(multiplier);
        
        for (int i = 0; i < times; i++) {
            isMultiplied = true;
            
            // Jitter each extra particle within half a block of the original position
            double modX = x - 0.5 + Math.random();
            double modY = y - 0.5 + Math.random();
            double modZ = z - 0.5 + Math.random();
            
            if (params != null && params.length >= 1) {
                world.func_175688_a(type, modX, modY, modZ, xOffset, yOffset, zOffset, params);
            } else {
                world.func_175688_a(type, modX, modY, modZ, xOffset, yOffset, zOffset, new int[0]);
            }
        }
    }
    
    public static int applyMultiplier(EnumParticleTypes type, int baseAmount) {
        float multiplier = PerParticleConfigManager.getMultiplier(type);
        // The cast truncates: a base of 3 with a multiplier of 0.5 gives 1, and a base of 10 with
        // 1.5 gives 15.
        if (multiplier == 1.0f) return baseAmount;
        return (int)(baseAmount * multiplier);
    }
    
    public static void resetMultipliedFlag() {
        isMultiplied = false;
    }
}
