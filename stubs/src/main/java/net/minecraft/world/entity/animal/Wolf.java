// Stand-in for the game's Wolf: a neutral mob.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class Wolf extends Mob implements NeutralMob {
    public Wolf(Level level) {
        super(EntityType.WOLF, level);
    }
}
