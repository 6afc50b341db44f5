package com.melrerix.overflowparticles.events;

import com.melrerix.overflowparticles.config.OverflowParticlesConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Shows critical and enchanted hit particles on every attack, as the alwaysCritical and
 * alwaysSharp settings ask.
 */
public class HitParticleHandler {

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        if (!OverflowParticlesConfig.enabled) return;

        Entity target = event.target;
        // While the target is still inside its hurt-resistance time the hit will not count, so
        // checkInvulnerable shows nothing for it.
        if (OverflowParticlesConfig.checkInvulnerable && target instanceof EntityLivingBase
                && target.field_70172_ad > ((EntityLivingBase) target).field_70771_an / 2) {
            return;
        }

        if (OverflowParticlesConfig.alwaysCritical) {
            event.entityPlayer.func_71009_b(target);
        }
        if (OverflowParticlesConfig.alwaysSharp) {
            event.entityPlayer.func_71047_c(target);
        }
    }
}
