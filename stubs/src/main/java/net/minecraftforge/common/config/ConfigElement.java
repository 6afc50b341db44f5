// Stand-in for Forge's ConfigElement (host): a category, whose children are its properties, or
// one property, whose value it sets.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {

    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public String getName() {
        return category != null ? category.getName() : property.getName();
    }

    /**
     * Lists only the category's properties; Forge also lists its child categories.
     */
    @Override
    public List<IConfigElement> getChildElements() {
        List<IConfigElement> children = new ArrayList<IConfigElement>();
        if (category != null) {
            for (Property child : category.properties.values()) {
                children.add(new ConfigElement(child));
            }
        }
        return children;
    }

    @Override
    public void set(Object value) {
        property.set(String.valueOf(value));
    }
}
