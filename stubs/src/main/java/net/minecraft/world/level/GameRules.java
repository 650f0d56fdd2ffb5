// Stand-in for the game's GameRules: rules registered once by name; each level holds a value per rule, its default until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class GameRules {
    private static final Set<String> NAMES = new HashSet<>();
    private final Map<Key<?>, Object> values = new HashMap<>();

    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        if (!NAMES.add(name)) {
            throw new IllegalStateException("Duplicate game rule registration for " + name);
        }
        return new Key<>(name, type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) {
        return (T) values.computeIfAbsent(key, k -> k.type().factory().get());
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public enum Category {
        MOBS
    }

    public record Key<T>(String name, Type<T> type) {
    }

    public record Type<T>(Supplier<T> factory) {
    }

    public static class BooleanValue {
        private boolean value;

        private BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        public boolean get() {
            return value;
        }

        /**
         * The game's setter also takes the server and runs the rule's change callback; this one
         * only stores the value.
         */
        public void set(boolean value) {
            this.value = value;
        }
    }
}
