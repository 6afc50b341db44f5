/*
 * Serves as the Forge mod entry point for Minecraft 1.8.9 and sets up particle features over two
 * lifecycle stages. Pre-initialization loads the configuration from Forge's suggested file and
 * initializes ParticleRenderHook. Initialization then registers two event handler instances and
 * the config class on the Forge event bus, and adds the oparticles client command.
 */
package com.melrerix.overflowparticles;

import com.melrerix.overflowparticles.commands.CommandParticles;
import com.melrerix.overflowparticles.config.OverflowParticlesConfig;
import com.melrerix.overflowparticles.events.HitParticleHandler;
import com.melrerix.overflowparticles.events.ParticleEventHandler;
import com.melrerix.overflowparticles.hooks.ParticleRenderHook;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The version range [1.8.9] accepts that single version only; guiFactory names its class by
 * string, so renaming that class means updating this text.
 */
@Mod(modid = OverflowParticles.MODID, name = OverflowParticles.NAME, version = OverflowParticles.VERSION,
     guiFactory = "com.melrerix.overflowparticles.config.OverflowParticlesGuiFactory",
     acceptedMinecraftVersions = "[1.8.9]")
public class OverflowParticles {

    public static final String MODID   = "overflowparticles";
    public static final String NAME    = "OverflowParticles";
    public static final String VERSION = "1.0.0";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        OverflowParticlesConfig.init(event.getSuggestedConfigurationFile());
        ParticleRenderHook.init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new HitParticleHandler());
        MinecraftForge.EVENT_BUS.register(new ParticleEventHandler());
        MinecraftForge.EVENT_BUS.register(OverflowParticlesConfig.class);
        // Client-side command — use ClientCommandHandler
        ClientCommandHandler.instance.func_71560_a(new CommandParticles());
    }
}
