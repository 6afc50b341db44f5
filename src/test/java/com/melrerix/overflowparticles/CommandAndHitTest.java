/*
 * Drives the mod's client command and its attack handler through one client, started once for the
 * class in a temporary game folder. Each command test sends a line through ClientCommandHandler,
 * collects the chat the player received, and checks it against the static config fields and the
 * saved config file. The attack test posts AttackEntityEvent on the Forge bus and reads the
 * particles that the client world recorded. All tests share this client and its config, so a
 * setting one test flips stays flipped for the next.
 */
package com.melrerix.overflowparticles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrerix.overflowparticles.config.OverflowParticlesConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandAndHitTest {

    /**
     * The folder is created once per class and removed after it; startGame puts the config file
     * under its config subfolder.
     */
    @ClassRule
    public static final TemporaryFolder GAME_DIR = new TemporaryFolder();
    private static EntityPlayerSP player;
    private static File configFile;

    @BeforeClass
    public static void startGame() throws Exception {
        // startGame creates the client and the mod and runs the mod's pre-init and init handlers.
        // Only the player is kept, because every command is sent as it.
        player = Main.startGame(OverflowParticles.class, GAME_DIR.getRoot()).field_71439_g;
        // Main.startGame names the file config/<modid>.cfg, so this path holds only while the mod
        // id is overflowparticles.
        configFile = new File(GAME_DIR.getRoot(), "config/overflowparticles.cfg");
    }

    private static String run(String line) {
        // Chat is cleared first so the returned text holds only this command's replies. The assert
        // makes a line that no command handled fail here, since that returns 0, as Main treats it.
        player.receivedChat.clear();
        assertEquals(1, ClientCommandHandler.instance.func_71556_a(player, line));
        return String.join("\n", player.receivedChat);
    }

    private static String configText() throws Exception {
        return new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void critFlipsTheSettingReportsItAndSavesIt() throws Exception {
        // The first crit turns the setting on from false and writes the file at once. The second,
        // in capitals, is still matched and turns the setting back off.
        assertTrue(run("/oparticles crit").endsWith("Always Critical: \u00a7aON"));
        assertTrue(OverflowParticlesConfig.alwaysCritical);
        assertTrue(configText().contains("B:alwaysCritical=true"));
        run("/oparticles CRIT");
        assertTrue(configText().contains("B:alwaysCritical=false"));
    }

    @Test
    public void reloadReadsAValueEditedInTheFile() throws Exception {
        // The value is edited on disk, not through the config fields, so only the reload can bring
        // 4.5 in. The replace relies on the saved file holding 1.0 for that key.
        Files.write(configFile.toPath(), configText().replace("D:multiplier_heart=1.0", "D:multiplier_heart=4.5")
                .getBytes(StandardCharsets.UTF_8));
        assertTrue(run("/oparticles reload").contains("Config reloaded."));
        assertEquals(4.5f, OverflowParticlesConfig.multiplierHeart, 0f);
    }

    @Test
    public void noOrUnknownSubcommandShowsTheStatus() {
        assertTrue(run("/oparticles").startsWith("\u00a7b=== OverflowParticles Status ==="));
        assertEquals(run("/oparticles"), run("/oparticles nothing"));
    }

    @Test
    public void tabCompletionOffersTheSubcommandsForTheFirstArgumentOnly() {
        // With one empty argument the six subcommands come back in this order; once a first
        // argument is complete and a second is begun, the list is empty.
        List<String> first = ClientCommandHandler.instance.func_180524_a(player, "/oparticles ", null);
        assertEquals(Arrays.asList("toggle", "crit", "sharp", "cleanview", "staticcolor", "reload"), first);
        assertEquals(Collections.emptyList(), ClientCommandHandler.instance.func_180524_a(player, "/oparticles crit ", null));
    }

    @Test
    public void attacksShowHitParticlesUnlessTheTargetIsStillInvulnerable() {
        // The list is read live from the client world, so every later post adds to it. In the
        // expected entries, x is posX 3.0 and y is 1.0, half of the 2.0 height set here.
        List<String> spawned = Minecraft.func_71410_x().field_71441_e.spawnedParticles;
        EntityLivingBase target = new EntityLivingBase();
        target.field_70165_t = 3.0;
        target.field_70131_O = 2.0F;
        OverflowParticlesConfig.alwaysCritical = true;
        OverflowParticlesConfig.alwaysSharp = true;
        OverflowParticlesConfig.checkInvulnerable = true;

        // The handler skips the hit while hurtResistantTime is above half of the target's
        // field_70771_an. Here 11 is skipped and 10 passes, so the cut-off lies between them for
        // this target.
        target.field_70172_ad = 11;
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        assertEquals(Collections.emptyList(), spawned);

        target.field_70172_ad = 10;
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        assertEquals(Arrays.asList("CRIT 3.0 1.0 0.0", "CRIT_MAGIC 3.0 1.0 0.0"), spawned);

        spawned.clear();
        OverflowParticlesConfig.alwaysSharp = false;
        OverflowParticlesConfig.checkInvulnerable = false;
        // With checkInvulnerable off, even a target at 20 gets particles, and only critical ones
        // because alwaysSharp is now off.
        target.field_70172_ad = 20;
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
        assertEquals(Collections.singletonList("CRIT 3.0 1.0 0.0"), spawned);
    }
}
