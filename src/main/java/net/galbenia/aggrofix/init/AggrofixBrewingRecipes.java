package net.galbenia.aggrofix.init;

import net.galbenia.aggrofix.recipes.brewing.AggrogationBrewingRecipe;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * On common setup, queues four brewing recipes that form a chain: one brews the first aggrogating
 * potion, and the other three each raise one level to the next.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AggrofixBrewingRecipes {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork runs the body later on the main thread, as common setup handlers may run in
        // parallel.
        event.enqueueWork(() -> {

            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                    Ingredient.m_43927_(new ItemStack(Items.f_42589_)),
                    Ingredient.m_43927_(new ItemStack(Items.f_151056_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), AggrofixPotions.AGGROGATING.get(0).get())));

            // Recipe n upgrades list entry n-1 to entry n, covering indexes 0 to 3 of the four
            // potions.
            BrewingRecipeRegistry.addRecipe(new AggrogationBrewingRecipe(1));
            BrewingRecipeRegistry.addRecipe(new AggrogationBrewingRecipe(2));
            BrewingRecipeRegistry.addRecipe(new AggrogationBrewingRecipe(3));

        });
    }

}
