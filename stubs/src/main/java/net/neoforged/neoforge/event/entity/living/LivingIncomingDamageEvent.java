// Stand-in for NeoForge's LivingIncomingDamageEvent; a Forge host never posts it.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class LivingIncomingDamageEvent extends Event {
    public abstract LivingEntity getEntity();

    public abstract DamageSource getSource();

    public abstract float getAmount();
}
