// Stand-in for Forge's LivingEvent (host).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {

    /**
     * Forge's event also has entityLiving, typed EntityLivingBase.
     */
    public final Entity entity;

    public LivingEvent(EntityLivingBase entity) {
        this.entity = entity;
    }

    public static class LivingUpdateEvent extends LivingEvent {

        public LivingUpdateEvent(EntityLivingBase entity) {
            super(entity);
        }
    }
}
