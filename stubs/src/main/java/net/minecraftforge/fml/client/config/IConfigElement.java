// Stand-in for Forge's IConfigElement (host): a category or a property on a config screen.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {

    String getName();

    List<IConfigElement> getChildElements();

    void set(Object value);
}
