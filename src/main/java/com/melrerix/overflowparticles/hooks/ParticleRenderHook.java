/*
 * Applies per-type particle settings from PerParticleConfigManager to one particle per call.
 * Private fields are looked up by reflection once; after that, onParticleTick resolves the
 * particle's type, calls func_70106_y if the type is disabled, and otherwise sets scale, colour,
 * fade alpha and field_70145_X as configured. Starting scale and alpha live in weak maps keyed by
 * particle, so repeated ticks scale from the first values seen instead of compounding.
 * shouldMultiply is a separate query that reads and clears ParticleSpawner.isMultiplied.
 */
package com.melrerix.overflowparticles.hooks;

import com.melrerix.overflowparticles.config.OverflowParticlesConfig;
import com.melrerix.overflowparticles.particles.ParticleSpawner;
import com.melrerix.overflowparticles.particles.PerParticleConfigManager;
import com.melrerix.overflowparticles.particles.VanillaParticles;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.util.EnumParticleTypes;

/**
 * Applies per-particle configuration: size multiplier, custom color,
 * fade settings, no-clip, and per-particle enable/disable.
 */
public class ParticleRenderHook {

    private static final Random RANDOM = new Random();
    /**
     * Keys of errors already printed, so each distinct exception class and message is logged at
     * most once.
     */
    private static final Set<String> reportedErrors = ConcurrentHashMap.newKeySet();
    /**
     * Each particle's scale and alpha as first seen here. Size and fade are worked out from them
     * on every tick, so they do not compound; the weak keys let dead particles go.
     */
    private static final Map<EntityFX, Float> startScales = Collections.synchronizedMap(new WeakHashMap<EntityFX, Float>());
    private static final Map<EntityFX, Float> startAlphas = Collections.synchronizedMap(new WeakHashMap<EntityFX, Float>());

    private static Field particleRedField;
    private static Field particleGreenField;
    private static Field particleBlueField;
    private static Field particleAlphaField;
    private static Field particleAgeField;
    private static Field particleTextureIndexField;
    private static Field particleMaxAgeField;
    private static Field boundingBoxField;
    private static Field posXField;
    private static Field posYField;
    private static Field posZField;
    private static Field motionXField;
    private static Field motionYField;
    private static Field motionZField;

    /**
     * Once either flag is set, initReflection returns at once; a failure is not retried, and
     * onParticleTick then returns early for every particle.
     */
    private static boolean reflectionInitialized = false;
    private static boolean reflectionFailed = false;

    /**
     * onParticleTick also runs the lookup itself if init has not been called.
     */
    public static void init() {
        VanillaParticles.preload();
        initReflection();
    }

    private static void initReflection() {
        if (reflectionInitialized || reflectionFailed) return;

        try {
            // getDeclaredField throws when a name is absent, which sets reflectionFailed for the
            // rest of the session.
            Class<?> entityFXClass = Class.forName("net.minecraft.client.particle.EntityFX");
            // Position, motion and bounding box are declared on Entity, which EntityFX extends.
            Class<?> entityClass = Class.forName("net.minecraft.entity.Entity");

            particleRedField = entityFXClass.getDeclaredField("particleRed");
            particleGreenField = entityFXClass.getDeclaredField("particleGreen");
            particleBlueField = entityFXClass.getDeclaredField("particleBlue");
            particleAlphaField = entityFXClass.getDeclaredField("particleAlpha");
            particleAgeField = entityFXClass.getDeclaredField("particleAge");
            particleMaxAgeField = entityFXClass.getDeclaredField("particleMaxAge");
            boundingBoxField = entityClass.getDeclaredField("boundingBox");
            posXField = entityClass.getDeclaredField("posX");
            posYField = entityClass.getDeclaredField("posY");
            posZField = entityClass.getDeclaredField("posZ");
            motionXField = entityClass.getDeclaredField("motionX");
            motionYField = entityClass.getDeclaredField("motionY");
            motionZField = entityClass.getDeclaredField("motionZ");
            // Fields are made accessible only after every lookup succeeded, so
            // reflectionInitialized is never set with a partial set of fields.
            for (Field f : new Field[]{particleRedField, particleGreenField, particleBlueField,
                particleAlphaField, particleAgeField, particleMaxAgeField,
                boundingBoxField, posXField, posYField, posZField,
                motionXField, motionYField, motionZField}) {
                f.setAccessible(true);
            }

            reflectionInitialized = true;
        } catch (Throwable t) {
            reflectionFailed = true;
            System.err.println("[OverflowParticles] Reflection init failed: " + t.getMessage());
        }
    }

    /** Called every particle tick to apply size, color, and fade. */
    public static void onParticleTick(EntityFX particle) {
        if (particle == null) return;
        if (!OverflowParticlesConfig.enabled) return;
        if (!reflectionInitialized) initReflection();
        if (reflectionFailed) return;

        // Resolve particle type
        EnumParticleTypes type = resolveParticleType(particle);
        if (type == null) return;

        // Per-particle enabled check
        if (!PerParticleConfigManager.isEnabled(type)) {
            // A disabled type has func_70106_y called on the particle, and no other setting is
            // applied.
            particle.func_70106_y();
            return;
        }

        try {
            // Size multiplier
            float size = PerParticleConfigManager.getSize(type);
            // The starting scale is multiplied, so a size of 2.0 keeps the particle at twice its
            // starting scale however many ticks pass.
            applySize(particle, size);

            // Custom color
            int[] customColor = PerParticleConfigManager.getCustomColor(type);
            // Null means no colour is configured, leaving the particle's own red, green and blue.
            if (customColor != null) {
                applyCustomColor(particle, customColor);
            }

            // Fade
            if (PerParticleConfigManager.isFadeEnabled(type)) {
                applyFade(particle, type);
            }

            // No-clip
            if (OverflowParticlesConfig.particleNoClip) {
                applyNoClip(particle);
            }
        } catch (Throwable t) {
            // The key joins class name and message, using an empty message when it is null, so an
            // exception without a message logs as its class name followed by a colon.
            String errKey = t.getClass().getSimpleName() + ":" +
                (t.getMessage() == null ? "" : t.getMessage());
            if (reportedErrors.add(errKey)) {
                System.err.println("[OverflowParticles] Error in onParticleTick: " + errKey);
            }
        }
    }

    /**
     * While the flag is set, a call clears it and returns false, and the next call evaluates
     * normally. Otherwise a disabled type gives true, and an enabled type gives true only for a
     * multiplier above 1.0.
     */
    public static boolean shouldMultiply(EnumParticleTypes type) {
        // Already multiplied: clear the flag and skip
        if (ParticleSpawner.isMultiplied) {
            ParticleSpawner.resetMultipliedFlag();
            return false;
        }

        if (!OverflowParticlesConfig.enabled) return false;
        if (!PerParticleConfigManager.isEnabled(type)) return true;
        float mult = PerParticleConfigManager.getMultiplier(type);
        return mult > 1.0f;
    }

    private static EnumParticleTypes resolveParticleType(EntityFX particle) {
        try {
            // The class lookup is tried first; when the texture-index field is null the index is
            // null too, so only a class mapping can resolve a type.
            Integer texIndex = particleTextureIndexField == null ? null : (Integer) particleTextureIndexField.get(particle);
            Class<? extends EntityFX> cls = particle.getClass();
            EnumParticleTypes mapped = ParticleTypeMap.get(cls);
            if (mapped != null) return mapped;
            if (texIndex == null) return null;
            return ParticleTypeMap.getByTextureIndex(texIndex);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * A multiplier of exactly 1.0 neither writes the scale nor records a starting value.
     */
    private static void applySize(EntityFX particle, float sizeMultiplier) {
        if (sizeMultiplier == 1.0f) return;
        try {
            Field scaleField = EntityFX.class.getDeclaredField("particleScale");
            scaleField.setAccessible(true);
            // With a recorded start of 0.5 and a multiplier of 3.0, the scale is set to 1.5 on
            // every tick.
            float start = startValue(startScales, particle, scaleField.getFloat(particle));
            scaleField.setFloat(particle, start * sizeMultiplier);
        } catch (Throwable e) {
            // particleScale may not exist or have different name
        }
    }

    private static void applyCustomColor(EntityFX particle, int[] rgb) {
        try {
            // Components are divided by 255, so 255 gives 1.0 and 128 about 0.502; an array
            // shorter than three throws and is swallowed here.
            particleRedField.setFloat(particle, rgb[0] / 255.0f);
            particleGreenField.setFloat(particle, rgb[1] / 255.0f);
            particleBlueField.setFloat(particle, rgb[2] / 255.0f);
        } catch (Throwable e) {
            // Field access failed
        }
    }

    private static void applyFade(EntityFX particle, EnumParticleTypes type) {
        try {
            int age = particleAgeField.getInt(particle);
            int maxAge = particleMaxAgeField.getInt(particle);
            // A maximum age of zero would divide by zero, so such particles are not faded.
            if (maxAge <= 0) return;

            float progress = (float) age / maxAge;
            float fadeStart = PerParticleConfigManager.getFadeStart(type);

            // Example: age 15 and max age 20 give progress 0.75; with fadeStart 0.5, t = 0.25 /
            // 0.5 = 0.5, so alpha becomes half its start. At or below fadeStart nothing is written
            // or recorded.
            if (progress > fadeStart) {
                float denom = 1.0f - fadeStart;
                // A fadeStart of 1.0 or more would make the denominator zero or negative; the
                // floor keeps t finite, and the clamps below hold it in 0 to 1.
                if (denom < 1e-6f) denom = 1e-6f;
                float t = (progress - fadeStart) / denom;
                if (t < 0f) t = 0f;
                if (t > 1f) t = 1f;

                // Alpha is scaled from its starting value, so each age gives the same alpha however
                // many ticks came before.
                float startAlpha = startValue(startAlphas, particle, particleAlphaField.getFloat(particle));
                float newAlpha = startAlpha * (1.0f - t);
                if (newAlpha < 0.0f || Float.isNaN(newAlpha)) return;
                particleAlphaField.setFloat(particle, newAlpha);
            }
        } catch (Throwable e) {
            // fade failed
        }
    }

    /**
     * The value recorded for the particle, or the current one, recorded now when it is first seen.
     */
    private static float startValue(Map<EntityFX, Float> starts, EntityFX particle, float current) {
        // computeIfAbsent keeps the first value stored for a particle and ignores later current
        // values; the synchronized wrapper makes the call atomic.
        return starts.computeIfAbsent(particle, p -> current);
    }

    private static void applyNoClip(EntityFX particle) {
        // Set to true on each tick while the option is on; nothing here sets it back when the
        // option is turned off.
        particle.field_70145_X = true;
    }
}
