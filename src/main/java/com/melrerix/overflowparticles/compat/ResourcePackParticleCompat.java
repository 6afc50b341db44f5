package com.melrerix.overflowparticles.compat;

import com.melrerix.overflowparticles.hooks.ParticleTypeMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;

/**
 * Lightweight particle-type resolution.
 *
 * Resolves a vanilla particle type first by the particle's class and, failing that,
 * by matching the particle's sprite name against a table of known particle names.
 */
public class ResourcePackParticleCompat {

    // Name map = simple “contains” matching against the particle's sprite path.
    private static final Map<String, EnumParticleTypes> NAME_TO_TYPE = new HashMap<String, EnumParticleTypes>();
    static {
        // Keys are matched as substrings of the sprite name, so overlapping keys ("explosion"
        // inside "largeexplosion", "smoke" inside "largesmoke", "lava" inside "dripLava",
        // "mobSpell" inside "mobSpellAmbient") can all match one name. The longest key that
        // matches wins, whatever the HashMap iteration order.
        NAME_TO_TYPE.put("explosion",         EnumParticleTypes.EXPLOSION_NORMAL);
        NAME_TO_TYPE.put("largeexplosion",    EnumParticleTypes.EXPLOSION_LARGE);
        NAME_TO_TYPE.put("hugeexplosion",     EnumParticleTypes.EXPLOSION_HUGE);
        NAME_TO_TYPE.put("fireworks",         EnumParticleTypes.FIREWORKS_SPARK);

        NAME_TO_TYPE.put("bubble",            EnumParticleTypes.WATER_BUBBLE);
        NAME_TO_TYPE.put("splash",            EnumParticleTypes.WATER_SPLASH);
        NAME_TO_TYPE.put("wake",              EnumParticleTypes.WATER_WAKE);
        NAME_TO_TYPE.put("suspended",         EnumParticleTypes.SUSPENDED);
        NAME_TO_TYPE.put("depthsuspend",      EnumParticleTypes.SUSPENDED_DEPTH);

        NAME_TO_TYPE.put("crit",              EnumParticleTypes.CRIT);
        // Keys keep mixed case. resolveType lowercases both sides before comparing, but
        // isRegistered compares exactly, so only "magicCrit" is registered, not "magiccrit".
        NAME_TO_TYPE.put("magicCrit",         EnumParticleTypes.CRIT_MAGIC);

        NAME_TO_TYPE.put("smoke",             EnumParticleTypes.SMOKE_NORMAL);
        NAME_TO_TYPE.put("largesmoke",        EnumParticleTypes.SMOKE_LARGE);

        NAME_TO_TYPE.put("mobSpell",          EnumParticleTypes.SPELL_MOB);
        NAME_TO_TYPE.put("mobSpellAmbient",   EnumParticleTypes.SPELL_MOB_AMBIENT);
        NAME_TO_TYPE.put("witchSpell",        EnumParticleTypes.SPELL_WITCH);

        NAME_TO_TYPE.put("dripWater",         EnumParticleTypes.DRIP_WATER);
        NAME_TO_TYPE.put("dripLava",          EnumParticleTypes.DRIP_LAVA);

        NAME_TO_TYPE.put("angryVillager",     EnumParticleTypes.VILLAGER_ANGRY);
        NAME_TO_TYPE.put("happyVillager",     EnumParticleTypes.VILLAGER_HAPPY);
        NAME_TO_TYPE.put("townaura",          EnumParticleTypes.TOWN_AURA);

        NAME_TO_TYPE.put("note",              EnumParticleTypes.NOTE);
        NAME_TO_TYPE.put("portal",            EnumParticleTypes.PORTAL);
        NAME_TO_TYPE.put("enchantmenttable",  EnumParticleTypes.ENCHANTMENT_TABLE);

        NAME_TO_TYPE.put("flame",             EnumParticleTypes.FLAME);
        NAME_TO_TYPE.put("lava",              EnumParticleTypes.LAVA);
        NAME_TO_TYPE.put("footstep",          EnumParticleTypes.FOOTSTEP);
        NAME_TO_TYPE.put("cloud",             EnumParticleTypes.CLOUD);
        NAME_TO_TYPE.put("reddust",           EnumParticleTypes.REDSTONE);
        NAME_TO_TYPE.put("snowballpoof",      EnumParticleTypes.SNOWBALL);
        NAME_TO_TYPE.put("slime",             EnumParticleTypes.SLIME);

        NAME_TO_TYPE.put("heart",             EnumParticleTypes.HEART);

        NAME_TO_TYPE.put("blockcrack",        EnumParticleTypes.BLOCK_CRACK);
        NAME_TO_TYPE.put("blockdust",         EnumParticleTypes.BLOCK_DUST);
        NAME_TO_TYPE.put("take",              EnumParticleTypes.ITEM_TAKE);
        NAME_TO_TYPE.put("mobappearance",     EnumParticleTypes.MOB_APPEARANCE);
    }

    /**
     * Hook for resource pack reloads.
     */
    public static void onResourcePackReload() {
        // no-op
    }

    /**
     * Returns whether the given particle name is in the name table.
     */
    public static boolean isRegistered(String name) {
        // Exact, case-sensitive key lookup with no substring matching, unlike resolveType.
        return NAME_TO_TYPE.containsKey(name);
    }

    /**
     * Resolve a canonical vanilla particle type for a particle instance.
     *
     * Reads the vanilla particle sprite name from the EntityFX.particleIcon field
     * when the class mapping has no entry.
     */
    public static EnumParticleTypes resolveType(EntityFX p) {
        // A null particle resolves to no type.
        if (p == null) return null;

        // 1) Exact class mapping: no reflection.
        EnumParticleTypes byCls = ParticleTypeMap.get(p.getClass());
        // A class mapping always takes precedence over the texture-name guess.
        if (byCls != null) return byCls;

        // 2) Texture-name fallback.
        try {
            TextureMap texMap = Minecraft.func_71410_x().func_147117_R();
            // Without a texture map the fallback yields no type.
            if (texMap == null) return null;

            // If the field doesn't exist or can't be accessed, just return null.
            ResourceLocation spriteLoc = getParticleSpriteLocation(p);
            if (spriteLoc == null) return null;

            // Lowercased so that mixed-case keys such as "dripWater" can match.
            String key = spriteLoc.func_110623_a().toLowerCase();

            String longest = "";
            for (Map.Entry<String, EnumParticleTypes> e : NAME_TO_TYPE.entrySet()) {
                // Each key is lowercased per comparison because the table stores mixed-case keys.
                if (key.contains(e.getKey().toLowerCase()) && e.getKey().length() > longest.length()) {
                    longest = e.getKey();
                }
            }
            if (!longest.isEmpty()) return NAME_TO_TYPE.get(longest);
        } catch (Throwable ignored) {}

        // Reached when no key matches, or after any Throwable in the fallback was swallowed, so
        // this method never throws.
        return null;
    }

    /**
     * Reads vanilla EntityFX.particleIcon (a TextureAtlasSprite) and returns its texture location.
     *
     * Any failure just returns null.
     */
    private static ResourceLocation getParticleSpriteLocation(EntityFX p) {
        try {
            // If no field with this exact name is declared on EntityFX at runtime, this throws and
            // the method returns null.
            Field f = EntityFX.class.getDeclaredField("particleIcon");
            // Lets f.get read the field whatever its access modifier.
            f.setAccessible(true);
            // A value of another type throws ClassCastException here, which is caught below.
            TextureAtlasSprite sprite = (TextureAtlasSprite) f.get(p);
            if (sprite == null) return null;

            return new ResourceLocation(sprite.func_94215_i());
        } catch (Throwable ignored) {
            return null;
        }
    }
}
