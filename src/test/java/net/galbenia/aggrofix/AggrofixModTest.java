/*
 * Boots its own server from a custom config and checks, in one test, that loading the mod
 * registers its attribute, two enchantments, effect and four potions. The test also checks that
 * the config values are applied and that a new level gets the mod's game rule, attribute and
 * command. Here baitRange 1000 reads back as 64, and the unknown mob name drops out of entityList,
 * leaving only the pig.
 */
package net.galbenia.aggrofix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.init.AggrofixGameRules;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandinServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

class AggrofixModTest {

    @Test
    void loadingRegistersConfiguresAndWiresTheMod() throws Exception {
        // This class does not extend Host, so no default boot runs first. The server returned here
        // is the one the rest of the test uses.
        StandinServer server = Host.boot("""
                ["Aggrobait Configs"]
                maxBaitLevel = 3
                baitRange = 1000.0
                ["White/Blacklist Configs"]
                entityList = ["minecraft:pig", "minecraft:no_such_mob"]
                """);

        assertTrue(ForgeRegistries.ATTRIBUTES.containsKey(new ResourceLocation("aggrofix:aggro_amount")));
        assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("aggrofix:aggrobaiting")));
        assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("aggrofix:aggronizing")));
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation("aggrofix:aggrogating")));
        // Four potions, one for each aggrogating level from 1 to 4.
        for (int i = 1; i <= 4; i++) {
            assertTrue(ForgeRegistries.POTIONS.containsKey(new ResourceLocation("aggrofix:aggrogating_" + i)));
        }

        assertEquals(3, AggrofixEnchantments.AGGROBAITING.get().m_6586_());
        assertEquals(64.0, AggrofixConfiguration.baitRange);
        assertEquals(Set.of(EntityType.PIG), AggrofixConfiguration.entityList);

        ServerLevel level = server.newLevel();
        assertTrue(level.m_6106_().m_5470_().m_46207_(AggrofixGameRules.USEAGGROFIX));
        // A player in a new level starts with an aggro amount of 1.0.
        assertEquals(1.0, Host.steve(level).m_21133_(AggrofixAttributes.AGGRO_AMOUNT.get()));
        // Permission 4 gets past the command's requirement, so the only output is the refusal for
        // the entity named Item.
        assertEquals(List.of("Item cannot hold aggro"), Host.command(level, 4, "aggro add Item Steve"));
    }
}
