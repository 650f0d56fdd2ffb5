// Stand-in for the game's ServerLevel: entities found by UUID and a clock that ticks.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public Entity getEntity(UUID uuid) {
        return m_8791_(uuid);
    }

    public void tick() {
        gameTime++;
    }
}
