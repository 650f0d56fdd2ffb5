// Stand-in for the game's ResourceKey; here only registry keys are made.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
