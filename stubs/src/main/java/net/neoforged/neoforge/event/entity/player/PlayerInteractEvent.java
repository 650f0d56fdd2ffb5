// Stand-in for NeoForge's PlayerInteractEvent; a Forge host never posts it.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    public abstract Player getEntity();

    public abstract static class RightClickItem extends PlayerInteractEvent {
    }
}
