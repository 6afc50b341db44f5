// Stand-in for FML's FMLInitializationEvent (host).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
