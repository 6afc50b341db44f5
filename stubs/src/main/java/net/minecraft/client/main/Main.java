// Stand-in for Minecraft 1.8.9's client start with FML's mod loading (host): it sets up the
// client, creates the mod and hands it pre-init and init, then reads chat lines from standard
// input; a line starting with / runs as a client command, and the chat the player receives is
// printed without its formatting codes.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Main {

    /** Arguments: the @Mod class and the game folder. */
    public static void main(String[] args) throws Exception {
        EntityPlayerSP player = startGame(Class.forName(args[0]), new File(args[1])).field_71439_g;
        System.out.println("Client started. Type chat lines; /oparticles runs the mod's command.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.startsWith("/")) {
                player.func_145747_a(new ChatComponentText("<Player> " + line));
            } else if (ClientCommandHandler.instance.func_71556_a(player, line) == 0) {
                player.func_145747_a(new ChatComponentText("Unknown command: " + line));
            }
            for (String chat : player.receivedChat) {
                System.out.println(chat.replaceAll("\u00a7.", ""));
            }
            player.receivedChat.clear();
        }
    }

    /** Sets up the client, then creates the mod and calls its handlers of pre-init and init. */
    public static Minecraft startGame(Class<?> modClass, File gameDir) throws Exception {
        Minecraft minecraft = new Minecraft();
        Object mod = modClass.newInstance();
        File configFile = new File(gameDir, "config/" + modClass.getAnnotation(Mod.class).modid() + ".cfg");
        for (Object event : new Object[]{new FMLPreInitializationEvent(configFile), new FMLInitializationEvent()}) {
            for (Method handler : modClass.getMethods()) {
                if (handler.isAnnotationPresent(Mod.EventHandler.class)
                        && handler.getParameterTypes()[0] == event.getClass()) {
                    handler.invoke(mod, event);
                }
            }
        }
        return minecraft;
    }
}
