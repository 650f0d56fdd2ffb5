// Stand-in for the game's ItemCooldowns: per item, the game time when its cooldown ends.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class ItemCooldowns {
    private final Map<Item, Long> ends = new HashMap<>();
    private final Player owner;

    public ItemCooldowns(Player owner) {
        this.owner = owner;
    }

    /**
     * Timed by level game time; the game's cooldowns count their own ticks.
     */
    public void m_41524_(Item item, int ticks) {
        ends.put(item, owner.m_9236_().getGameTime() + ticks);
    }

    public void addCooldown(Item item, int ticks) {
        m_41524_(item, ticks);
    }

    public boolean m_41519_(Item item) {
        return ends.getOrDefault(item, 0L) > owner.m_9236_().getGameTime();
    }

    public boolean isOnCooldown(Item item) {
        return m_41519_(item);
    }
}
