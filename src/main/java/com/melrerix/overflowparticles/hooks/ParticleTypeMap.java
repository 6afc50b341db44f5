/*
 * Translates a particle's runtime class, or an integer texture index, into an EnumParticleTypes
 * value. Both lookup tables are static and filled once by the static initializer when the class is
 * first loaded. get and getByTextureIndex read them and return null for any key that has no entry.
 * registerByClass can add or replace class entries at runtime, and later get calls see the change.
 */
package com.melrerix.overflowparticles.hooks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.particle.EntityBlockDustFX;
import net.minecraft.client.particle.EntityBreakingFX;
import net.minecraft.client.particle.EntityBubbleFX;
import net.minecraft.client.particle.EntityCloudFX;
import net.minecraft.client.particle.EntityCrit2FX;
import net.minecraft.client.particle.EntityCritFX;
import net.minecraft.client.particle.EntityDiggingFX;
import net.minecraft.client.particle.EntityEnchantmentTableParticleFX;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.particle.EntityFishWakeFX;
import net.minecraft.client.particle.EntityFlameFX;
import net.minecraft.client.particle.EntityFootStepFX;
import net.minecraft.client.particle.EntityHeartFX;
import net.minecraft.client.particle.EntityHugeExplodeFX;
import net.minecraft.client.particle.EntityLargeExplodeFX;
import net.minecraft.client.particle.EntityLavaFX;
import net.minecraft.client.particle.EntityNoteFX;
import net.minecraft.client.particle.EntityPortalFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.client.particle.EntitySnowShovelFX;
import net.minecraft.client.particle.EntitySpellParticleFX;
import net.minecraft.client.particle.EntitySplashFX;
import net.minecraft.client.particle.EntitySuspendFX;
import net.minecraft.util.EnumParticleTypes;

public class ParticleTypeMap {
    
    /**
     * Keyed by the exact Class object, so a lookup matches only a class registered here: a
     * subclass of EntityFlameFX, for example, finds nothing unless it is added itself through
     * registerByClass.
     */
    private static final Map<Class<? extends EntityFX>, EnumParticleTypes> CLASS_MAP = new HashMap<>();
    /**
     * Indexes 0 through 40 are filled, and the mapping is many-to-one, so it cannot be inverted to
     * recover an index from a type. Any index outside that range, including negatives, yields
     * null.
     */
    private static final Map<Integer, EnumParticleTypes> TEXTURE_INDEX_MAP = new HashMap<>();
    
    static {
        // Each particle class is listed once and maps to a different type, so the class table has
        // no ties to settle.
        CLASS_MAP.put(EntityAuraFX.class, EnumParticleTypes.MOB_APPEARANCE);
        CLASS_MAP.put(EntityBlockDustFX.class, EnumParticleTypes.BLOCK_DUST);
        CLASS_MAP.put(EntityBreakingFX.class, EnumParticleTypes.ITEM_CRACK);
        CLASS_MAP.put(EntityBubbleFX.class, EnumParticleTypes.WATER_BUBBLE);
        CLASS_MAP.put(EntityCloudFX.class, EnumParticleTypes.CLOUD);
        CLASS_MAP.put(EntityCrit2FX.class, EnumParticleTypes.CRIT_MAGIC);
        CLASS_MAP.put(EntityCritFX.class, EnumParticleTypes.CRIT);
        CLASS_MAP.put(EntityDiggingFX.class, EnumParticleTypes.BLOCK_CRACK);
        CLASS_MAP.put(EntityEnchantmentTableParticleFX.class, EnumParticleTypes.ENCHANTMENT_TABLE);
        CLASS_MAP.put(EntityExplodeFX.class, EnumParticleTypes.EXPLOSION_NORMAL);
        CLASS_MAP.put(EntityFishWakeFX.class, EnumParticleTypes.WATER_WAKE);
        CLASS_MAP.put(EntityFlameFX.class, EnumParticleTypes.FLAME);
        CLASS_MAP.put(EntityFootStepFX.class, EnumParticleTypes.FOOTSTEP);
        CLASS_MAP.put(EntityHeartFX.class, EnumParticleTypes.HEART);
        CLASS_MAP.put(EntityHugeExplodeFX.class, EnumParticleTypes.EXPLOSION_HUGE);
        CLASS_MAP.put(EntityLargeExplodeFX.class, EnumParticleTypes.EXPLOSION_LARGE);
        CLASS_MAP.put(EntityLavaFX.class, EnumParticleTypes.LAVA);
        CLASS_MAP.put(EntityNoteFX.class, EnumParticleTypes.NOTE);
        CLASS_MAP.put(EntityPortalFX.class, EnumParticleTypes.PORTAL);
        CLASS_MAP.put(EntitySmokeFX.class, EnumParticleTypes.SMOKE_NORMAL);
        CLASS_MAP.put(EntitySnowShovelFX.class, EnumParticleTypes.SNOW_SHOVEL);
        CLASS_MAP.put(EntitySpellParticleFX.class, EnumParticleTypes.SPELL_MOB);
        CLASS_MAP.put(EntitySplashFX.class, EnumParticleTypes.WATER_SPLASH);
        CLASS_MAP.put(EntitySuspendFX.class, EnumParticleTypes.SUSPENDED);
        
        // Keys are autoboxed Integers, and each put here uses a distinct key, so no later line
        // overwrites an earlier one.
        TEXTURE_INDEX_MAP.put(0, EnumParticleTypes.EXPLOSION_NORMAL);
        TEXTURE_INDEX_MAP.put(1, EnumParticleTypes.SMOKE_NORMAL);
        TEXTURE_INDEX_MAP.put(2, EnumParticleTypes.SMOKE_LARGE);
        TEXTURE_INDEX_MAP.put(3, EnumParticleTypes.SPELL);
        TEXTURE_INDEX_MAP.put(4, EnumParticleTypes.WATER_BUBBLE);
        TEXTURE_INDEX_MAP.put(5, EnumParticleTypes.WATER_SPLASH);
        TEXTURE_INDEX_MAP.put(6, EnumParticleTypes.WATER_WAKE);
        TEXTURE_INDEX_MAP.put(7, EnumParticleTypes.WATER_DROP);
        TEXTURE_INDEX_MAP.put(8, EnumParticleTypes.LAVA);
        TEXTURE_INDEX_MAP.put(9, EnumParticleTypes.REDSTONE);
        TEXTURE_INDEX_MAP.put(10, EnumParticleTypes.ITEM_CRACK);
        TEXTURE_INDEX_MAP.put(11, EnumParticleTypes.CRIT);
        TEXTURE_INDEX_MAP.put(12, EnumParticleTypes.CRIT_MAGIC);
        TEXTURE_INDEX_MAP.put(13, EnumParticleTypes.SPELL_MOB);
        TEXTURE_INDEX_MAP.put(14, EnumParticleTypes.SPELL_MOB_AMBIENT);
        TEXTURE_INDEX_MAP.put(15, EnumParticleTypes.SPELL_WITCH);
        TEXTURE_INDEX_MAP.put(16, EnumParticleTypes.NOTE);
        TEXTURE_INDEX_MAP.put(17, EnumParticleTypes.ENCHANTMENT_TABLE);
        // Several indexes share one result: SMOKE_LARGE appears at 2, 18, 19, 24, 27 and 28,
        // EXPLOSION_NORMAL at 0 and 23, and MOB_APPEARANCE at 26 and 40.
        TEXTURE_INDEX_MAP.put(18, EnumParticleTypes.SMOKE_LARGE);
        TEXTURE_INDEX_MAP.put(19, EnumParticleTypes.SMOKE_LARGE);
        TEXTURE_INDEX_MAP.put(20, EnumParticleTypes.HEART);
        TEXTURE_INDEX_MAP.put(21, EnumParticleTypes.VILLAGER_ANGRY);
        TEXTURE_INDEX_MAP.put(22, EnumParticleTypes.VILLAGER_HAPPY);
        TEXTURE_INDEX_MAP.put(23, EnumParticleTypes.EXPLOSION_NORMAL);
        TEXTURE_INDEX_MAP.put(24, EnumParticleTypes.SMOKE_LARGE);
        TEXTURE_INDEX_MAP.put(25, EnumParticleTypes.FIREWORKS_SPARK);
        TEXTURE_INDEX_MAP.put(26, EnumParticleTypes.MOB_APPEARANCE);
        TEXTURE_INDEX_MAP.put(27, EnumParticleTypes.SMOKE_LARGE);
        TEXTURE_INDEX_MAP.put(28, EnumParticleTypes.SMOKE_LARGE);
        TEXTURE_INDEX_MAP.put(29, EnumParticleTypes.TOWN_AURA);
        TEXTURE_INDEX_MAP.put(30, EnumParticleTypes.PORTAL);
        TEXTURE_INDEX_MAP.put(31, EnumParticleTypes.SNOW_SHOVEL);
        TEXTURE_INDEX_MAP.put(32, EnumParticleTypes.FOOTSTEP);
        TEXTURE_INDEX_MAP.put(33, EnumParticleTypes.CLOUD);
        TEXTURE_INDEX_MAP.put(34, EnumParticleTypes.SLIME);
        TEXTURE_INDEX_MAP.put(35, EnumParticleTypes.DRIP_WATER);
        TEXTURE_INDEX_MAP.put(36, EnumParticleTypes.DRIP_LAVA);
        TEXTURE_INDEX_MAP.put(37, EnumParticleTypes.BLOCK_CRACK);
        TEXTURE_INDEX_MAP.put(38, EnumParticleTypes.BLOCK_DUST);
        TEXTURE_INDEX_MAP.put(39, EnumParticleTypes.ITEM_TAKE);
        TEXTURE_INDEX_MAP.put(40, EnumParticleTypes.MOB_APPEARANCE);
    }
    
    public static EnumParticleTypes get(Class<? extends EntityFX> clazz) {
        // A null class short-circuits to null without consulting the map, so a null key stored
        // through registerByClass is never returned from here.
        if (clazz == null) {
            return null;
        }
        return CLASS_MAP.get(clazz);
    }
    
    /**
     * The int is boxed for the HashMap lookup, so getByTextureIndex(41) or getByTextureIndex(-1)
     * simply returns null rather than throwing.
     */
    public static EnumParticleTypes getByTextureIndex(int index) {
        return TEXTURE_INDEX_MAP.get(index);
    }
    
    /**
     * put replaces any existing entry, so registering EntityFlameFX again with another type
     * changes what get reports for every later lookup of that class.
     */
    public static void registerByClass(Class<? extends EntityFX> clazz, EnumParticleTypes type) {
        CLASS_MAP.put(clazz, type);
    }
}
