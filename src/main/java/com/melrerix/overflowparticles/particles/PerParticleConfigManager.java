/*
 * Resolves per-type settings from static fields in OverflowParticlesConfig, each through a switch
 * on EnumParticleTypes. The groupings differ by setting: isEnabled has its own toggles for flame,
 * heart, block, water, note and enchant; getMultiplier covers flame and heart but not the rest;
 * size, fade and fade start stop at the crit, sharp, explosion and smoke groups; custom color
 * covers only crit and sharp. Every type a switch does not name falls to that setting's general
 * value. A null type gets a fixed default chosen per method.
 */
package com.melrerix.overflowparticles.particles;

import com.melrerix.overflowparticles.config.OverflowParticlesConfig;

import net.minecraft.util.EnumParticleTypes;

public class PerParticleConfigManager {
    
    public static boolean isEnabled(EnumParticleTypes type) {
        // The null check comes before the master switch, so a null type counts as enabled even
        // when OverflowParticlesConfig.enabled is false.
        if (type == null) return true;
        if (!OverflowParticlesConfig.enabled) return false;
        
        switch (type) {
            case CRIT: return OverflowParticlesConfig.enabledCritical;
            case CRIT_MAGIC: return OverflowParticlesConfig.enabledSharp;
            case EXPLOSION_NORMAL:
            case EXPLOSION_LARGE:
            case EXPLOSION_HUGE: return OverflowParticlesConfig.enabledExplosion;
            case SMOKE_NORMAL:
            case SMOKE_LARGE: return OverflowParticlesConfig.enabledSmoke;
            case FLAME: return OverflowParticlesConfig.enabledFlame;
            case HEART: return OverflowParticlesConfig.enabledHeart;
            case BLOCK_CRACK:
            case BLOCK_DUST: return OverflowParticlesConfig.enabledBlock;
            case WATER_BUBBLE:
            case WATER_SPLASH:
            case WATER_WAKE: return OverflowParticlesConfig.enabledWater;
            case NOTE: return OverflowParticlesConfig.enabledNote;
            case ENCHANTMENT_TABLE: return OverflowParticlesConfig.enabledEnchant;
            // Types without their own toggle, such as LAVA or PORTAL, are enabled whenever the
            // master switch is on.
            default: return true;
        }
    }
    
    public static float getMultiplier(EnumParticleTypes type) {
        // Nothing here consults isEnabled, so a disabled type still reports its configured
        // multiplier.
        if (type == null) return 1.0f;
        
        switch (type) {
            case CRIT: return OverflowParticlesConfig.multiplierCritical;
            case CRIT_MAGIC: return OverflowParticlesConfig.multiplierSharp;
            case EXPLOSION_NORMAL:
            case EXPLOSION_LARGE:
            case EXPLOSION_HUGE: return OverflowParticlesConfig.multiplierExplosion;
            case SMOKE_NORMAL:
            case SMOKE_LARGE: return OverflowParticlesConfig.multiplierSmoke;
            case FLAME: return OverflowParticlesConfig.multiplierFlame;
            case HEART: return OverflowParticlesConfig.multiplierHeart;
            // BLOCK_CRACK, WATER_SPLASH and the other types that have their own enable toggle
            // share multiplierGeneral here.
            default: return OverflowParticlesConfig.multiplierGeneral;
        }
    }
    
    public static float getSize(EnumParticleTypes type) {
        if (type == null) return 1.0f;
        
        switch (type) {
            case CRIT: return OverflowParticlesConfig.sizeCritical;
            case CRIT_MAGIC: return OverflowParticlesConfig.sizeSharp;
            case EXPLOSION_NORMAL:
            case EXPLOSION_LARGE:
            case EXPLOSION_HUGE: return OverflowParticlesConfig.sizeExplosion;
            case SMOKE_NORMAL:
            case SMOKE_LARGE: return OverflowParticlesConfig.sizeSmoke;
            // FLAME and HEART have their own multipliers but land here, taking sizeGeneral.
            default: return OverflowParticlesConfig.sizeGeneral;
        }
    }
    
    public static boolean isFadeEnabled(EnumParticleTypes type) {
        // A null type reports fading as off, and getFadeStart gives it 0.5.
        if (type == null) return false;
        
        switch (type) {
            case CRIT: return OverflowParticlesConfig.fadeCritical;
            case CRIT_MAGIC: return OverflowParticlesConfig.fadeSharp;
            case EXPLOSION_NORMAL:
            case EXPLOSION_LARGE:
            case EXPLOSION_HUGE: return OverflowParticlesConfig.fadeExplosion;
            case SMOKE_NORMAL:
            case SMOKE_LARGE: return OverflowParticlesConfig.fadeSmoke;
            default: return OverflowParticlesConfig.fadeGeneral;
        }
    }
    
    public static float getFadeStart(EnumParticleTypes type) {
        if (type == null) return 0.5f;
        
        switch (type) {
            case CRIT: return OverflowParticlesConfig.fadeStartCritical;
            case CRIT_MAGIC: return OverflowParticlesConfig.fadeStartSharp;
            case EXPLOSION_NORMAL:
            case EXPLOSION_LARGE:
            case EXPLOSION_HUGE: return OverflowParticlesConfig.fadeStartExplosion;
            case SMOKE_NORMAL:
            case SMOKE_LARGE: return OverflowParticlesConfig.fadeStartSmoke;
            default: return OverflowParticlesConfig.fadeStartGeneral;
        }
    }
    
    /**
     * Each call builds a new three-element array from the configured R, G and B values, with no
     * clamping done here. A null result means custom color is off for that type's group.
     */
    public static int[] getCustomColor(EnumParticleTypes type) {
        if (type == null) return null;
        
        switch (type) {
            case CRIT:
                if (OverflowParticlesConfig.customColorCritical) {
                    return new int[]{
                        OverflowParticlesConfig.customColorCriticalR,
                        OverflowParticlesConfig.customColorCriticalG,
                        OverflowParticlesConfig.customColorCriticalB
                    };
                }
                return null;
            case CRIT_MAGIC:
                if (OverflowParticlesConfig.customColorSharp) {
                    return new int[]{
                        OverflowParticlesConfig.customColorSharpR,
                        OverflowParticlesConfig.customColorSharpG,
                        OverflowParticlesConfig.customColorSharpB
                    };
                }
                return null;
            // Covers every type other than CRIT and CRIT_MAGIC, including the explosion and smoke
            // types that have their own size and fade settings.
            default:
                if (OverflowParticlesConfig.customColorGeneral) {
                    return new int[]{
                        OverflowParticlesConfig.customColorGeneralR,
                        OverflowParticlesConfig.customColorGeneralG,
                        OverflowParticlesConfig.customColorGeneralB
                    };
                }
                return null;
        }
    }
}
