/*
 * Checks how damage and the aggro command build each mob's hatred table and how the mob's target
 * follows its highest entry. The table sits under HatredHelper.hatredCompoundKey in the mob's
 * persistent data and holds one double per hated entity. The tests cover damage, the aggronizing
 * enchantment, the game rule, an ability flag, the entity list config and entity removal. They
 * then cover the command's add and set forms, its replies and its refusals. Each test gets a fresh
 * level from Host, and findMobs picks the first zombie and the first wolf.
 */
package net.galbenia.aggrofix;

import static net.galbenia.aggrofix.Host.all;
import static net.galbenia.aggrofix.Host.command;
import static net.galbenia.aggrofix.Host.hatred;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galbenia.aggrofix.helper.HatredHelper;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.galbenia.aggrofix.init.AggrofixGameRules;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class HatredTest extends Host {
    private Mob zombie;
    private Mob wolf;

    @BeforeEach
    void findMobs() {
        zombie = Host.<Mob>all(level, EntityType.ZOMBIE).get(0);
        wolf = Host.<Mob>all(level, EntityType.WOLF).get(0);
    }

    /**
     * Returns a stack on a new Item with aggronizing at the given level, not yet held by anyone.
     */
    private static ItemStack aggronizing(int enchantLevel) {
        ItemStack stack = new ItemStack(new Item());
        stack.enchant(AggrofixEnchantments.AGGRONIZING.get(), enchantLevel);
        return stack;
    }

    @Test
    void damageBuildsHatredAndTheMostHatedIsTargeted() {
        steve.setItemSlot(EquipmentSlot.MAINHAND, aggronizing(2));
        steve.setItemSlot(EquipmentSlot.OFFHAND, aggronizing(1));
        // With levels 2 and 1 held, the 4 damage becomes 16 hatred, and steve becomes the target.
        zombie.hurt(new DamageSource(steve), 4);
        assertEquals(16.0, hatred(zombie, steve));
        assertSame(steve, zombie.getTarget());

        Player alex = level.spawn(new Player(level, "Alex"), 1, 64, 1);
        // Alex holds nothing, so the 20 damage gives 20 hatred. That beats steve's 16, and the
        // target switches to Alex.
        zombie.hurt(new DamageSource(alex), 20);
        assertSame(alex, zombie.getTarget());
    }

    @Test
    void damageAddsNoneWhereTheRulesSayNot() {
        // Plain damage adds hatred equal to the damage, here 4.
        wolf.hurt(new DamageSource(steve), 4);
        assertEquals(4.0, hatred(wolf, steve));

        Mob pig = Host.<Mob>all(level, EntityType.PIG).get(0);
        // None of these add hatred: damage to the pig, a zombie hurting steve, and a zombie
        // hurting itself. The last two leave no hatred table at all on steve or on the zombie.
        pig.hurt(new DamageSource(steve), 4);
        steve.hurt(new DamageSource(zombie), 4);
        zombie.hurt(new DamageSource(zombie), 4);
        assertEquals(0.0, hatred(pig, steve));
        assertFalse(steve.getPersistentData().m_128441_(HatredHelper.hatredCompoundKey));
        assertFalse(zombie.getPersistentData().m_128441_(HatredHelper.hatredCompoundKey));

        // With the mod's game rule off, damage adds nothing. The rule is turned back on for the
        // rest of the test.
        level.m_6106_().m_5470_().getRule(AggrofixGameRules.USEAGGROFIX).set(false);
        zombie.hurt(new DamageSource(steve), 4);
        assertEquals(0.0, hatred(zombie, steve));
        level.m_6106_().m_5470_().getRule(AggrofixGameRules.USEAGGROFIX).set(true);

        // Setting this ability flag on steve also stops damage from adding hatred.
        steve.m_150110_().f_35937_ = true;
        zombie.hurt(new DamageSource(steve), 4);
        assertEquals(0.0, hatred(zombie, steve));
    }

    @Test
    void entityListIsABlacklistOrAWhitelist() throws Exception {
        // By default the list is a blacklist, so the listed zombie gains nothing and the wolf
        // still gains 4.
        Host.config("[\"White/Blacklist Configs\"]\nentityList = [\"minecraft:zombie\"]\n");
        zombie.hurt(new DamageSource(steve), 4);
        wolf.hurt(new DamageSource(steve), 4);
        assertEquals(0.0, hatred(zombie, steve));
        assertEquals(4.0, hatred(wolf, steve));

        // As a whitelist, only listed mobs gain. The zombie reaches 4, and the wolf keeps the 4
        // from its first hit instead of reaching 8.
        Host.config("[\"White/Blacklist Configs\"]\nuseWhitelist = true\nentityList = [\"minecraft:zombie\"]\n");
        zombie.hurt(new DamageSource(steve), 4);
        wolf.hurt(new DamageSource(steve), 4);
        assertEquals(4.0, hatred(zombie, steve));
        assertEquals(4.0, hatred(wolf, steve));
    }

    @Test
    void aRemovedEntityLosesItsEntryAndTheTarget() {
        Player alex = level.spawn(new Player(level, "Alex"), 1, 64, 1);
        // Alex leads with 20 hatred to steve's 4.
        zombie.hurt(new DamageSource(alex), 20);
        zombie.hurt(new DamageSource(steve), 4);
        assertSame(alex, zombie.getTarget());

        alex.discard();
        // After Alex is discarded, the next hit, even of 1, clears Alex's entry and the target
        // moves to steve.
        zombie.hurt(new DamageSource(steve), 1);
        assertSame(steve, zombie.getTarget());
        assertFalse(zombie.getPersistentData().m_128469_(HatredHelper.hatredCompoundKey).m_128441_(alex.m_20148_().toString()));
    }

    @Test
    void commandSetsHatredOfEachAttackerAndReportsIt() {
        // The @e selector matches every entity in level order, and each gets one line. Steve, the
        // pig and the item are refused by name, and each other mob's empty entry on steve is
        // raised by 20.
        List<String> out = command(level, 2, "aggro add @e Steve 20");
        assertEquals(List.of("Steve cannot hold aggro",
                "Zombie's aggro on Steve is now 20.0", "Zombie's aggro on Steve is now 20.0",
                "Skeleton's aggro on Steve is now 20.0", "Wolf's aggro on Steve is now 20.0",
                "Pig cannot hold aggro", "Item cannot hold aggro",
                "Zombie's aggro on Steve is now 20.0"), out);
        for (Mob mob : Host.<Mob>all(level, EntityType.ZOMBIE)) {
            assertEquals(20.0, hatred(mob, steve));
            assertSame(steve, mob.getTarget());
        }
    }

    @Test
    void commandAddsSetsAndRemovesAndRetargetsOnlyTheMostHated() {
        Player alex = level.spawn(new Player(level, "Alex"), 1, 64, 1);
        // The add form with no amount adds 10. Adding 5 more gives 15.
        assertEquals(List.of("Wolf's aggro on Steve is now 10.0"), command(level, 2, "aggro add Wolf Steve"));
        assertEquals(List.of("Wolf's aggro on Steve is now 15.0"), command(level, 2, "aggro add Wolf Steve 5"));
        // Alex at 12 is still below steve's 15, so the target stays on steve.
        command(level, 2, "aggro set Wolf Alex 12");
        assertSame(steve, wolf.getTarget());
        assertEquals(List.of("Wolf's aggro on Alex is now 3.0"), command(level, 2, "aggro set Wolf Alex 3"));
        // Set to 3 and then raised by 13, Alex reaches 16, which is above 15, so only now does
        // Alex become the target.
        command(level, 2, "aggro add Wolf Alex 13");
        assertSame(alex, wolf.getTarget());

        // Setting 0 removes Alex's entry instead of storing zero.
        assertEquals(List.of("Wolf's aggro on Alex is now 0.0"), command(level, 2, "aggro set Wolf Alex 0"));
        assertFalse(wolf.getPersistentData().m_128469_(HatredHelper.hatredCompoundKey).m_128441_(alex.m_20148_().toString()));
    }

    @Test
    void commandRefusesANonLivingVictimNonOpsAndNegativeLevels() {
        // A victim entity named Item is refused before anything is written, so the wolf's table
        // stays empty and it has no target.
        assertEquals(List.of("Item cannot be a target of aggro"), command(level, 2, "aggro add Wolf Item"));
        assertEquals(0, wolf.getPersistentData().m_128469_(HatredHelper.hatredCompoundKey).m_128431_().size());
        assertNull(wolf.getTarget());

        CommandSourceStack steveTyping = new CommandSourceStack(level, 0, line -> { });
        // Permission level 0 is turned away here, while level 2 passes.
        assertThrows(CommandSyntaxException.class, () -> Host.server.dispatcher.execute("aggro add Wolf Steve", steveTyping));
        CommandSourceStack op = new CommandSourceStack(level, 2, line -> { });
        // The amount is rejected while parsing because -3 is below its minimum, so nothing runs
        // and the wolf's hatred on steve stays 0.
        assertThrows(CommandSyntaxException.class, () -> Host.server.dispatcher.execute("aggro add Wolf Steve -3", op));
        assertEquals(0.0, hatred(wolf, steve));
    }
}
