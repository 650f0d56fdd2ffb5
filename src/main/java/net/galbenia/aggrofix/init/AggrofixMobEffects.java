/*
 * Defers registration of the aggrogating mob effect, whose constructor needs the aggro amount
 * attribute to be registered already.
 */
package net.galbenia.aggrofix.init;

import net.galbenia.aggrofix.potion.AggrogatingMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AggrofixMobEffects {

    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "aggrofix");

    /**
     * AggrofixPotions builds all four potion levels from this entry.
     */
    public static final RegistryObject<MobEffect> AGGROGATING = REGISTRY.register("aggrogating", AggrogatingMobEffect::new);

}
