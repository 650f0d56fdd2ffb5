/*
 * A weapon enchantment for the given slots whose m_6586_ returns a fixed 5; CalculateAggro
 * multiplies damage-based aggro by one plus its level in each hand.
 */
package net.galbenia.aggrofix.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AggronizingEnchantment extends Enchantment {

    public AggronizingEnchantment(EquipmentSlot... pApplicableSlots) {
        super(Rarity.COMMON, EnchantmentCategory.WEAPON, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return 5;
    }
}
