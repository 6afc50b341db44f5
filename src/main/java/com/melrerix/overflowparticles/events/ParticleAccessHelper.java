package com.melrerix.overflowparticles.events;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.particle.EntityFX;

/**
 * Central helper for accessing EffectRenderer fxLayers field via reflection.
 */
public class ParticleAccessHelper {

    /**
     * Cached after the first successful lookup. reflectionFailed is never reset, so one failed
     * lookup is printed once and every later call returns null at once.
     */
    private static Field fxLayersField = null;
    private static boolean reflectionFailed = false;

    public static List<EntityFX>[] getFxLayers() {
        if (Minecraft.func_71410_x().field_71452_i == null) {
            return null;
        }

        if (fxLayersField == null && !reflectionFailed) {
            try {
                fxLayersField = EffectRenderer.class.getDeclaredField("fxLayers");
                fxLayersField.setAccessible(true);
            } catch (Throwable t) {
                reflectionFailed = true;
                System.err.println("[OverflowParticles] Failed to access EffectRenderer.fxLayers: " + t.getMessage());
                return null;
            }
        }

        if (fxLayersField == null) return null;

        try {
            // Any failure while reading yields null, so callers must treat null as no particles.
            // Each layer holds two lists; they are handed on as one array of lists.
            List<EntityFX>[][] layers = (List<EntityFX>[][]) fxLayersField.get(Minecraft.func_71410_x().field_71452_i);
            return Arrays.stream(layers).flatMap(Arrays::stream).toArray(List[]::new);
        } catch (Throwable t) {
            return null;
        }
    }
}
