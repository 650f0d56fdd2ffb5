// Stand-in for the game's ItemStack: an item with its enchantments and potion.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    /**
     * Empty holds a null item; in the game getItem on it gives air.
     */
    public static final ItemStack f_41583_ = new ItemStack(null);
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public Potion potion;
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public Item getItem() {
        return m_41720_();
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }
}
