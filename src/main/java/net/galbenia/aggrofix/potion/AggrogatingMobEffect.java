/*
 * A beneficial mob effect linked to the aggro amount attribute.
 */
package net.galbenia.aggrofix.potion;

import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AggrogatingMobEffect extends MobEffect {

    public AggrogatingMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xD51712);
        // Amount 1 with MULTIPLY_BASE adds base times amount, so base 1 becomes 2 at level I.
        this.m_19472_(AggrofixAttributes.AGGRO_AMOUNT.get(), "27085a82-d1f0-4579-ac21-e762083bbb61", 1, AttributeModifier.Operation.MULTIPLY_BASE);
    }
}
