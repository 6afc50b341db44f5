// Stand-in for Minecraft 1.8.9's TextureAtlasSprite (host): a sprite and its name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {

    private final String iconName;

    public TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }

    /** getIconName */
    public String func_94215_i() {
        return iconName;
    }
}
