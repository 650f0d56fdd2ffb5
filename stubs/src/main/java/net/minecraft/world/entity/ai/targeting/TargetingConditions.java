// Stand-in for the game's TargetingConditions: a target is in the level, is not the attacker and is no creative-mode player.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }

    public static TargetingConditions forCombat() {
        return m_148352_();
    }

    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        return target != attacker && target.m_9236_().entities.contains(target)
                && !(target instanceof Player player && player.m_150110_().f_35937_);
    }

    public boolean test(LivingEntity attacker, LivingEntity target) {
        return m_26885_(attacker, target);
    }
}
