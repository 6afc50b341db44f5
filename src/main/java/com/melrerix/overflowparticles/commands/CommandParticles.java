/*
 * Registers a client chat command, oparticles, that reports and flips the static switches in
 * OverflowParticlesConfig. With no argument, or a first word it does not know, it prints a status
 * list. Five keywords each invert one boolean, echo the new state in green or red, then save;
 * reload re-reads the config without saving. Tab completion offers the six keywords for the first
 * argument only. An exception from any branch becomes one red chat line instead of propagating.
 */
package com.melrerix.overflowparticles.commands;

import com.melrerix.overflowparticles.config.OverflowParticlesConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Command: /oparticles <toggle|crit|sharp|cleanview|staticcolor|reload>
 */
public class CommandParticles extends CommandBase {

    /**
     * The command word typed after the slash; the usage text below repeats it together with the
     * six keywords.
     */
    @Override
    public String func_71517_b() {
        return "oparticles";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/oparticles <toggle|crit|sharp|cleanview|staticcolor|reload>";
    }

    /**
     * Only args[0] is read, so trailing words are ignored: /oparticles crit on toggles Always
     * Critical exactly as /oparticles crit does.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length == 0) {
            sendStatus(sender);
            return;
        }

        // Lower-casing makes keywords case-insensitive, so CRIT and Crit both reach the crit
        // branch.
        String cmd = args[0].toLowerCase();

        try {
            if (cmd.equals("toggle")) {
                // The flag is flipped before the message is built so the message shows the new
                // value; every toggle branch follows this order: flip, report, save.
                OverflowParticlesConfig.enabled = !OverflowParticlesConfig.enabled;
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.AQUA + "[OverflowParticles] " +
                        EnumChatFormatting.RESET + "Mod " +
                        (OverflowParticlesConfig.enabled
                                ? EnumChatFormatting.GREEN + "ENABLED"
                                : EnumChatFormatting.RED + "DISABLED")));
                // If save throws, the flag stays flipped in memory and the catch block reports an
                // error, although chat has already shown the new state.
                OverflowParticlesConfig.save();

            } else if (cmd.equals("crit")) {
                OverflowParticlesConfig.alwaysCritical = !OverflowParticlesConfig.alwaysCritical;
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.AQUA + "[OverflowParticles] " +
                        EnumChatFormatting.RESET + "Always Critical: " +
                        (OverflowParticlesConfig.alwaysCritical
                                ? EnumChatFormatting.GREEN + "ON"
                                : EnumChatFormatting.RED + "OFF")));
                OverflowParticlesConfig.save();

            } else if (cmd.equals("sharp")) {
                OverflowParticlesConfig.alwaysSharp = !OverflowParticlesConfig.alwaysSharp;
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.AQUA + "[OverflowParticles] " +
                        EnumChatFormatting.RESET + "Always Sharp: " +
                        (OverflowParticlesConfig.alwaysSharp
                                ? EnumChatFormatting.GREEN + "ON"
                                : EnumChatFormatting.RED + "OFF")));
                OverflowParticlesConfig.save();

            } else if (cmd.equals("cleanview")) {
                OverflowParticlesConfig.cleanView = !OverflowParticlesConfig.cleanView;
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.AQUA + "[OverflowParticles] " +
                        EnumChatFormatting.RESET + "Clean View: " +
                        (OverflowParticlesConfig.cleanView
                                ? EnumChatFormatting.GREEN + "ON"
                                : EnumChatFormatting.RED + "OFF")));
                OverflowParticlesConfig.save();

            } else if (cmd.equals("staticcolor")) {
                OverflowParticlesConfig.staticParticleColor = !OverflowParticlesConfig.staticParticleColor;
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.AQUA + "[OverflowParticles] " +
                        EnumChatFormatting.RESET + "Static Color (optimization): " +
                        (OverflowParticlesConfig.staticParticleColor
                                ? EnumChatFormatting.GREEN + "ON"
                                : EnumChatFormatting.RED + "OFF")));
                OverflowParticlesConfig.save();

            } else if (cmd.equals("reload")) {
                // Unlike the toggle branches, reload calls load() and never save(), so current
                // in-memory values are replaced by what load() reads.
                OverflowParticlesConfig.load();
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.AQUA + "[OverflowParticles] " +
                        EnumChatFormatting.RESET + EnumChatFormatting.GREEN + "Config reloaded."));

            } else {
                // An unrecognised word is not treated as an error: /oparticles foo prints the same
                // status block as giving no argument.
                sendStatus(sender);
            }
        } catch (Exception e) {
            // Only Exception is caught; the sender gets a fixed red line, and the exception itself
            // is neither printed nor logged.
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "[OverflowParticles] Error: No se puede ejecutar el comando"));
        }
    }

    /**
     * Sends seven lines: a header, then one ON/OFF line per flag. No-Clip is listed even though no
     * keyword of this command changes particleNoClip.
     */
    private void sendStatus(ICommandSender sender) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "=== OverflowParticles Status ==="));
        sender.func_145747_a(new ChatComponentText("Mod: " +
                (OverflowParticlesConfig.enabled ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF")));
        sender.func_145747_a(new ChatComponentText("Always Critical: " +
                (OverflowParticlesConfig.alwaysCritical ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF")));
        sender.func_145747_a(new ChatComponentText("Always Sharp: " +
                (OverflowParticlesConfig.alwaysSharp ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF")));
        sender.func_145747_a(new ChatComponentText("Clean View: " +
                (OverflowParticlesConfig.cleanView ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF")));
        sender.func_145747_a(new ChatComponentText("No-Clip: " +
                (OverflowParticlesConfig.particleNoClip ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF")));
        sender.func_145747_a(new ChatComponentText("Static Color: " +
                (OverflowParticlesConfig.staticParticleColor ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF")));
    }

    /**
     * Completions are not filtered by what has been typed: /oparticles c still gets all six
     * keywords, and any second or later argument gets an empty list.
     */
    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            completions.add("toggle");
            completions.add("crit");
            completions.add("sharp");
            completions.add("cleanview");
            completions.add("staticcolor");
            completions.add("reload");
        }
        return completions;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true; // Available to all players
    }
}
