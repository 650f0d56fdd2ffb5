/*
 * Damage dealt to hostile or neutral mobs becomes hatred toward the attacker, kept in the mob's
 * persistent data as a compound mapping UUID strings to totals. Each hit scales the damage by the
 * attacker's aggronizing levels and adds it to the stored total. On the server it then prunes
 * entries for entities no longer found and retargets the mob at the highest total.
 */
package net.galbenia.aggrofix.events;

import java.util.HashSet;
import java.util.UUID;

import net.galbenia.aggrofix.utils.AggroHelper;
import net.galbenia.aggrofix.utils.AggrofixEnchants;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class AggroCalcEvent
{
    @SubscribeEvent
    public static void onEntityAttacked(LivingIncomingDamageEvent event)
    {
        // Damage without an attacking entity, and hits from players with instant-build abilities
        // as in creative mode, leave hatred untouched.
        if (event.getSource().getEntity() == null)
            return;
        if (event.getSource().getEntity() instanceof Player player && player.getAbilities().instabuild)
            return;

        if (event.getEntity() instanceof Mob entity &&
                (entity instanceof Enemy || entity instanceof NeutralMob)) {

            var sourceEntity = event.getSource().getEntity();

            var world = sourceEntity.level();

            double amount = event.getAmount();
            var attackerUID = sourceEntity.getUUID().toString();

            CompoundTag hate = entity.getPersistentData().getCompound("Hatred");

            // Hatred is only recorded when combat targeting conditions allow the mob to attack the
            // source.
            if (sourceEntity instanceof LivingEntity sourceLiving
                    && TargetingConditions.forCombat().test(entity, sourceLiving))
            {
                // Both hands' levels add up: 4 damage with aggronizing 2 in the main hand and 1 in
                // the offhand becomes 4 × (1 + 2 + 1) = 16.
                amount *= (1 + AggroHelper.getEnchantment(world, sourceLiving.getMainHandItem(),
                        AggrofixEnchants.AGGRONIZING) + AggroHelper.getEnchantment
                        (world, sourceLiving.getOffhandItem(), AggrofixEnchants.AGGRONIZING));

                if (hate.contains(attackerUID))
                    amount += hate.getDouble(attackerUID);

                hate.putDouble(attackerUID, amount);

                if (world instanceof ServerLevel serverLevel)
                {
                    var target = "";
                    // Starting at negative infinity lets any stored value win; on ties the first
                    // key met in iteration order stays.
                    var highestAggro = Double.NEGATIVE_INFINITY;
                    var toRemove = new HashSet<String>();

                    // Drop entries whose entity is gone and pick the most hated one
                    for (String key : hate.getAllKeys()) {
                        if (serverLevel.getEntity(UUID.fromString(key)) == null) {
                            toRemove.add(key);
                        }
                        else if (hate.getDouble(key) > highestAggro)
                        {
                            target = key;
                            highestAggro = hate.getDouble(key);
                        }
                    }

                    // Removal waits for a second loop so the key set is not changed while it is
                    // being iterated.
                    for (String key : toRemove) {
                        hate.remove(key);
                    }

                    // An empty target means no stored entity was found, so the mob keeps its
                    // current target.
                    if (target.isEmpty())
                        return;

                    if (serverLevel.getEntity(UUID.fromString(target)) instanceof LivingEntity targetEntity) {
                        entity.setTarget(targetEntity);
                        entity.getPersistentData().put("Hatred", hate);
                    }
                }
            }
        }
    }
}
