// Stand-in for the game's EntityType: an id, a display name, the attributes it is given, its tags read from data/*/tags/entity_types.
package net.minecraft.world.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>("player", "Player");
    public static final EntityType<Monster> ZOMBIE = new EntityType<>("zombie", "Zombie");
    public static final EntityType<Monster> SKELETON = new EntityType<>("skeleton", "Skeleton");
    public static final EntityType<Wolf> WOLF = new EntityType<>("wolf", "Wolf");
    public static final EntityType<Mob> PIG = new EntityType<>("pig", "Pig");
    public static final EntityType<Entity> ITEM = new EntityType<>("item", "Item");
    public static final List<EntityType<?>> VANILLA = List.of(f_20532_, ZOMBIE, SKELETON, WOLF, PIG, ITEM);
    private static final Map<TagKey<EntityType<?>>, List<String>> TAGS = new HashMap<>();

    public final Set<Attribute> attributes = new HashSet<>();
    private final ResourceLocation id;
    private final String name;

    private EntityType(String path, String name) {
        this.id = new ResourceLocation("minecraft", path);
        this.name = name;
    }

    public ResourceLocation getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return TAGS.computeIfAbsent(tag, EntityType::readTag).contains(id.toString());
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return m_204039_(tag);
    }

    /**
     * Reads only the first such file on the classpath and its plain string values; unlike the game
     * it neither merges packs nor resolves #tag references, and an object entry makes getAsString
     * throw.
     */
    private static List<String> readTag(TagKey<EntityType<?>> tag) {
        String file = "data/" + tag.location().namespace() + "/tags/entity_types/" + tag.location().path() + ".json";
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file);
        List<String> values = new ArrayList<>();
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return values;
    }
}
