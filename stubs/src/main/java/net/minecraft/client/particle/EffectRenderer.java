// Stand-in for Minecraft 1.8.9's EffectRenderer (host): it holds the particles in four layers, each
// split in two lists.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {

    @SuppressWarnings("unchecked")
    private final List<EntityFX>[][] fxLayers = new List[4][];

    public EffectRenderer() {
        for (int layer = 0; layer < fxLayers.length; layer++) {
            fxLayers[layer] = new List[2];
            for (int list = 0; list < fxLayers[layer].length; list++) {
                fxLayers[layer][list] = new ArrayList<EntityFX>();
            }
        }
    }
}
