// Stand-in for Minecraft 1.8.9's ICommand (host).
package net.minecraft.command;

import java.util.List;

import net.minecraft.util.BlockPos;

public interface ICommand {

    /** getCommandName */
    String func_71517_b();

    /** getCommandUsage */
    String func_71518_a(ICommandSender sender);

    /** processCommand */
    void func_71515_b(ICommandSender sender, String[] args);

    /** canCommandSenderUseCommand */
    boolean func_71519_b(ICommandSender sender);

    /** addTabCompletionOptions */
    List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos);
}
