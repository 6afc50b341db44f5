// Stand-in for Minecraft 1.8.9's TextureMap (host).
package net.minecraft.client.renderer.texture;

public class TextureMap {
}
