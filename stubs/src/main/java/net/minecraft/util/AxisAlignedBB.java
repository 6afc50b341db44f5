// Stand-in for Minecraft 1.8.9's AxisAlignedBB (host): the type of an entity's bounding box.
package net.minecraft.util;

public class AxisAlignedBB {
}
