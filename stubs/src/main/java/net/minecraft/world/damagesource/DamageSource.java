// Stand-in for the game's DamageSource: the entity that caused the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity cause;

    public DamageSource(Entity cause) {
        this.cause = cause;
    }

    public Entity m_7639_() {
        return cause;
    }

    public Entity getEntity() {
        return m_7639_();
    }
}
