/*
 * Holds every setting of the mod as public static fields and keeps them in step with a Forge
 * Configuration file. init creates the Configuration once and calls load. load reads each property
 * into its field, creating any missing one with its default, comment and range. It then passes
 * staticParticleColor to OverflowParticlesConfigBridge and writes the file back. save goes the
 * other way, copying the current fields into the properties before writing. onConfigChanged
 * handles the in-game screen by writing the edited properties and then running load, so the fields
 * and the bridge pick up the edits.
 */
package com.melrerix.overflowparticles.config;

import com.melrerix.overflowparticles.OverflowParticles;
import com.melrerix.overflowparticles.asm.OverflowParticlesConfigBridge;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class OverflowParticlesConfig {

    /**
     * Created once by init and shared with OverflowParticlesGuiConfig through getConfig. load and
     * getFloat use it without a null check, so init must run before either. save and
     * writeConfigFile return quietly while it is still null.
     */
    public static Configuration config;

    /**
     * Category names serve both as section names in the file and as categories on the config
     * screen. A property's category and key must be the same in load and save, or save writes to a
     * second property that load never reads.
     */
    public static final String CATEGORY_FEATURES = "features";
    /**
     * Category names contain spaces; OverflowParticlesGuiConfig lists the same categories.
     */
    public static final String CATEGORY_HIT_PARTICLES = "hit particles";
    public static final String CATEGORY_PARTICLES = "particles";
    public static final String CATEGORY_CLEAN_VIEW = "clean view";
    public static final String CATEGORY_FADE = "fade";
    public static final String CATEGORY_MULTIPLIER = "multiplier";

    /**
     * These starting values only hold until load runs; after that each field carries what was read
     * from the file. They match the defaults passed to config.get, so a missing property reads as
     * the same value the field started with.
     */
    public static boolean enabled = true;
    public static boolean cleanView = false;
    public static boolean staticParticleColor = false;
    public static boolean particleNoClip = false;
    public static boolean alwaysCritical = false;
    public static boolean alwaysSharp = false;
    public static boolean checkInvulnerable = false;

    // particle toggles
    public static boolean enabledCritical = true;
    public static boolean enabledSharp = true;
    public static boolean enabledExplosion = true;
    public static boolean enabledSmoke = true;
    public static boolean enabledFlame = true;
    public static boolean enabledHeart = true;
    public static boolean enabledBlock = true;
    public static boolean enabledWater = true;
    public static boolean enabledNote = true;
    public static boolean enabledEnchant = true;

    /**
     * Spawn multipliers are read through getFloat with a 0.0 to 10.0 range; multiplierGeneral
     * covers particles without a specific entry.
     */
    public static float multiplierCritical = 1.0f;
    public static float multiplierSharp = 1.0f;
    public static float multiplierExplosion = 1.0f;
    public static float multiplierSmoke = 1.0f;
    public static float multiplierFlame = 1.0f;
    public static float multiplierHeart = 1.0f;
    public static float multiplierGeneral = 1.0f;

    /**
     * Size multipliers sit in the particles category and are read with a 0.5 to 5.0 range.
     */
    public static float sizeCritical = 1.0f;
    public static float sizeSharp = 1.0f;
    public static float sizeExplosion = 1.0f;
    public static float sizeSmoke = 1.0f;
    public static float sizeGeneral = 1.0f;

    /**
     * Each fade toggle pairs with a start point read in the 0.0 to 1.0 range, where 0.0 is the
     * start of a particle's life and 1.0 its end.
     */
    public static boolean fadeGeneral = false;
    public static float fadeStartGeneral = 0.5f;

    public static boolean fadeCritical = false;
    public static float fadeStartCritical = 0.5f;

    public static boolean fadeSharp = false;
    public static float fadeStartSharp = 0.5f;

    public static boolean fadeSmoke = false;
    public static float fadeStartSmoke = 0.5f;

    public static boolean fadeExplosion = false;
    public static float fadeStartExplosion = 0.5f;

    public static boolean customColorCritical = false;
    public static int customColorCriticalR = 255;
    public static int customColorCriticalG = 255;
    public static int customColorCriticalB = 255;

    public static boolean customColorSharp = false;
    public static int customColorSharpR = 255;
    public static int customColorSharpG = 255;
    public static int customColorSharpB = 255;

    public static boolean customColorGeneral = false;
    public static int customColorGeneralR = 255;
    public static int customColorGeneralG = 255;
    public static int customColorGeneralB = 255;

    /**
     * A second call keeps the existing Configuration and only reloads, so a different file passed
     * later is not used.
     */
    public static void init(File configFile) {
        if (config == null) config = new Configuration(configFile);
        load();
    }

    public static void load() {
        // config.load() rereads the file from disk, replacing whatever the properties held in
        // memory. Anything set on them and not yet written is lost, which is why onConfigChanged
        // writes before calling load.
        config.load();

        // config.get returns the existing property when the file has one and otherwise creates it
        // with this default and comment. After a first run with no file, every key therefore
        // exists with its default.
        enabled = config.get(CATEGORY_FEATURES, "enabled", true, "Master enable for the entire mod.").getBoolean();
        cleanView = config.get(CATEGORY_CLEAN_VIEW, "cleanView", false, "Stop rendering your own potion effect particles.").getBoolean();
        staticParticleColor = config.get(CATEGORY_FEATURES, "staticParticleColor", false, "Disable particle lighting checks each frame (optimization).").getBoolean();
        particleNoClip = config.get(CATEGORY_FEATURES, "particleNoClip", false, "Allows particles to pass through blocks without collision.").getBoolean();

        alwaysCritical = config.get(CATEGORY_HIT_PARTICLES, "alwaysCritical", false, "Always show critical hit particles on every attack.").getBoolean();
        alwaysSharp = config.get(CATEGORY_HIT_PARTICLES, "alwaysSharp", false, "Always show enchanted hit particles on every attack.").getBoolean();
        checkInvulnerable = config.get(CATEGORY_HIT_PARTICLES, "checkInvulnerable", false, "Only show particles when server confirms the hit (anti-invulnerability ghost).").getBoolean();

        // particle toggles
        enabledCritical = config.get(CATEGORY_PARTICLES, "enabled_critical", true, "Enable CRITICAL particles").getBoolean();
        // Each toggle's key and default must match its counterpart in save, so the two methods
        // address the same property.
        enabledSharp = config.get(CATEGORY_PARTICLES, "enabled_sharp", true, "Enable ENCHANTED_HIT particles").getBoolean();
        enabledExplosion = config.get(CATEGORY_PARTICLES, "enabled_explosion", true, "Enable EXPLOSION particles").getBoolean();
        enabledSmoke = config.get(CATEGORY_PARTICLES, "enabled_smoke", true, "Enable SMOKE particles").getBoolean();
        enabledFlame = config.get(CATEGORY_PARTICLES, "enabled_flame", true, "Enable FLAME particles").getBoolean();
        enabledHeart = config.get(CATEGORY_PARTICLES, "enabled_heart", true, "Enable HEART particles").getBoolean();
        enabledBlock = config.get(CATEGORY_PARTICLES, "enabled_block", true, "Enable BLOCK particles").getBoolean();
        enabledWater = config.get(CATEGORY_PARTICLES, "enabled_water", true, "Enable WATER particles").getBoolean();
        enabledNote = config.get(CATEGORY_PARTICLES, "enabled_note", true, "Enable NOTE particles").getBoolean();
        enabledEnchant = config.get(CATEGORY_PARTICLES, "enabled_enchant", true, "Enable ENCHANT particles").getBoolean();

        // spawn multipliers
        multiplierGeneral = getFloat(CATEGORY_MULTIPLIER, "multiplier_general", 1.0f, 0.0f, 10.0f, "Multiplier for particles without a specific override.");
        // As an example of getFloat: when multiplier_critical is absent, it creates a property of
        // 1.0 with range 0.0 to 10.0 and returns 1.0f; when the file holds 2.5, it returns 2.5f.
        multiplierCritical = getFloat(CATEGORY_MULTIPLIER, "multiplier_critical", 1.0f, 0.0f, 10.0f, "Multiplier for CRITICAL particles.");
        multiplierSharp = getFloat(CATEGORY_MULTIPLIER, "multiplier_sharp", 1.0f, 0.0f, 10.0f, "Multiplier for ENCHANTED_HIT particles.");
        multiplierExplosion = getFloat(CATEGORY_MULTIPLIER, "multiplier_explosion", 1.0f, 0.0f, 10.0f, "Multiplier for EXPLOSION particles.");
        multiplierSmoke = getFloat(CATEGORY_MULTIPLIER, "multiplier_smoke", 1.0f, 0.0f, 10.0f, "Multiplier for SMOKE particles.");
        multiplierFlame = getFloat(CATEGORY_MULTIPLIER, "multiplier_flame", 1.0f, 0.0f, 10.0f, "Multiplier for FLAME particles.");
        multiplierHeart = getFloat(CATEGORY_MULTIPLIER, "multiplier_heart", 1.0f, 0.0f, 10.0f, "Multiplier for HEART particles.");

        // sizes
        sizeGeneral = getFloat(CATEGORY_PARTICLES, "size_general", 1.0f, 0.5f, 5.0f, "Size multiplier for general particles.");
        sizeCritical = getFloat(CATEGORY_PARTICLES, "size_critical", 1.0f, 0.5f, 5.0f, "Size multiplier for CRITICAL particles.");
        sizeSharp = getFloat(CATEGORY_PARTICLES, "size_sharp", 1.0f, 0.5f, 5.0f, "Size multiplier for ENCHANTED_HIT particles.");
        sizeExplosion = getFloat(CATEGORY_PARTICLES, "size_explosion", 1.0f, 0.5f, 5.0f, "Size multiplier for EXPLOSION particles.");
        sizeSmoke = getFloat(CATEGORY_PARTICLES, "size_smoke", 1.0f, 0.5f, 5.0f, "Size multiplier for SMOKE particles.");

        // fade settings
        fadeGeneral = config.get(CATEGORY_FADE, "fade_general", false, "Enable fade-out for general particles.").getBoolean();
        fadeStartGeneral = getFloat(CATEGORY_FADE, "fadeStart_general", 0.5f, 0.0f, 1.0f, "Fade start point (0.0=start of life, 1.0=end).");
        fadeCritical = config.get(CATEGORY_FADE, "fade_critical", false, "Enable fade-out for CRITICAL particles.").getBoolean();
        fadeStartCritical = getFloat(CATEGORY_FADE, "fadeStart_critical", 0.5f, 0.0f, 1.0f, "Fade start for CRITICAL particles.");
        fadeSharp = config.get(CATEGORY_FADE, "fade_sharp", false, "Enable fade-out for ENCHANTED_HIT particles.").getBoolean();
        fadeStartSharp = getFloat(CATEGORY_FADE, "fadeStart_sharp", 0.5f, 0.0f, 1.0f, "Fade start for ENCHANTED_HIT particles.");
        fadeSmoke = config.get(CATEGORY_FADE, "fade_smoke", false, "Enable fade-out for SMOKE particles.").getBoolean();
        fadeStartSmoke = getFloat(CATEGORY_FADE, "fadeStart_smoke", 0.5f, 0.0f, 1.0f, "Fade start for SMOKE particles.");
        fadeExplosion = config.get(CATEGORY_FADE, "fade_explosion", false, "Enable fade-out for EXPLOSION particles.").getBoolean();
        fadeStartExplosion = getFloat(CATEGORY_FADE, "fadeStart_explosion", 0.5f, 0.0f, 1.0f, "Fade start for EXPLOSION particles.");

        // custom colors (RGB only, no alpha)
        customColorCritical = config.get(CATEGORY_PARTICLES, "customColor_critical", false, "Enable custom color for CRITICAL particles.").getBoolean();
        // Colour channels are read with getInt and no min or max is passed, unlike the float
        // settings read through getFloat.
        customColorCriticalR = config.get(CATEGORY_PARTICLES, "customColor_critical_R", 255, "Red (0-255).").getInt();
        customColorCriticalG = config.get(CATEGORY_PARTICLES, "customColor_critical_G", 255, "Green (0-255).").getInt();
        customColorCriticalB = config.get(CATEGORY_PARTICLES, "customColor_critical_B", 255, "Blue (0-255).").getInt();

        customColorSharp = config.get(CATEGORY_PARTICLES, "customColor_sharp", false, "Enable custom color for ENCHANTED_HIT particles.").getBoolean();
        customColorSharpR = config.get(CATEGORY_PARTICLES, "customColor_sharp_R", 255, "Red (0-255).").getInt();
        customColorSharpG = config.get(CATEGORY_PARTICLES, "customColor_sharp_G", 255, "Green (0-255).").getInt();
        customColorSharpB = config.get(CATEGORY_PARTICLES, "customColor_sharp_B", 255, "Blue (0-255).").getInt();

        customColorGeneral = config.get(CATEGORY_PARTICLES, "customColor_general", false, "Enable custom color for general particles.").getBoolean();
        customColorGeneralR = config.get(CATEGORY_PARTICLES, "customColor_general_R", 255, "Red (0-255).").getInt();
        customColorGeneralG = config.get(CATEGORY_PARTICLES, "customColor_general_G", 255, "Green (0-255).").getInt();
        customColorGeneralB = config.get(CATEGORY_PARTICLES, "customColor_general_B", 255, "Blue (0-255).").getInt();

        // Runs after staticParticleColor has been read, so the bridge gets the value just loaded;
        // every reload, including the one from onConfigChanged, passes through here.
        OverflowParticlesConfigBridge.setStaticColorEnabled(staticParticleColor);

        // Writing at the end persists any properties that config.get has just created, so a fresh
        // file gains every key with its default and comment.
        writeConfigFile();
    }

    public static void save() {
        // Calling save before init does nothing.
        if (config == null) return;

        // The default here only matters when the property is missing. After load has run, the
        // property already exists and config.get returns it, so set just replaces its value.
        config.get(CATEGORY_FEATURES, "enabled", true).set(enabled);
        config.get(CATEGORY_CLEAN_VIEW, "cleanView", false).set(cleanView);
        config.get(CATEGORY_FEATURES, "staticParticleColor", false).set(staticParticleColor);
        config.get(CATEGORY_FEATURES, "particleNoClip", false).set(particleNoClip);

        config.get(CATEGORY_HIT_PARTICLES, "alwaysCritical", false).set(alwaysCritical);
        config.get(CATEGORY_HIT_PARTICLES, "alwaysSharp", false).set(alwaysSharp);
        config.get(CATEGORY_HIT_PARTICLES, "checkInvulnerable", false).set(checkInvulnerable);

        config.get(CATEGORY_PARTICLES, "enabled_critical", true).set(enabledCritical);
        config.get(CATEGORY_PARTICLES, "enabled_sharp", true).set(enabledSharp);
        config.get(CATEGORY_PARTICLES, "enabled_explosion", true).set(enabledExplosion);
        config.get(CATEGORY_PARTICLES, "enabled_smoke", true).set(enabledSmoke);
        config.get(CATEGORY_PARTICLES, "enabled_flame", true).set(enabledFlame);
        config.get(CATEGORY_PARTICLES, "enabled_heart", true).set(enabledHeart);
        config.get(CATEGORY_PARTICLES, "enabled_block", true).set(enabledBlock);
        config.get(CATEGORY_PARTICLES, "enabled_water", true).set(enabledWater);
        config.get(CATEGORY_PARTICLES, "enabled_note", true).set(enabledNote);
        config.get(CATEGORY_PARTICLES, "enabled_enchant", true).set(enabledEnchant);

        // multipliers
        config.get(CATEGORY_MULTIPLIER, "multiplier_general", 1.0).set(multiplierGeneral);
        // Float fields widen to double for set, and the 1.0 defaults here match the 1.0f used in
        // load. When load has already run, the existing property is the one updated.
        config.get(CATEGORY_MULTIPLIER, "multiplier_critical", 1.0).set(multiplierCritical);
        config.get(CATEGORY_MULTIPLIER, "multiplier_sharp", 1.0).set(multiplierSharp);
        config.get(CATEGORY_MULTIPLIER, "multiplier_explosion", 1.0).set(multiplierExplosion);
        config.get(CATEGORY_MULTIPLIER, "multiplier_smoke", 1.0).set(multiplierSmoke);
        config.get(CATEGORY_MULTIPLIER, "multiplier_flame", 1.0).set(multiplierFlame);
        config.get(CATEGORY_MULTIPLIER, "multiplier_heart", 1.0).set(multiplierHeart);

        // sizes
        config.get(CATEGORY_PARTICLES, "size_general", 1.0).set(sizeGeneral);
        config.get(CATEGORY_PARTICLES, "size_critical", 1.0).set(sizeCritical);
        config.get(CATEGORY_PARTICLES, "size_sharp", 1.0).set(sizeSharp);
        config.get(CATEGORY_PARTICLES, "size_explosion", 1.0).set(sizeExplosion);
        config.get(CATEGORY_PARTICLES, "size_smoke", 1.0).set(sizeSmoke);

        // fade
        config.get(CATEGORY_FADE, "fade_general", false).set(fadeGeneral);
        config.get(CATEGORY_FADE, "fadeStart_general", 0.5).set(fadeStartGeneral);
        config.get(CATEGORY_FADE, "fade_critical", false).set(fadeCritical);
        config.get(CATEGORY_FADE, "fadeStart_critical", 0.5).set(fadeStartCritical);
        config.get(CATEGORY_FADE, "fade_sharp", false).set(fadeSharp);
        config.get(CATEGORY_FADE, "fadeStart_sharp", 0.5).set(fadeStartSharp);
        config.get(CATEGORY_FADE, "fade_smoke", false).set(fadeSmoke);
        config.get(CATEGORY_FADE, "fadeStart_smoke", 0.5).set(fadeStartSmoke);
        config.get(CATEGORY_FADE, "fade_explosion", false).set(fadeExplosion);
        config.get(CATEGORY_FADE, "fadeStart_explosion", 0.5).set(fadeStartExplosion);

        // custom colors
        config.get(CATEGORY_PARTICLES, "customColor_critical", false).set(customColorCritical);
        config.get(CATEGORY_PARTICLES, "customColor_critical_R", 255).set(customColorCriticalR);
        config.get(CATEGORY_PARTICLES, "customColor_critical_G", 255).set(customColorCriticalG);
        config.get(CATEGORY_PARTICLES, "customColor_critical_B", 255).set(customColorCriticalB);

        config.get(CATEGORY_PARTICLES, "customColor_sharp", false).set(customColorSharp);
        config.get(CATEGORY_PARTICLES, "customColor_sharp_R", 255).set(customColorSharpR);
        config.get(CATEGORY_PARTICLES, "customColor_sharp_G", 255).set(customColorSharpG);
        config.get(CATEGORY_PARTICLES, "customColor_sharp_B", 255).set(customColorSharpB);

        config.get(CATEGORY_PARTICLES, "customColor_general", false).set(customColorGeneral);
        config.get(CATEGORY_PARTICLES, "customColor_general_R", 255).set(customColorGeneralR);
        config.get(CATEGORY_PARTICLES, "customColor_general_G", 255).set(customColorGeneralG);
        config.get(CATEGORY_PARTICLES, "customColor_general_B", 255).set(customColorGeneralB);

        // Pushed here as well, so a field changed in code and then saved reaches the bridge
        // without a reload.
        OverflowParticlesConfigBridge.setStaticColorEnabled(staticParticleColor);
        writeConfigFile();
    }

    /**
     * The config screen's Done edits the Configuration's properties; writing them and loading the
     * file back brings them into the fields and the bridge.
     */
    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Every mod's screen posts this event; only this mod's id concerns it.
        if (!OverflowParticles.MODID.equals(event.modID)) return;
        // Must come before load: load calls config.load(), which rereads the file and would
        // replace the edited properties with the previously saved values.
        writeConfigFile();
        load();
    }

    /**
     * Both load and save end here. The null check only matters for save, since load has already
     * used config before reaching it.
     */
    private static void writeConfigFile() {
        if (config == null) return;
        config.save();
    }

    /**
     * The float default, min and max widen to double for Forge's double property, and the result
     * is cast back to float; for example, a stored 0.75 comes back as 0.75f.
     */
    private static float getFloat(String cat, String name, float def, float min, float max, String comment) {
        Property p = config.get(cat, name, def, comment, min, max);
        return (float) p.getDouble();
    }

    /**
     * Gives OverflowParticlesGuiConfig the same Configuration instance whose properties the screen
     * edits; it is null until init has run.
     */
    public static Configuration getConfig() {
        return config;
    }
}
