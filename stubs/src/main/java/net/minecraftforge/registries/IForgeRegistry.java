// Stand-in for Forge's IForgeRegistry: entries by id; also the game's view of the same registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> implements Registry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    IForgeRegistry(String name) {
        this.registryKey = new ResourceKey<>(new ResourceLocation(name));
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return registryKey;
    }

    public void register(ResourceLocation id, V value) {
        // Registration is accepted at any time here; Forge's registries refuse new entries once
        // frozen after loading.
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public V getValue(ResourceLocation id) {
        return entries.get(id);
    }

    @Override
    public Optional<Holder.Reference<V>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(entries.get(id)).map(Holder.Reference::new);
    }
}
