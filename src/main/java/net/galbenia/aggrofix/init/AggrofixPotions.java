/*
 * Registers four aggrogating potions, aggrogating_1 to aggrogating_4, each giving the aggrogating
 * effect for 3600 ticks.
 */
package net.galbenia.aggrofix.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AggrofixPotions {
    public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS, "aggrofix");

    /**
     * Index i holds amplifier i: entry 0 is level I, entry 3 level IV.
     */
    public static final List<RegistryObject<Potion>> AGGROGATING = new ArrayList<>();

    static {
        for (int i = 0; i < 4; i++) {
            // A final copy lets the lambda capture the value.
            final int amplifier = i;
            AGGROGATING.add(REGISTRY.register("aggrogating_" + (i + 1), () -> new Potion(new MobEffectInstance(AggrofixMobEffects.AGGROGATING.get(), 3600, amplifier))));
        }
    }

}
