/*
 * On the mod bus, adds the AGGRO_AMOUNT attribute to EntityType.f_20532_ during attribute
 * modification; Aggrobait and CalculateAggro multiply a player's aggro by this attribute's value.
 */
package net.galbenia.aggrofix.event;

import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aggrofix", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddAttribute {

    @SubscribeEvent
    public static void onPlayerAttributeCreation(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20532_, AggrofixAttributes.AGGRO_AMOUNT.get());
    }
}
