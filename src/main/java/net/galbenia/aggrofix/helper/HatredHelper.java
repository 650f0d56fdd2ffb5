package net.galbenia.aggrofix.helper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Keeps each mob's hatred in its persistent data under hatredCompoundKey, one double per attacker,
 * keyed by the attacker's UUID string.
 */
public class HatredHelper {
    public static final String hatredCompoundKey = "Hatred";

    /**
     * Returns if an entity type may attack other entity types
     */
    public static boolean allowAggro(Entity entity) {
        if (AggrofixConfiguration.filterEnabled) {
            // With the filter on, a listed entity is allowed only in whitelist mode, and an
            // unlisted one only in blacklist mode.
            return AggrofixConfiguration.useWhitelist == AggrofixConfiguration.entityList.contains(entity.m_6095_());
        }
        // With the filter off, every entity may aggro.
        return true;
    }

    /**
     * Sets the amount of aggro an entity has towards another entity,
     * and updates the entity's target
     * @param attacker      the entity that the victim hates
     * @param victim        the entity whose hatred is being set
     * @param amount        the amount of hatred that the victim has towards the attacker
     * @return the amount of aggro the entity has on the other entity
     */
    public static double setAggro(Entity attacker, Mob victim, double amount) {
        final String attackerUID = attacker.m_20148_().toString();
        CompoundTag hatred = victim.getPersistentData().m_128469_(hatredCompoundKey);
        // Zero or negative amounts remove the entry rather than storing it, and the returned value
        // is clamped to 0.
        if (amount <= 0) {
            amount = 0;
            hatred.m_128473_(attackerUID);
        } else {
            hatred.m_128347_(attackerUID, amount);
        }
        // The tag is written back before selectTarget, because selectTarget reads it again from
        // the persistent data.
        victim.getPersistentData().m_128365_(hatredCompoundKey, hatred);
        selectTarget(victim);
        return amount;
    }

    /**
     * Adds to the amount of aggro an entity has towards another entity,
     * and updates the entity's target
     * @param attacker      the entity that the victim hates
     * @param victim        the entity whose hatred is being increased
     * @param amount        the amount of hatred to add
     * @return the new amount of aggro the entity has on the other entity
     */
    public static double addAggro(Entity attacker, Mob victim, double amount) {
        final String attackerUID = attacker.m_20148_().toString();
        CompoundTag hatred = victim.getPersistentData().m_128469_(hatredCompoundKey);
        // Adds to any stored amount, e.g. 2.5 stored plus 1 gives 3.5. Unlike setAggro, the sum is
        // stored even when zero or negative.
        if (hatred.m_128441_(attackerUID)) {
            amount += hatred.m_128459_(attackerUID);
        }
        hatred.m_128347_(attackerUID, amount);
        victim.getPersistentData().m_128365_(hatredCompoundKey, hatred);
        selectTarget(victim);
        return amount;
    }

    /**
     * Checks the amount of hatred towards the various entities that an entity has towards,
     * and sets the attackTarget to the one with the most amount
     */
    private static void selectTarget(Mob victim) {
        // Only runs on a ServerLevel. Elsewhere the target is left unchanged.
        if (victim.m_9236_() instanceof ServerLevel serverLevel) {
            CompoundTag hatred = victim.getPersistentData().m_128469_(hatredCompoundKey);
            LivingEntity target = null;
            // Starts below every stored value so that even a negative amount can win. On a tie,
            // the strict > keeps the first key seen.
            double highestAggro = Double.NEGATIVE_INFINITY;
            Set<String> invalidUIDs = new HashSet<>();
            for (String targetUID : hatred.m_128431_()) {
                // Keys must parse as UUIDs, or UUID.fromString throws. UUIDs that don't resolve to
                // a living entity in this level are pruned.
                if (serverLevel.m_8791_(UUID.fromString(targetUID)) instanceof LivingEntity targetEntity) {
                    if (hatred.m_128459_(targetUID) > highestAggro) {
                        target = targetEntity;
                        highestAggro = hatred.m_128459_(targetUID);
                    }
                } else {
                    invalidUIDs.add(targetUID);
                }
            }
            // Removal waits until after the loop so the key set isn't changed while it is being
            // iterated.
            for (String key : invalidUIDs) {
                hatred.m_128473_(key);
            }
            // The target and the pruned tag are only stored when a target was found and passes the
            // targeting check.
            if (target != null && TargetingConditions.m_148352_().m_26885_(victim, target)) {
                victim.m_6710_(target);
                victim.getPersistentData().m_128365_(hatredCompoundKey, hatred);
            }
        }
    }

}
