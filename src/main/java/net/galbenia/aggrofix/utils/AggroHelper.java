package net.galbenia.aggrofix.utils;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

/**
 * Reads this mod's enchantment levels from item stacks.
 */
public class AggroHelper
{
    /**
     * These are filled on the first successful lookup in a world's registries, and emptied when
     * another world's registries are read. A miss is not cached, so the registry is searched again
     * on every call.
     */
    private static Holder.Reference<Enchantment> aggronize;
    private static Holder.Reference<Enchantment> aggrobait;
    private static RegistryAccess registries;

    public static int getEnchantment(Level world, ItemStack itemStack, AggrofixEnchants enchantment)
    {
        if (world.registryAccess() != registries)
        {
            registries = world.registryAccess();
            aggronize = aggrobait = null;
        }

        var select = switch (enchantment)
        {
            case AGGRONIZING -> aggronize == null ? load(world, enchantment)
                    : aggronize;
            case AGGROBAITING -> aggrobait == null ? load(world, enchantment)
                    : aggrobait;
        };

        if (select == null)
            return 0;

        // This returns 0 when the enchantment is not on the item.
        return  EnchantmentHelper.getTagEnchantmentLevel(select, itemStack);
    }

    // Looks up the enchantment in the registry and caches it when found
    private static Holder.Reference<Enchantment> load(Level world, AggrofixEnchants enchantment)
    {
        var enchantments = world.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        var path = switch (enchantment)
        {
            case AGGRONIZING -> "aggronizing";
            case AGGROBAITING -> "aggrobaiting";
        };

        // Looks up aggrofix:aggronizing or aggrofix:aggrobaiting; a different registered id is
        // never found.
        var ench = enchantments.getHolder(ResourceLocation.tryBuild("aggrofix", path));

        if (ench.isPresent())
        {
            return switch (enchantment)
            {
                case AGGRONIZING -> aggronize = ench.get();
                case AGGROBAITING -> aggrobait = ench.get();
            };
        }

        return null;
    }
}
