// Stand-in for FML's FMLPreInitializationEvent (host).
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    /**
     * FML's event carries much more than this file.
     */
    private final File suggestedConfigurationFile;

    public FMLPreInitializationEvent(File suggestedConfigurationFile) {
        this.suggestedConfigurationFile = suggestedConfigurationFile;
    }

    public File getSuggestedConfigurationFile() {
        return suggestedConfigurationFile;
    }
}
