// Stand-in for Minecraft 1.8.9's EntityLivingBase (host).
package net.minecraft.entity;

public class EntityLivingBase extends Entity {

    /** maxHurtResistantTime */
    public int field_70771_an = 20;
}
