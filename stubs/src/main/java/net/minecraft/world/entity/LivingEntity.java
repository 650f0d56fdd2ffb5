// Stand-in for the game's LivingEntity: hands, effects, attribute values and the damage event; no health or death.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        items.put(slot, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return items.getOrDefault(slot, ItemStack.f_41583_);
    }

    public ItemStack m_21205_() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getMainHandItem() {
        return m_21205_();
    }

    public ItemStack getOffhandItem() {
        return m_21206_();
    }

    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
    }

    /**
     * Unlike the game, the base is always the default value and every effect modifier counts as
     * multiply-base whatever its operation: default 1.0, amount 0.2, amplifier 1 gives 1.0 × 1.4 =
     * 1.4.
     */
    public double m_21133_(Attribute attribute) {
        if (!m_6095_().attributes.contains(attribute)) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        }
        double multiplier = 1;
        for (MobEffectInstance effect : effects.values()) {
            AttributeModifier modifier = effect.effect().modifiers.get(attribute);
            if (modifier != null) {
                multiplier += modifier.amount() * (effect.amplifier() + 1);
            }
        }
        return attribute.sanitizeValue(attribute.getDefaultValue() * multiplier);
    }

    public void hurt(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount));
    }
}
