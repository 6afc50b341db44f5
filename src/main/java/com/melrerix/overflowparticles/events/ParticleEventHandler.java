/*
 * Registers Forge listeners that walk each particle list returned by
 * ParticleAccessHelper.getFxLayers. At the start of each client tick, every live particle goes to
 * ParticleRenderHook.onParticleTick, which applies the per-type settings. When cleanView is on,
 * each update of the local player while field_74320_O is 0 calls func_70106_y on spell or effect
 * particles within two blocks of the player's mid-height.
 */
package com.melrerix.overflowparticles.events;

import com.melrerix.overflowparticles.config.OverflowParticlesConfig;
import com.melrerix.overflowparticles.hooks.ParticleRenderHook;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ParticleEventHandler {

    private int tickCounter = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the START phase passes, so each particle is handed to the hook once per tick rather
        // than twice.
        if (event.phase != TickEvent.Phase.START) return;
        if (!OverflowParticlesConfig.enabled) return;
        if (Minecraft.func_71410_x().field_71441_e == null) return;
        if (Minecraft.func_71410_x().field_71452_i == null) return;

        List<EntityFX>[] layers = ParticleAccessHelper.getFxLayers();
        if (layers != null) {
            for (int layer = 0; layer < layers.length; layer++) {
                List<EntityFX> particles = layers[layer];
                if (particles != null) {
                    for (EntityFX p : particles) {
                        // Null entries and particles with field_70128_L set are skipped, so they
                        // never reach the hook.
                        if (p != null && !p.field_70128_L) {
                            ParticleRenderHook.onParticleTick(p);
                        }
                    }
                }
            }
        }

        tickCounter++;
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!OverflowParticlesConfig.enabled) return;
        if (!OverflowParticlesConfig.cleanView) return;

        Entity entity = event.entity;
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;

        // Proceeds only when the player's world has field_72995_K set, the player is field_71439_g
        // itself, and field_74320_O is 0.
        if (!player.field_70170_p.field_72995_K) return;
        if (player != Minecraft.func_71410_x().field_71439_g) return;
        if (Minecraft.func_71410_x().field_71474_y.field_74320_O != 0) return;
        if (Minecraft.func_71410_x().field_71452_i == null) return;

        List<EntityFX>[] layers = ParticleAccessHelper.getFxLayers();
        if (layers == null) return;

        for (int i = 0; i < layers.length; i++) {
            List<EntityFX> layer = layers[i];
            if (layer != null) {
                for (EntityFX p : layer) {
                    if (p != null && !p.field_70128_L) {
                        double dx = p.field_70165_t - player.field_70165_t;
                        // The offset is measured to the player's vertical midpoint: with
                        // field_70163_u 64 and field_70131_O 1.8 the target height is 64.9.
                        double dy = p.field_70163_u - (player.field_70163_u + player.field_70131_O / 2.0f);
                        double dz = p.field_70161_v - player.field_70161_v;
                        double distSq = dx * dx + dy * dy + dz * dz;

                        // 2.0 blocks = 4.0 squared
                        if (distSq < 4.0 && isPotionParticle(p)) {
                            // A particle at offset (1, 1, 1) has distSq 3 and is removed if its
                            // class name matches; one at (2, 0, 0) has exactly 4.0 and is kept.
                            p.func_70106_y();
                        }
                    }
                }
            }
        }
    }

    /**
     * Identifies potion/spell particles by class name.
     */
    private boolean isPotionParticle(EntityFX p) {
        try {
            // Matching is by substring, so a class named EntitySpellParticleFX matches on Spell.
            String clsName = p.getClass().getSimpleName();
            if (clsName.contains("Spell") || clsName.contains("MobSpell") ||
                clsName.contains("Effect")) return true;
        } catch (Exception e) {}
        try {
            // Also check fully qualified class name for modded particles
            String clsName = p.getClass().getName();
            // The full name includes the package, so a class in a package whose name contains
            // Effect also matches.
            if (clsName.contains("Spell") || clsName.contains("MobSpell") ||
                clsName.contains("Effect")) return true;
        } catch (Exception e) {}
        return false;
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
    }
}
