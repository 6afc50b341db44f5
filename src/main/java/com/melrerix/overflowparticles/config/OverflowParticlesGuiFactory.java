/*
 * Lets the mod list open a config screen. mainConfigGuiClass hands back
 * OverflowParticlesGuiConfig, which ConfigScreenTest builds through a constructor that takes the
 * parent GuiScreen. initialize does nothing, and the two runtime-option methods return null.
 */
package com.melrerix.overflowparticles.config;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Named by the @Mod annotation's guiFactory: the mod list's Config button opens
 * OverflowParticlesGuiConfig.
 */
public class OverflowParticlesGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass() {
        return OverflowParticlesGuiConfig.class;
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        return null;
    }

    @Override
    public RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element) {
        return null;
    }
}
