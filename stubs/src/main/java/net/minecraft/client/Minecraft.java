// Stand-in for Minecraft 1.8.9's Minecraft (host): the one client, with its world, player, effect
// renderer, settings and texture map.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {

    private static Minecraft theMinecraft;

    /** effectRenderer */
    public EffectRenderer field_71452_i = new EffectRenderer();
    /** theWorld */
    public WorldClient field_71441_e = new WorldClient();
    /** thePlayer */
    public EntityPlayerSP field_71439_g = new EntityPlayerSP(field_71441_e);
    /** gameSettings */
    public GameSettings field_71474_y = new GameSettings();
    private final TextureMap textureMapBlocks = new TextureMap();

    public Minecraft() {
        theMinecraft = this;
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** getTextureMapBlocks */
    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }
}
