package com.melrerix.overflowparticles.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * The screen edits the same Configuration instance that OverflowParticlesConfig loads and saves.
 */
public class OverflowParticlesGuiConfig extends GuiConfig {

    public OverflowParticlesGuiConfig(GuiScreen parent) {
        super(parent,
              getConfigElements(),
              "overflowparticles",         // mod ID
              false,                       // allRequireWorldRestart
              false,                       // allRequireMcRestart
              "OverflowParticles Configuration");
    }

    private static List<IConfigElement> getConfigElements() {
        // Null before OverflowParticlesConfig.init(), and getCategory would then throw, so this
        // screen must only be built after init.
        Configuration cfg = OverflowParticlesConfig.getConfig();
        List<IConfigElement> list = new ArrayList<>();

        // For each category, add a ConfigElement
        list.add(new ConfigElement(cfg.getCategory("features")));
        list.add(new ConfigElement(cfg.getCategory("hit particles")));
        list.add(new ConfigElement(cfg.getCategory("particles")));
        list.add(new ConfigElement(cfg.getCategory("multiplier")));
        list.add(new ConfigElement(cfg.getCategory("fade")));
        list.add(new ConfigElement(cfg.getCategory("clean view")));

        return list;
    }
}
