/*
 * Registers an "aggro" command whose "add" and "set" branches each take attackers, then a victim,
 * then an optional level of at least 0 that defaults to 10. Every branch calls executeAggro, which
 * changes each valid attacker's aggro toward the victim through HatredHelper and reports one
 * message per attacker.
 */
package net.galbenia.aggrofix.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galbenia.aggrofix.helper.HatredHelper;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AggroCommand {

    /**
     * isAdd picks HatredHelper.addAggro or setAggro. A non-living victim rejects the whole call,
     * while attackers are checked one by one, so a bad attacker only gets its own error and the
     * loop goes on.
     */
    private static int executeAggro(CommandContext<CommandSourceStack> args, int level, boolean isAdd) throws CommandSyntaxException {
        if (EntityArgument.m_91452_(args, "victim") instanceof LivingEntity target) {
            for (Entity entity : EntityArgument.m_91461_(args, "attackers")) {
                // Only a Mob that is also an Enemy or a NeutralMob is accepted; any other entity,
                // even a Mob that is neither, takes the error branch.
                if (entity instanceof Mob mob && (mob instanceof Enemy || mob instanceof NeutralMob)) {
                    double hate = isAdd ? HatredHelper.addAggro(target,mob,level) : HatredHelper.setAggro(target,mob,level);
                    // The message takes the mob, the value returned by HatredHelper and the
                    // victim, in that order; the lambda can capture hate because it is an
                    // effectively final local.
                    args.getSource().m_288197_(() -> Component.m_237110_("commands.aggrofix.aggro_success", mob.m_5446_(), hate, target.m_5446_()), false);
                } else {
                    args.getSource().m_81352_(Component.m_237110_("commands.aggrofix.invalid_attacker", entity.m_5446_()));
                }
            }
        } else {
            args.getSource().m_81352_(Component.m_237110_("commands.aggrofix.invalid_victim", EntityArgument.m_91452_(args, "victim").m_5446_()));
        }
        // The result is 0 no matter how many attackers were changed.
        return 0;
    }

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("aggro")
                        .requires(p -> p.m_6761_(2))
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("attackers", EntityArgument.m_91460_())
                                        .then(Commands.m_82129_("victim", EntityArgument.m_91449_())
                                                .executes(s -> executeAggro(s, 10, true))
                                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(0))
                                                .executes(s -> executeAggro(s, IntegerArgumentType.getInteger(s, "level"), true))))))
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("attackers", EntityArgument.m_91460_())
                                        .then(Commands.m_82129_("victim", EntityArgument.m_91449_())
                                                .executes(s -> executeAggro(s, 10, false))
                                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(0))
                                                .executes(s -> executeAggro(s, IntegerArgumentType.getInteger(s, "level"), false))))))
        );
    }
}
