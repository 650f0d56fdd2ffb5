package net.galbenia.aggrofix.recipes.brewing;

import net.galbenia.aggrofix.init.AggrofixPotions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/**
 * Upgrades the aggrogating potion at index lvl-1 to index lvl.
 */
public class AggrogationBrewingRecipe implements IBrewingRecipe {

    private final Potion input;
    /**
     * One ingredient shared by every level.
     */
    private static final Ingredient INGREDIENT = Ingredient.m_43927_(new ItemStack(Items.f_42451_));
    private final Potion output;

    public AggrogationBrewingRecipe(int lvl) {
        // lvl must be 1 to 3, or the list lookup throws.
        this.input = AggrofixPotions.AGGROGATING.get(lvl - 1).get();
        this.output = AggrofixPotions.AGGROGATING.get(lvl).get();
    }


    /**
     * Informs if the input is good for the current recipe
     *
     * @param inputStack
     * @return true if the input is good for the current recipe, false otherwise.
     */
    @Override
    public boolean isInput(ItemStack inputStack) {
        // Accepts only the same item kind that getOutput produces, carrying exactly this.input.
        // Identity comparison works because each registered potion is a single instance.
        return inputStack.m_150930_(Items.f_42589_) && PotionUtils.m_43579_(inputStack) == this.input;
    }

    /**
     * Informs if the ingredient is good for the current recipe
     *
     * @param ingredientStack
     * @return true if the ingredient is good for the current recipe, false otherwise.
     */
    @Override
    public boolean isIngredient(ItemStack ingredientStack) {
        return INGREDIENT.test(ingredientStack);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Both checks are repeated so that a mismatched pair yields the empty stack instead of the
        // output.
        if (isInput(input) && isIngredient(ingredient)) {
            return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), this.output);
        }

        return ItemStack.f_41583_;
    }
}
