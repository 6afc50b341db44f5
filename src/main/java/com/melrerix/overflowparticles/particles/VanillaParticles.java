package com.melrerix.overflowparticles.particles;

import net.minecraft.util.EnumParticleTypes;

/**
 * Registers a ParticleInfo for each of the game's particle types.
 */
public class VanillaParticles {

    public static void preload() {
        for (EnumParticleTypes type : EnumParticleTypes.values()) {
            ParticleInfo.register(new ParticleInfo(type.name(), type));
        }
    }
}
