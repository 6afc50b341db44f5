/*
 * Checks the bytecode patches by loading each job class through a fresh LaunchClassLoader into
 * which the loading plugin was put as a coremod. The job's references to EntityFX, World and the
 * config therefore resolve to the transformed classes. Each job returns its observations as an int
 * array, which the test compares from outside that loader.
 */
package com.melrerix.overflowparticles;

import static org.junit.Assert.assertArrayEquals;

import com.melrerix.overflowparticles.asm.OverflowParticlesConfigBridge;
import com.melrerix.overflowparticles.asm.OverflowParticlesLoadingPlugin;
import com.melrerix.overflowparticles.config.OverflowParticlesConfig;

import java.net.URL;
import java.util.concurrent.Callable;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import org.junit.Test;

/**
 * Runs each job in a LaunchClassLoader where the loading plugin registered its transformers, so
 * EntityFX and World are the patched ones.
 */
public class CoreModTest {

    @SuppressWarnings("unchecked")
    private static int[] runPatched(Class<? extends Callable<int[]>> job) throws Exception {
        LaunchClassLoader classLoader = new LaunchClassLoader(new URL[0]);
        Launch.loadCoreMod(classLoader, OverflowParticlesLoadingPlugin.class.getName());
        // The job is loaded again by name through the new loader rather than used as given,
        // because the given Class came from the test's own loader and its references are not
        // transformed.
        return ((Callable<int[]>) classLoader.loadClass(job.getName()).newInstance()).call();
    }

    @Test
    public void brightnessIsFullWithStaticColorElseTheWorldLight() throws Exception {
        // Expected values: 12 << 20 | 4 << 4 is 12582912 + 64 = 12582976 for the lit block. The
        // empty chunk gives 0, and with static colour on it gives 15 << 20 | 15 << 4 = 15728880.
        assertArrayEquals(new int[]{12 << 20 | 4 << 4, 0, 15728880}, runPatched(Brightness.class));
    }

    @Test
    public void spawnParticleSpawnsAsManyAsTheMultiplierSays() throws Exception {
        // Expected counts: 3.0 gives three particles and 1.5 gives two, so a fraction is rounded
        // up. Smoke switched off gives none, and with the mod disabled a crit gives one despite
        // the 1.5 multiplier.
        assertArrayEquals(new int[]{3, 2, 0, 1}, runPatched(Spawns.class));
    }

    public static class Brightness implements Callable<int[]> {
        @Override
        public int[] call() {
            World world = new World();
            // The light is set at block -3, 64, 5, which is where the particle at -2.5, 64.5, 5.5
            // falls once each coordinate is floored.
            world.setLight(-3, 64, 5, 12, 4);
            EntityFX lit = new EntityFX();
            lit.field_70170_p = world;
            lit.field_70165_t = -2.5;
            lit.field_70163_u = 64.5;
            lit.field_70161_v = 5.5;
            EntityFX inEmptyChunk = new EntityFX();
            inEmptyChunk.field_70170_p = world;
            inEmptyChunk.field_70165_t = 40.0;
            int litBrightness = lit.func_70070_b(0f);
            int emptyBrightness = inEmptyChunk.func_70070_b(0f);
            OverflowParticlesConfigBridge.setStaticColorEnabled(true);
            // Static colour is switched on only after both plain readings, so the third reading of
            // the same particle shows its effect alone.
            return new int[]{litBrightness, emptyBrightness, inEmptyChunk.func_70070_b(0f)};
        }
    }

    public static class Spawns implements Callable<int[]> {
        private final World world = new World();

        private int spawn(EnumParticleTypes type) {
            // The list is cleared before each spawn so its size counts only that one call.
            world.spawnedParticles.clear();
            world.func_175688_a(type, 0, 0, 0, 0, 0, 0);
            return world.spawnedParticles.size();
        }

        @Override
        public int[] call() {
            OverflowParticlesConfig.multiplierCritical = 3.0f;
            int tripled = spawn(EnumParticleTypes.CRIT);
            OverflowParticlesConfig.multiplierCritical = 1.5f;
            int roundedUp = spawn(EnumParticleTypes.CRIT);
            OverflowParticlesConfig.enabledSmoke = false;
            int switchedOff = spawn(EnumParticleTypes.SMOKE_NORMAL);
            OverflowParticlesConfig.enabled = false;
            return new int[]{tripled, roundedUp, switchedOff, spawn(EnumParticleTypes.CRIT)};
        }
    }
}
