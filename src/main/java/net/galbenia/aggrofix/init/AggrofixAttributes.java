/*
 * Defers registration of one entity attribute, the aggro amount, in the aggrofix namespace; the
 * potion effect reads it through AGGRO_AMOUNT.
 */
package net.galbenia.aggrofix.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AggrofixAttributes {
    public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "aggrofix");

    /**
     * Default value 1, clamped to the range 0 to 1024.
     */
    public static final RegistryObject<Attribute> AGGRO_AMOUNT = REGISTRY.register("aggro_amount", () -> new RangedAttribute("attribute.aggrofix.aggro_amount", 1, 0, 1024).m_22084_(true));
}
