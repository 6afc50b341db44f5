// Stand-in for Minecraft 1.8.9's ICommandSender (host).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    /** addChatMessage */
    void func_145747_a(IChatComponent component);
}
