/*
 * Turns damage dealt to hostile or neutral mobs into hatred, stored per attacker UUID in the
 * victim's Hatred persistent tag, then aims the mob at whoever holds the most. It checks four
 * things in order: both entities are present, the useAggroFix rule is on, the attacker is not a
 * player with m_150110_().f_35937_ set, and the victim is a Mob that is Enemy or NeutralMob.
 * Damage is scaled by AGGRONIZING levels and added to earlier hatred. On a server level, entries
 * whose UUID no longer resolves are dropped before the top entry is chosen.
 */
package net.galbenia.aggrofix.procedures;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.init.AggrofixGameRules;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AggroCalcProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event.getEntity() != null && event.getSource().m_7639_() != null) {

			if(!event.getSource().m_7639_().m_9236_().m_6106_().m_5470_().m_46207_(AggrofixGameRules.USEAGGROFIX)) {
				return;
			}
			if (event.getSource().m_7639_() instanceof Player player && player.m_150110_().f_35937_)
                return;
			if (event.getEntity() instanceof Mob entity && ((entity instanceof Enemy) || (entity instanceof NeutralMob))) {
				Entity sourceEntity = event.getSource().m_7639_();
				Level world = sourceEntity.m_9236_();
				double amount = event.getAmount();
				String attackerUID = sourceEntity.m_20148_().toString();
          		CompoundTag hate = entity.getPersistentData().m_128469_("Hatred");
				if(sourceEntity instanceof LivingEntity sourceLiving){
					// Each AGGRONIZING level on either hand adds one to the multiplier. For
					// example, 5 damage with levels 2 and 1 becomes 5 × 4 = 20.
					amount *= (1 + EnchantmentHelper.m_44843_(AggrofixEnchantments.AGGRONIZING.get(), sourceLiving.m_21205_()) + EnchantmentHelper.m_44843_(AggrofixEnchantments.AGGRONIZING.get(), sourceLiving.m_21206_()));
				}
   	   			if (hate.m_128441_(attackerUID))
    			   	amount += hate.m_128459_(attackerUID);
    	   			hate.m_128347_(attackerUID, amount);
				if (world instanceof ServerLevel serverLevel){
					String target = "0";
       				// With 0.0 as the floor and "0" as the marker, only positive totals can win,
       				// and a tie keeps the first key seen.
       				double highestAggro = 0.0;
					
					// Stale keys are collected here and removed after the loop rather than during
					// the walk over m_128431_().
					Set<String> toRemove = new HashSet<>();
					
					for (String key : hate.m_128431_()) {
						if (serverLevel.m_8791_(UUID.fromString(key)) == null) {
							toRemove.add(key);
							continue;
						}
						if(hate.m_128459_(key) > highestAggro) {
							target = key;
							highestAggro = hate.m_128459_(key);
						}
					}
					
					for (String key : toRemove)
						hate.m_128473_(key);

               		if(target.equals("0"))//means mob no longer has positive hatred on anyone
                           return;
               
               		if (serverLevel.m_8791_(UUID.fromString(target)) instanceof LivingEntity targetEntity) {
               			entity.m_6710_(targetEntity);
						// Hatred is written back only on this path, after the new target is set.
						entity.getPersistentData().m_128365_("Hatred", hate);
               		}	
           		}	
			}	
		}
	}
}
