// Stand-in for the game's Abilities: f_35937_ (instabuild, Mojang's name of the same field) marks creative mode.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
    public boolean instabuild;
}
