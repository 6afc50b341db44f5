// Stand-in for Minecraft 1.8.9's EntityPlayer (host): it receives chat and shows hit particles.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {

    /** The chat this player received, with its formatting codes. */
    public final List<String> receivedChat = new ArrayList<String>();

    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    /** addChatMessage */
    @Override
    public void func_145747_a(IChatComponent component) {
        receivedChat.add(component.func_150260_c());
    }

    /** onCriticalHit */
    public void func_71009_b(Entity target) {
        spawnParticleAt(target, EnumParticleTypes.CRIT);
    }

    /** onEnchantmentCritical */
    public void func_71047_c(Entity target) {
        spawnParticleAt(target, EnumParticleTypes.CRIT_MAGIC);
    }

    /**
     * Records one particle at the target's mid-height, where the Minecraft client emits a burst of
     * them through its particle renderer.
     */
    private void spawnParticleAt(Entity target, EnumParticleTypes type) {
        field_70170_p.func_175688_a(type, target.field_70165_t,
                target.field_70163_u + target.field_70131_O / 2.0, target.field_70161_v, 0.0, 0.0, 0.0);
    }
}
