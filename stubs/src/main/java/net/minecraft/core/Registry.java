// Stand-in for the game's Registry.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    Optional<Holder.Reference<T>> getHolder(ResourceLocation location);
}
