/*
 * Checks the aggrobait enchantment, which raises the hatred some mobs hold toward the item's user
 * and sets those mobs on the user. A bait then cools down, so repeat uses add nothing until ticks
 * pass. Each test starts from the fresh level and default config that Host sets up, finds its
 * mobs, and equips steve through hold. Hatred is read straight from each mob's persistent data
 * with Host.hatred. The last test rewrites the config partway through to show how scaling, tiers
 * and the entity list change the result.
 */
package net.galbenia.aggrofix;

import static net.galbenia.aggrofix.Host.hatred;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.procedures.AggroBaitProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class AggrobaitTest extends Host {
    private List<Mob> zombies;
    private Mob skeleton;

    @BeforeEach
    void findMobs() {
        // JUnit runs Host's @BeforeEach before this one, so level already holds the level made for
        // this test.
        zombies = Host.all(level, EntityType.ZOMBIE);
        skeleton = Host.<Mob>all(level, EntityType.SKELETON).get(0);
    }

    /**
     * Each call builds its stack on a new Item, so a freshly held bait does not share a cooldown
     * with stacks made earlier; the stack is returned so a test can check its cooldown later.
     */
    private ItemStack hold(EquipmentSlot hand, int baitLevel) {
        ItemStack stack = new ItemStack(new Item());
        stack.enchant(AggrofixEnchantments.AGGROBAITING.get(), baitLevel);
        steve.setItemSlot(hand, stack);
        return stack;
    }

    @Test
    void baitDrawsTaggedMobsInRangeThenCoolsDown() {
        // Only the main hand carries the bait, at level 2; the off hand holds a plain item.
        hold(EquipmentSlot.MAINHAND, 2);
        steve.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(new Item()));
        // One click posts the event for each hand in turn.
        steve.useItem(EquipmentSlot.MAINHAND);
        steve.useItem(EquipmentSlot.OFFHAND);
        // Level 2 at the default 5 per level gives 10, and the off-hand use right after adds
        // nothing more, so the total stays 10.
        for (Mob mob : List.of(zombies.get(0), zombies.get(1), skeleton)) {
            assertEquals(10.0, hatred(mob, steve));
            assertSame(steve, mob.getTarget());
        }
        assertEquals(0.0, hatred(zombies.get(2), steve));
        assertEquals(0.0, hatred(Host.<Mob>all(level, EntityType.WOLF).get(0), steve));
        assertEquals(0.0, hatred(Host.<Mob>all(level, EntityType.PIG).get(0), steve));

        // A second use straight away adds nothing while the bait cools down, so the skeleton stays
        // at 10.
        steve.useItem(EquipmentSlot.MAINHAND);
        assertEquals(10.0, hatred(skeleton, steve));
        // The test relies on 60 level ticks being enough for the cooldown to end, after which a
        // use adds 10 again: 10 + 10 = 20.
        for (int tick = 0; tick < 60; tick++) {
            level.tick();
        }
        steve.useItem(EquipmentSlot.MAINHAND);
        assertEquals(20.0, hatred(skeleton, steve));
    }

    @Test
    void levelsOfBothHandsAddUpAndOnlyEnchantedItemsCoolDown() {
        // A plain item in the hand that is used adds nothing.
        ItemStack plain = new ItemStack(new Item());
        steve.setItemSlot(EquipmentSlot.MAINHAND, plain);
        steve.useItem(EquipmentSlot.MAINHAND);
        assertEquals(0.0, hatred(skeleton, steve));
        hold(EquipmentSlot.OFFHAND, 2);
        // The off-hand level counts even though the main hand is used. The second use is blocked
        // by the cooldown, so the result is 10 and not 20.
        steve.useItem(EquipmentSlot.MAINHAND);
        steve.useItem(EquipmentSlot.MAINHAND);
        assertEquals(10.0, hatred(skeleton, steve));
        // The plain item is left off cooldown, because only enchanted stacks cool down.
        assertFalse(steve.m_36335_().isOnCooldown(plain.m_41720_()));

        // Both stacks are new, so neither is cooling down. (2 + 3) × 5 = 25 is added to the
        // earlier 10, giving 35, and both stacks then cool down.
        ItemStack main = hold(EquipmentSlot.MAINHAND, 2);
        ItemStack off = hold(EquipmentSlot.OFFHAND, 3);
        steve.useItem(EquipmentSlot.MAINHAND);
        assertEquals(35.0, hatred(skeleton, steve));
        assertTrue(steve.m_36335_().isOnCooldown(main.m_41720_()));
        assertTrue(steve.m_36335_().isOnCooldown(off.m_41720_()));
    }

    @Test
    void procedureBaitsOnceUntilTheOffhandCoolsDown() {
        steve.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item()));
        hold(EquipmentSlot.OFFHAND, 1);
        // The event handler is called directly, twice, with no tick in between. Only the first
        // call adds its level 1 × 5 = 5.
        AggroBaitProcedure.onRightClickItem(new PlayerInteractEvent.RightClickItem(steve));
        AggroBaitProcedure.onRightClickItem(new PlayerInteractEvent.RightClickItem(steve));
        assertEquals(5.0, hatred(zombies.get(0), steve));
    }

    @Test
    void configChangesAmountTiersAndFilter() throws Exception {
        // With scaleBait false, the level 2 bait adds a flat 5. With inclusiveTiers false, it
        // reaches the skeleton but not zombie 0.
        Host.config("[\"Aggrobait Configs\"]\nscaleBait = false\ninclusiveTiers = false\n");
        hold(EquipmentSlot.MAINHAND, 2);
        steve.useItem(EquipmentSlot.MAINHAND);
        assertEquals(5.0, hatred(skeleton, steve));
        assertEquals(0.0, hatred(zombies.get(0), steve));

        // The file is rewritten whole, so the two earlier keys are gone and only the entity list
        // is set.
        Host.config("[\"White/Blacklist Configs\"]\nentityList = [\"minecraft:zombie\"]\n");
        hold(EquipmentSlot.OFFHAND, 1);
        steve.useItem(EquipmentSlot.OFFHAND);
        // The main hand item is still cooling down, so only level 1 counts.
        assertEquals(10.0, hatred(skeleton, steve));
        // Zombies are now on the list, which by default blocks them, so zombie 0 stays at zero.
        assertEquals(0.0, hatred(zombies.get(0), steve));
    }
}
