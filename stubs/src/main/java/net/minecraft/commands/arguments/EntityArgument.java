// Stand-in for the game's EntityArgument: a token is @e (every entity of the level), a UUID or a display name.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91460_() {
        return new EntityArgument();
    }

    public static EntityArgument m_91449_() {
        return new EntityArgument();
    }

    @Override
    public String parse(String token) {
        return token;
    }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        List<Entity> found = context.getSource().getLevel().entities.stream()
                .filter(e -> selector.equals("@e") || selector.equals(e.m_20148_().toString()) || selector.equals(e.m_5446_().getString()))
                .toList();
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No entity was found");
        }
        return found;
    }

    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<? extends Entity> found = m_91461_(context, name);
        if (found.size() > 1) {
            throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
        }
        return found.iterator().next();
    }
}
