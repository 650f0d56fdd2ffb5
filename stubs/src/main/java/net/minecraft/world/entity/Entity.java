// Stand-in for the game's Entity: a type, a level, a position, a UUID and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void discard() {
        level.entities.remove(this);
    }

    /**
     * A literal type name; the game gives a translatable type name or custom name.
     */
    public Component m_5446_() {
        return Component.literal(type.getName());
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    /**
     * A zero-size box at the position; the game sizes it by the entity's dimensions.
     */
    public AABB m_20191_() {
        Vec3 position = new Vec3(x, y, z);
        return new AABB(position, position);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20238_(Vec3 point) {
        return point.distanceToSqr(new Vec3(x, y, z));
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public UUID getUUID() {
        return m_20148_();
    }

    public Level level() {
        return m_9236_();
    }

    public EntityType<?> getType() {
        return m_6095_();
    }

    public double getX() {
        return m_20185_();
    }

    public double getY() {
        return m_20186_();
    }

    public double getZ() {
        return m_20189_();
    }
}
