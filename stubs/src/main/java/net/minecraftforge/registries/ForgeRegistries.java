// Stand-in for Forge's ForgeRegistries; the entity types are the game's own.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>("attribute");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>("enchantment");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>("mob_effect");
    public static final IForgeRegistry<Potion> POTIONS = new IForgeRegistry<>("potion");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_type");
    public static final List<IForgeRegistry<?>> ALL = List.of(ATTRIBUTES, ENCHANTMENTS, MOB_EFFECTS, POTIONS, ENTITY_TYPES);

    static {
        // Only entity types are prefilled here; Forge's other listed registries also hold the
        // game's own entries.
        EntityType.VANILLA.forEach(type -> ENTITY_TYPES.register(type.getId(), type));
    }
}
