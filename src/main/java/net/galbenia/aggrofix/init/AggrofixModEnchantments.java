/*
 * Creates a deferred enchantment register in the aggrofix namespace and adds two enchantments to
 * it, each built by its class's no-argument constructor.
 */
package net.galbenia.aggrofix.init;

import net.galbenia.aggrofix.enchantment.AggrobaitingEnchantment;
import net.galbenia.aggrofix.enchantment.AggronizingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AggrofixModEnchantments {
public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "aggrofix");
/**
 * These fields hold only references, which resolve to enchantments once REGISTRY has run its
 * registration.
 */
public static final RegistryObject<Enchantment> AGGROBAITING = REGISTRY.register("aggrobaiting", AggrobaitingEnchantment::new);
public static final RegistryObject<Enchantment> AGGRONIZING = REGISTRY.register("aggronizing", AggronizingEnchantment::new);
}
