// Stand-in for Minecraft 1.8.9's EffectRenderer (host): it holds the particles in layers.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {

    @SuppressWarnings("unchecked")
    private final List<EntityFX>[] fxLayers = new List[4];

    public EffectRenderer() {
        for (int layer = 0; layer < fxLayers.length; layer++) {
            fxLayers[layer] = new ArrayList<EntityFX>();
        }
    }
}
