// Stand-in for Forge's GuiConfig (host): the values entered on the screen wait until Done, which
// puts them into their properties and posts OnConfigChangedEvent for the screen's mod id.
package net.minecraftforge.fml.client.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {

    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;
    private final Map<IConfigElement, Object> entered = new LinkedHashMap<IConfigElement, Object>();

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    /** Types a value into the entry of a property element. */
    public void enter(IConfigElement element, Object value) {
        entered.put(element, value);
    }

    /** The Done button. */
    public void done() {
        for (Map.Entry<IConfigElement, Object> entry : entered.entrySet()) {
            entry.getKey().set(entry.getValue());
        }
        entered.clear();
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
    }
}
