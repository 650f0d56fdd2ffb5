// Stand-in for the game's CompoundTag: named values, doubles and child compounds.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag child ? child : new CompoundTag();
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Double value ? value : 0;
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public CompoundTag getCompound(String key) {
        return m_128469_(key);
    }

    public void remove(String key) {
        m_128473_(key);
    }

    public void putDouble(String key, double value) {
        m_128347_(key, value);
    }

    public void put(String key, CompoundTag value) {
        m_128365_(key, value);
    }

    public boolean contains(String key) {
        return m_128441_(key);
    }

    public double getDouble(String key) {
        return m_128459_(key);
    }

    public Set<String> getAllKeys() {
        return m_128431_();
    }
}
