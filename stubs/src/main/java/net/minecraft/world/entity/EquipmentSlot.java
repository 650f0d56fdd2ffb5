// Stand-in for the game's EquipmentSlot; the hands only.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
