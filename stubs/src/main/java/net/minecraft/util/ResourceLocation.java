// Stand-in for Minecraft 1.8.9's ResourceLocation (host): "domain:path", of which the path is read.
package net.minecraft.util;

public class ResourceLocation {

    private final String resourcePath;

    public ResourceLocation(String resourceName) {
        resourcePath = resourceName.substring(resourceName.indexOf(':') + 1);
    }

    /** getResourcePath */
    public String func_110623_a() {
        return resourcePath;
    }
}
