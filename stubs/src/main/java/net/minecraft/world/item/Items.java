// Stand-in for the game's Items: the potion bottle and the two brewing ingredients.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42589_ = new Item();
    public static final Item f_151056_ = new Item();
    public static final Item f_42451_ = new Item();
}
