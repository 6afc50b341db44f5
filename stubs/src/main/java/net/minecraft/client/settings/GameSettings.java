// Stand-in for Minecraft 1.8.9's GameSettings (host).
package net.minecraft.client.settings;

public class GameSettings {

    /** thirdPersonView: 0 is first person. */
    public int field_74320_O;
}
