// Stand-in for Minecraft 1.8.9's EnumChatFormatting (host): the formatting codes the mod uses.
package net.minecraft.util;

public enum EnumChatFormatting {
    GREEN('a'), AQUA('b'), RED('c'), RESET('r');

    private final char formattingCode;

    EnumChatFormatting(char formattingCode) {
        this.formattingCode = formattingCode;
    }

    @Override
    public String toString() {
        return "\u00a7" + formattingCode;
    }
}
