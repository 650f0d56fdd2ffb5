/*
 * Right-clicking with an aggrobaiting item makes nearby mobs target the player and raises their
 * stored hatred of that player. The handler picks a hand and records it in a shared static flag
 * that the two hand helpers read. It then checks the cooldown and enchantment level and scans a
 * cube around the player. Each mob whose entity-type tags match the level is baited, and a
 * cooldown on the used item follows every scan.
 */
package net.galbenia.aggrofix.events;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.galbenia.aggrofix.utils.AggroHelper;
import net.galbenia.aggrofix.utils.AggrofixEnchants;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class AggroBaitEvent
{
    /**
     * Set at the start of each right-click; getHandLevel and getHandItem read it, so they only
     * give the right hand after that assignment.
     */
    private static boolean useMainHand;

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event)
    {
        var player = event.getEntity();
        var world = player.level();

        System.out.println(AggrofixConfiguration.baitRange);

        // The main hand wins when its item carries aggrobaiting; otherwise the offhand is used,
        // and if it lacks the enchantment too, the level check below ends the call.
        useMainHand = AggroHelper.getEnchantment(world, player.getMainHandItem(),
                AggrofixEnchants.AGGROBAITING) > 0;

        if (player.getCooldowns().isOnCooldown(getHandItem(player))
                || getHandLevel(world, player) <= 0)
            return;

        var center = new Vec3(player.getX(), player.getY(), player.getZ());
        // A zero-size box at the player grown by baitRange on every side, so the search area is a
        // cube, not a sphere.
        var mobsInRange = world.getEntitiesOfClass(Mob.class, new AABB(center, center)
                        .inflate(AggrofixConfiguration.baitRange), e -> true);

        for (Mob mob : mobsInRange)
        {
            if (baitedCheck(mob, getHandLevel(world, player)))
            {
                var hate = mob.getPersistentData().getCompound("Hatred");
                double amount = AggrofixConfiguration.baitLevel;
                var attackerUID = player.getUUID().toString();

                // Bait adds baitLevel on top of any hatred the mob already holds for this player,
                // keyed by the player's UUID string.
                if (hate.contains(attackerUID))
                    amount += hate.getDouble(attackerUID);

                hate.putDouble(attackerUID, amount);

                // Baiting switches the mob's target at once, whatever hatred it holds for others.
                mob.setTarget(player);

                // Writing the compound back stores it even when the mob had no hatred tag yet.
                mob.getPersistentData().put("Hatred", hate);
            }
        }

        // The cooldown starts even when no mob in range matched.
        player.getCooldowns().addCooldown(getHandItem(player),
                AggrofixConfiguration.baitCooldown);
    }

    private static int getHandLevel (Level world, Player player) {
        return useMainHand ? AggroHelper.getEnchantment(world, player.getMainHandItem(),
                AggrofixEnchants.AGGROBAITING) : AggroHelper.getEnchantment(world, player.getOffhandItem(),
                AggrofixEnchants.AGGROBAITING);
    }

    private static Item getHandItem (Player player) {
        return (useMainHand ? player.getMainHandItem() : player.getOffhandItem()).getItem();
    }

    /**
     * With inclusive tiers, a level-3 bait checks aggrobait_1, aggrobait_2 and aggrobait_3, so a
     * mob tagged only aggrobait_2 is baited; otherwise only aggrobait_3 is checked and that mob is
     * skipped.
     */
    private static boolean baitedCheck (Mob entity, int baitLevel) {
        System.out.println(entity.getType());
        if (AggrofixConfiguration.inclusiveTiers) {
            for (var i = 1; i <= baitLevel; i++)
            {
                if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE,
                        ResourceLocation.tryBuild("aggrofix", "aggrobait_" + i))))
                {
                    return true;
                }
            }

            return false;
        }
        else {
            return entity.getType().is(TagKey.create(Registries.ENTITY_TYPE,
                    ResourceLocation.tryBuild("aggrofix", "aggrobait_" + baitLevel)));
        }
    }
}
