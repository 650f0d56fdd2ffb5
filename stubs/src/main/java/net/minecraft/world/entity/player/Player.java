// Stand-in for the game's Player: a named living entity with item cooldowns and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final String name;
    private final ItemCooldowns cooldowns = new ItemCooldowns(this);
    private final Abilities abilities = new Abilities();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    @Override
    public Component m_5446_() {
        return Component.literal(name);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public ItemCooldowns getCooldowns() {
        return m_36335_();
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Abilities getAbilities() {
        return m_150110_();
    }

    /**
     * The game fires RightClickItem during server item use after this cooldown check and then uses
     * the item; this stub only posts the event.
     */
    public void useItem(EquipmentSlot hand) {
        if (!cooldowns.isOnCooldown(getItemBySlot(hand).m_41720_())) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this));
        }
    }
}
