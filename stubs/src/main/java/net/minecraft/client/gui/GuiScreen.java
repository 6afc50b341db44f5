// Stand-in for Minecraft 1.8.9's GuiScreen (host).
package net.minecraft.client.gui;

public class GuiScreen {
}
