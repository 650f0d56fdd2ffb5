/*
 * Forge entry point for the aggrofix mod: its constructor subscribes this instance to the global
 * Forge event bus, registers the common config spec, and hooks the attribute, enchantment, mob
 * effect and potion registries onto the mod event bus.
 */
package net.galbenia.aggrofix;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.init.AggrofixMobEffects;
import net.galbenia.aggrofix.init.AggrofixPotions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AggrofixMod.MODID)
public class AggrofixMod {
    /**
     * Single definition of the mod id, reused by the annotation above.
     */
    public static final String MODID = "aggrofix";

    public AggrofixMod(FMLJavaModLoadingContext context) {
        //Register Event Bus
        MinecraftForge.EVENT_BUS.register(this);
        // This mod-specific bus is separate from the global Forge bus, and the registries below
        // attach to it.
        IEventBus modEventBus = context.getModEventBus();

        //Register Config
        context.registerConfig(ModConfig.Type.COMMON, AggrofixConfiguration.SPEC);

        //Register Attributes, Enchantments, Mob Effects and Potions
        AggrofixAttributes.REGISTRY.register(modEventBus);
        AggrofixEnchantments.REGISTRY.register(modEventBus);
        AggrofixMobEffects.REGISTRY.register(modEventBus);
        AggrofixPotions.REGISTRY.register(modEventBus);
    }
}
