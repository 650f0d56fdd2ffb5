// Stand-in for the game's Component: literal text, or a translation key rendered from the loaded language.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        // String.format throws on a bad pattern or missing argument; the game shows raw text.
        return String.format(LANGUAGE.getOrDefault(text, text), shown);
    }
}
