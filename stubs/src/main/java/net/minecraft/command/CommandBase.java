// Stand-in for Minecraft 1.8.9's CommandBase (host).
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
}
