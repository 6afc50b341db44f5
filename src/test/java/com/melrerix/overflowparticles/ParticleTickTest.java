/*
 * Exercises the mod's per-tick particle handling on one client started once for the class.
 * Particles are placed straight into a list reached through ParticleAccessHelper.getFxLayers,
 * given an age, and a client tick start is posted on the Forge bus. The test then reads back
 * scale, colour, alpha and the dead and noClip flags. A cleanView test posts a living update for
 * the player, and a lookup test resolves particle types by class and by sprite name. Config fields
 * are static and shared, so each test sets what it depends on.
 */
package com.melrerix.overflowparticles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melrerix.overflowparticles.compat.ResourcePackParticleCompat;
import com.melrerix.overflowparticles.config.OverflowParticlesConfig;
import com.melrerix.overflowparticles.events.ParticleAccessHelper;
import com.melrerix.overflowparticles.hooks.ParticleTypeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.EntityCritFX;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.client.particle.EntitySpellParticleFX;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParticleTickTest {

    @ClassRule
    public static final TemporaryFolder GAME_DIR = new TemporaryFolder();
    private static Minecraft minecraft;

    @BeforeClass
    public static void startGame() throws Exception {
        minecraft = Main.startGame(OverflowParticles.class, GAME_DIR.getRoot());
    }

    @Before
    public void emptyTheEffectRenderer() {
        // Emptying the list drops particles left by an earlier test. enabled is reset because the
        // first test switches it off at its end.
        ParticleAccessHelper.getFxLayers()[0].clear();
        OverflowParticlesConfig.enabled = true;
    }

    private static <T extends EntityFX> T add(T particle, double x, double y, double z) {
        particle.field_70165_t = x;
        particle.field_70163_u = y;
        particle.field_70161_v = z;
        ParticleAccessHelper.getFxLayers()[0].add(particle);
        return particle;
    }

    private static void tick(EntityFX particle, int age) {
        // The age is set before the tick so the handler sees the particle at that point of its
        // life. The tick covers every particle in the list, not just this one.
        particle.particleAge = age;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }

    @Test
    public void ticksApplySizeColourAndFadeOnceAndDropSwitchedOffTypes() {
        OverflowParticlesConfig.sizeCritical = 2.0f;
        OverflowParticlesConfig.customColorCritical = true;
        OverflowParticlesConfig.customColorCriticalR = 255;
        OverflowParticlesConfig.customColorCriticalG = 0;
        OverflowParticlesConfig.customColorCriticalB = 51;
        OverflowParticlesConfig.fadeCritical = true;
        OverflowParticlesConfig.fadeStartCritical = 0.5f;
        OverflowParticlesConfig.enabledSmoke = false;
        OverflowParticlesConfig.particleNoClip = true;
        EntityCritFX crit = add(new EntityCritFX(), 0, 0, 0);
        crit.particleScale = 0.75f;
        crit.particleAlpha = 0.8f;
        crit.particleMaxAge = 20;
        EntitySmokeFX smoke = add(new EntitySmokeFX(), 0, 0, 0);

        // Scale 0.75 times size 2.0 gives 1.5 after sixteen ticks, so it was applied once rather
        // than per tick. Alpha ends at 0.4, half of its starting 0.8, at age 15. That age is
        // halfway between the fade start of 10 (0.5 of max age 20) and the max age. Blue becomes
        // 51/255 = 0.2.
        for (int age = 0; age <= 15; age++) tick(crit, age);
        assertEquals(1.5f, crit.particleScale, 0f);
        assertEquals(0.4f, crit.particleAlpha, 1e-6f);
        assertEquals(0.2f, crit.particleBlue, 1e-6f);
        assertEquals(0f, crit.particleGreen, 0f);
        // Smoke is killed because enabledSmoke is false. noClip is set only on the surviving crit,
        // not on the smoke that was dropped.
        assertTrue(smoke.field_70128_L);
        assertTrue(crit.field_70145_X);
        assertFalse(smoke.field_70145_X);

        OverflowParticlesConfig.particleNoClip = false;
        EntityCritFX clipping = add(new EntityCritFX(), 0, 0, 0);
        // A second tick at age 15 leaves alpha at 0.4, so the fade is not applied again. The new
        // particle keeps noClip false because particleNoClip is now off.
        tick(crit, 15);
        assertEquals(0.4f, crit.particleAlpha, 1e-6f);
        assertFalse(clipping.field_70145_X);

        OverflowParticlesConfig.enabled = false;
        crit.particleScale = 0.75f;
        // With the mod disabled, the reset scale of 0.75 stays, and alpha does not drop even at
        // age 19, where the fade would lower it.
        tick(crit, 19);
        assertEquals(0.75f, crit.particleScale, 0f);
        assertEquals(0.4f, crit.particleAlpha, 1e-6f);
    }

    @Test
    public void cleanViewDropsSpellParticlesNearThePlayerInFirstPersonOnly() {
        OverflowParticlesConfig.cleanView = true;
        // The near spell particle is dropped and the far one kept, so the distance cut-off lies
        // between them. The crit close by survives because only spell particles are dropped.
        EntityFX near = add(new EntitySpellParticleFX(), 1, 1.9, 1);
        EntityFX far = add(new EntitySpellParticleFX(), 2, 0.9, 0);
        EntityFX nearCrit = add(new EntityCritFX(), 0, 0.9, 0);
        LivingEvent.LivingUpdateEvent update = new LivingEvent.LivingUpdateEvent(minecraft.field_71439_g);

        // A value of 1 is not first person, so nothing is dropped on this update.
        minecraft.field_71474_y.field_74320_O = 1;
        MinecraftForge.EVENT_BUS.post(update);
        assertFalse(near.field_70128_L);

        minecraft.field_71474_y.field_74320_O = 0;
        MinecraftForge.EVENT_BUS.post(update);
        assertTrue(near.field_70128_L);
        assertFalse(far.field_70128_L);
        assertFalse(nearCrit.field_70128_L);
    }

    @Test
    public void particleTypesAreLookedUpByClassThenBySpriteName() {
        // EntityExplodeFX resolves to EXPLOSION_NORMAL through the class map directly and through
        // resolveType.
        assertEquals(EnumParticleTypes.EXPLOSION_NORMAL, ParticleTypeMap.get(EntityExplodeFX.class));
        assertEquals(EnumParticleTypes.EXPLOSION_NORMAL, ResourcePackParticleCompat.resolveType(new EntityExplodeFX()));

        // The anonymous subclass has no class entry, so its type comes from the heart sprite name.
        // Once that class is registered as NOTE, the class mapping wins over the sprite.
        EntityFX unmapped = new EntityFX() { };
        unmapped.particleIcon = new TextureAtlasSprite("minecraft:particle/heart");
        assertEquals(EnumParticleTypes.HEART, ResourcePackParticleCompat.resolveType(unmapped));

        ParticleTypeMap.registerByClass(unmapped.getClass(), EnumParticleTypes.NOTE);
        assertEquals(EnumParticleTypes.NOTE, ResourcePackParticleCompat.resolveType(unmapped));
    }
}
