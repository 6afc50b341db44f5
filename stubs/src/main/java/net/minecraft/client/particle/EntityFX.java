// Stand-in for Minecraft 1.8.9's EntityFX (host): the fields the mod looks up by name, and
// getBrightnessForRender with a plain body.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;

public class EntityFX extends Entity {

    public float particleRed = 1.0F;
    public float particleGreen = 1.0F;
    public float particleBlue = 1.0F;
    public float particleAlpha = 1.0F;
    public int particleAge;
    public int particleMaxAge;
    public float particleScale = 1.0F;
    public TextureAtlasSprite particleIcon;

    /** getBrightnessForRender */
    public int func_70070_b(float partialTicks) {
        return 0;
    }
}
