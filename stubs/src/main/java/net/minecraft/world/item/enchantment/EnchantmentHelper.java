// Stand-in for the game's EnchantmentHelper, with Forge's getTagEnchantmentLevel.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return m_44843_(enchantment, stack);
    }

    public static int getTagEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return m_44843_(enchantment.value(), stack);
    }
}
