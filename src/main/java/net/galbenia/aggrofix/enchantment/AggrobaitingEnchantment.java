/*
 * An enchantment for breakable items in the given slots. Its overridden m_6586_ returns
 * AggrofixConfiguration.maxBaitLevel at each call, so it follows config reloads and returns 0
 * before the config first loads.
 */
package net.galbenia.aggrofix.enchantment;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AggrobaitingEnchantment extends Enchantment {

    public AggrobaitingEnchantment(EquipmentSlot... pApplicableSlots) {
        super(Rarity.COMMON, EnchantmentCategory.BREAKABLE, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return AggrofixConfiguration.maxBaitLevel;
    }

}
