// Stand-in for the game's CommandSourceStack: who runs a command, at which permission level, where its replies go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final ServerLevel level;
    private final int permissionLevel;
    private final Consumer<String> output;

    public CommandSourceStack(ServerLevel level, int permissionLevel, Consumer<String> output) {
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * The game also broadcasts the message to operators when allowLogging is true; here that flag
     * is ignored.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        output.accept(message.get().getString());
    }

    public void m_81352_(Component message) {
        output.accept(message.getString());
    }
}
