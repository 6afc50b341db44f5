// Stand-in for Forge's ConfigCategory (host): a named group of properties.
package net.minecraftforge.common.config;

import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory {

    private final String name;
    final Map<String, Property> properties = new TreeMap<String, Property>();

    ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
