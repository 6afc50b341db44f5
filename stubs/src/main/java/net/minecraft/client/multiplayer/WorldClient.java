// Stand-in for Minecraft 1.8.9's WorldClient (host): the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {

    public WorldClient() {
        field_72995_K = true;
    }
}
