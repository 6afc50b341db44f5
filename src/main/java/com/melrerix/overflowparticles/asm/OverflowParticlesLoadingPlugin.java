/*
 * Registers the mod's bytecode transformer with FML and adds nothing else. Every other hook
 * returns null or does nothing, so no mod container, setup class or access transformer is
 * supplied.
 */
package com.melrerix.overflowparticles.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The coremod's start, named by FMLCorePlugin in the jar's manifest: it registers
 * OverflowParticlesTransformer.
 */
public class OverflowParticlesLoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        // The name comes from the class object, so it stays correct if the transformer is renamed
        // or moved.
        return new String[]{OverflowParticlesTransformer.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
