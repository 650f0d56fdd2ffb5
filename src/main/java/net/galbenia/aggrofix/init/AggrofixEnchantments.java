/*
 * Defers registration of the aggrobaiting and aggronizing enchantments in the aggrofix namespace;
 * each supplier builds its instance only when the registry fires.
 */
package net.galbenia.aggrofix.init;

import net.galbenia.aggrofix.enchantment.AggrobaitingEnchantment;
import net.galbenia.aggrofix.enchantment.AggronizingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AggrofixEnchantments {

    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "aggrofix");

    /**
     * Use get() on these entries only after registration, since the instance does not exist before
     * then.
     */
    public static final RegistryObject<Enchantment> AGGROBAITING = REGISTRY.register("aggrobaiting", () -> new AggrobaitingEnchantment());
    public static final RegistryObject<Enchantment> AGGRONIZING = REGISTRY.register("aggronizing", () -> new AggronizingEnchantment());

}
