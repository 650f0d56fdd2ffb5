/*
 * Turns damage taken by a non-player entity into aggro toward the entity that caused it.
 * onEntityAttacked returns early on a missing entity, self-damage, a victim failing
 * HatredHelper.allowAggro, the USEAGGROFIX game rule being off, or a player with f_35937_ set.
 * Otherwise it adds scaled aggro for Enemy or NeutralMob victims.
 */
package net.galbenia.aggrofix.event;

import net.galbenia.aggrofix.helper.HatredHelper;
import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.init.AggrofixGameRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CalculateAggro {
    /**
     * Multiplies damage by one plus the Aggronizing levels in both hands, and then by the aggro
     * attribute for players. For example, 6 damage with levels 2 and 1 gives 6 times 4 = 24. A
     * non-living attacker keeps the raw damage.
     */
    private static double addEnchantMultipliers(double damage, Entity attacker) {
        double amount = damage;
        if (attacker instanceof LivingEntity livingEntity) {
            amount *= (1 +
                    EnchantmentHelper.getTagEnchantmentLevel(AggrofixEnchantments.AGGRONIZING.get(), livingEntity.m_21205_()) +
                    EnchantmentHelper.getTagEnchantmentLevel(AggrofixEnchantments.AGGRONIZING.get(), livingEntity.m_21206_())
            );
        }
        if(attacker instanceof Player player){
            amount *= player.m_21133_(AggrofixAttributes.AGGRO_AMOUNT.get());
        }

        return amount;
    }

    @SubscribeEvent()
    public static void onEntityAttacked(LivingHurtEvent event) {
        // The null checks come first so the equals call below runs on non-null values.
        if (event.getEntity() == null || event.getSource().m_7639_() == null || event.getEntity() instanceof Player) {
            return;
        }
        if (event.getEntity().equals(event.getSource().m_7639_())) {
            return;
        }
        if(!HatredHelper.allowAggro(event.getEntity())){
            return;
        }
        Entity attacker = event.getSource().m_7639_();
        if(!attacker.m_9236_().m_6106_().m_5470_().m_46207_(AggrofixGameRules.USEAGGROFIX)){
            return;
        }
        if (attacker instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        if((event.getEntity() instanceof Mob victim) && (victim instanceof Enemy || victim instanceof NeutralMob)){
            HatredHelper.addAggro(attacker, victim, addEnchantMultipliers(event.getAmount(), attacker));
        }

    }
}
