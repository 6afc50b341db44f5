/*
 * Opens the mod's config screen the way the mod list does, by reading guiFactory from the @Mod
 * annotation, and checks what Done does with edited values. Elements are found by category and
 * property name on one screen that both tests share. Done must carry values into the static config
 * fields, into the bridge that the patched classes read, and into the saved file. A
 * ConfigChangedEvent posted for another mod id must apply nothing.
 */
package com.melrerix.overflowparticles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melrerix.overflowparticles.asm.OverflowParticlesConfigBridge;
import com.melrerix.overflowparticles.config.OverflowParticlesConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigScreenTest {

    @ClassRule
    public static final TemporaryFolder GAME_DIR = new TemporaryFolder();
    private static GuiConfig screen;

    /** Opens the screen as the mod list's Config button does. */
    @BeforeClass
    public static void openScreen() throws Exception {
        Minecraft minecraft = Main.startGame(OverflowParticles.class, GAME_DIR.getRoot());
        // The factory is built by reflection from the annotation's class name, so this fails if
        // that name and the class drift apart.
        IModGuiFactory factory = (IModGuiFactory) Class.forName(
                OverflowParticles.class.getAnnotation(Mod.class).guiFactory()).newInstance();
        factory.initialize(minecraft);
        // The screen class needs a public constructor taking the parent screen; a plain GuiScreen
        // serves as that parent.
        screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(new GuiScreen());
    }

    private static IConfigElement element(String category, String property) {
        for (IConfigElement categoryElement : screen.configElements) {
            for (IConfigElement child : categoryElement.getChildElements()) {
                // The category check sits inside the child loop, so every child of every category
                // is visited. A pair not found ends in an AssertionError that names both.
                if (categoryElement.getName().equals(category) && child.getName().equals(property)) return child;
            }
        }
        throw new AssertionError(category + " > " + property);
    }

    @Test
    public void doneBringsTheEditedValuesIntoTheFieldsTheBridgeAndTheFile() throws Exception {
        screen.enter(element("particles", "size_critical"), 2.0);
        screen.enter(element("features", "staticParticleColor"), true);
        screen.enter(element("hit particles", "alwaysSharp"), true);
        // Done stores size_critical as the float 2.0f and saves it with a D: prefix, and saves the
        // boolean with B:.
        screen.done();

        assertEquals(2.0f, OverflowParticlesConfig.sizeCritical, 0f);
        assertTrue(OverflowParticlesConfigBridge.isStaticColorEnabled());
        assertTrue(OverflowParticlesConfig.alwaysSharp);
        String file = new String(Files.readAllBytes(
                new File(GAME_DIR.getRoot(), "config/overflowparticles.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(file.contains("D:size_critical=2.0"));
        assertTrue(file.contains("B:staticParticleColor=true"));
    }

    @Test
    public void aChangePostedForAnotherModChangesNothing() {
        // set changes only the screen element. With the event addressed to othermod the mod does
        // not read the element back, so cleanView stays false.
        element("clean view", "cleanView").set(true);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertFalse(OverflowParticlesConfig.cleanView);
    }
}
