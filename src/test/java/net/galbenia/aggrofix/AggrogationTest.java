/*
 * Checks the four aggrogating potions, each brewed from the one below. The effect they carry
 * raises the player's aggro amount attribute, which scales the hatred that damage and bait add.
 * Each test gets a fresh level from Host, and potion picks a registered potion by its level.
 */
package net.galbenia.aggrofix;

import static net.galbenia.aggrofix.Host.hatred;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.init.AggrofixMobEffects;
import net.galbenia.aggrofix.init.AggrofixPotions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

class AggrogationTest extends Host {
    /**
     * Maps levels 1 to 4 onto indexes 0 to 3 of the registered list.
     */
    private static Potion potion(int n) {
        return AggrofixPotions.AGGROGATING.get(n - 1).get();
    }

    @Test
    void brewingMakesEachLevelFromTheOneBelow() {
        // The first step uses one base and one ingredient. Each later step adds the second
        // ingredient to the previous output.
        ItemStack brewed = BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42589_), new ItemStack(Items.f_151056_));
        assertSame(potion(1), PotionUtils.m_43579_(brewed));
        for (int n = 2; n <= 4; n++) {
            brewed = BrewingRecipeRegistry.getOutput(brewed, new ItemStack(Items.f_42451_));
            assertSame(potion(n), PotionUtils.m_43579_(brewed));
        }
        // No step follows level 4, and the later ingredient alone does not start the chain from
        // the base.
        assertSame(ItemStack.f_41583_, BrewingRecipeRegistry.getOutput(brewed, new ItemStack(Items.f_42451_)));
        assertSame(ItemStack.f_41583_, BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42589_), new ItemStack(Items.f_42451_)));
    }

    @Test
    void thePotionsEffectRaisesAggroAmount() {
        for (int n = 1; n <= 4; n++) {
            MobEffectInstance effect = potion(n).getEffects().get(0);
            assertSame(AggrofixMobEffects.AGGROGATING.get(), effect.effect());
            // Every level lasts 3600 ticks, and level n has amplifier n − 1.
            assertEquals(List.of(3600, n - 1), List.of(effect.duration(), effect.amplifier()));
        }
        steve.addEffect(potion(1).getEffects().get(0));
        // Amplifier 0 takes the attribute from its base of 1.0 to 2.0, and amplifier 3 gives 5.0,
        // so the value is amplifier + 2.
        assertEquals(2.0, steve.m_21133_(AggrofixAttributes.AGGRO_AMOUNT.get()));

        Mob zombie = Host.<Mob>all(level, EntityType.ZOMBIE).get(0);
        zombie.hurt(new DamageSource(steve), 4);
        // With aggro amount 2.0, the 4 damage becomes 4 × 2 = 8 hatred.
        assertEquals(8.0, hatred(zombie, steve));
        Mob skeleton = Host.<Mob>all(level, EntityType.SKELETON).get(0);
        ItemStack bait = new ItemStack(new Item());
        bait.enchant(AggrofixEnchantments.AGGROBAITING.get(), 2);
        steve.setItemSlot(EquipmentSlot.MAINHAND, bait);
        steve.useItem(EquipmentSlot.MAINHAND);
        // The level 2 bait adds 2 × 5 = 10, which doubles to 20.
        assertEquals(20.0, hatred(skeleton, steve));

        steve.addEffect(potion(4).getEffects().get(0));
        assertEquals(5.0, steve.m_21133_(AggrofixAttributes.AGGRO_AMOUNT.get()));
    }
}
