// Stand-in for Minecraft 1.8.9's Entity (host): the members the mod uses.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {

    /** worldObj */
    public World field_70170_p;
    /** posX, posY, posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** height */
    public float field_70131_O = 1.8F;
    /** isDead */
    public boolean field_70128_L;
    /** noClip */
    public boolean field_70145_X;
    /** hurtResistantTime */
    public int field_70172_ad;
    /** The fields the mod looks up by name. */
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    private AxisAlignedBB boundingBox;

    /** setDead */
    public void func_70106_y() {
        field_70128_L = true;
    }
}
