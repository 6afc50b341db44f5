/*
 * Builds the mod's in-game settings screen on Forge's GuiConfig from the categories of the shared
 * Configuration held by OverflowParticlesConfig. Edits on the screen act on that Configuration's
 * properties. The mod id passed here is the one onConfigChanged checks before writing and
 * reloading them.
 */
package com.melrerix.overflowparticles.config;

import com.melrerix.overflowparticles.OverflowParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

public class OverflowParticlesGuiConfig extends GuiConfig {

    public OverflowParticlesGuiConfig(GuiScreen parent) {
        super(parent,
              getConfigElements(),
              OverflowParticles.MODID,     // mod ID
              false,                       // allRequireWorldRestart
              false,                       // allRequireMcRestart
              "OverflowParticles Configuration");
    }

    /**
     * Reads the Configuration through getConfig, so OverflowParticlesConfig.init must have run
     * before the screen is built. Categories are added in the order listed here.
     */
    private static List<IConfigElement> getConfigElements() {
        Configuration cfg = OverflowParticlesConfig.getConfig();
        List<IConfigElement> list = new ArrayList<>();

        // For each category, add a ConfigElement
        list.add(new ConfigElement(cfg.getCategory(OverflowParticlesConfig.CATEGORY_FEATURES)));
        list.add(new ConfigElement(cfg.getCategory(OverflowParticlesConfig.CATEGORY_HIT_PARTICLES)));
        list.add(new ConfigElement(cfg.getCategory(OverflowParticlesConfig.CATEGORY_PARTICLES)));
        list.add(new ConfigElement(cfg.getCategory(OverflowParticlesConfig.CATEGORY_MULTIPLIER)));
        list.add(new ConfigElement(cfg.getCategory(OverflowParticlesConfig.CATEGORY_FADE)));
        list.add(new ConfigElement(cfg.getCategory(OverflowParticlesConfig.CATEGORY_CLEAN_VIEW)));

        return list;
    }
}
