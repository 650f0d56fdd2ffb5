/*
 * Defines a Forge config with a bait section and an entity filter section, then copies the values
 * into public static fields on each config event so other classes can read plain fields. Aggrobait
 * reads the bait fields, AggrobaitingEnchantment reads maxBaitLevel, and the filter entries are
 * turned into a set of entity types. Static initializers run in textual order, so every define in
 * the block below happens before SPEC is built.
 */
package net.galbenia.aggrofix.configuration;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "aggrofix", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AggrofixConfiguration {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue INCLUSIVE_TIERS;
    private static final ForgeConfigSpec.IntValue MAX_BAIT_LEVEL;
    private static final ForgeConfigSpec.DoubleValue BAIT_LEVEL;
    private static final ForgeConfigSpec.BooleanValue SCALE_BAIT;
    private static final ForgeConfigSpec.IntValue BAIT_COOLDOWN;
    private static final ForgeConfigSpec.DoubleValue BAIT_RANGE;
    private static final ForgeConfigSpec.BooleanValue USE_WHITELIST;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ENTITY_LIST;

    static {
        // Each push opens a named section that holds the following defines until the matching pop.
        BUILDER.push("Aggrobait Configs");

        INCLUSIVE_TIERS = BUILDER
                .comment("Higher levels of Baiting will also bait lower levels")
                .define("inclusiveTiers",true);
        MAX_BAIT_LEVEL = BUILDER
                .comment("The max level of aggrobait Enchantment")
                .defineInRange("maxBaitLevel",5,0,255);
        BAIT_LEVEL = BUILDER
                .comment("The amount of aggro that aggrobait will apply")
                .defineInRange("baitLevel",5.0D,0.0D,Double.MAX_VALUE);
        SCALE_BAIT = BUILDER
                .comment("Should the amount of aggro scale with enchantment level")
                .define("scaleBait",true);
        BAIT_COOLDOWN = BUILDER
                .comment("The amount of Ticks Aggrobait will be on Cooldown")
                .defineInRange("baitCooldown",60,0,Integer.MAX_VALUE);
        BAIT_RANGE = BUILDER
                .comment("The distance in blocks that Aggrobait will work")
                .defineInRange("baitRange",64.0D,0.0D,512.0D);

        BUILDER.pop();

        BUILDER.push("White/Blacklist Configs");

        BUILDER.comment("Whitelist means only mobs in the list will use aggro calculations");
        BUILDER.comment("Blacklist means mobs in the list will not use aggro calculations");

        USE_WHITELIST = BUILDER
                .comment("false is blacklist and true is whitelist")
                .define("useWhitelist",false);

        ENTITY_LIST = BUILDER
                .comment("White/Blacklist depending on the setting above")
                .defineListAllowEmpty("entityList", List.of(), AggrofixConfiguration::validateEntity);

        BUILDER.pop();
    }

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These copies keep Java defaults (false, 0 and null) until onLoad first runs; entityList
     * stays null until a load with filtering on.
     */
    public static boolean inclusiveTiers;
    public static int maxBaitLevel;
    public static double baitLevel;
    public static boolean scaleBait;
    public static int baitCooldown;
    public static double baitRange;
    public static boolean filterEnabled;
    public static boolean useWhitelist;
    public static Set<EntityType<?>> entityList;

    private static boolean validateEntity(final Object obj)
    {
        // Accepts only a string naming an entity type present in the registry.
        return obj instanceof String entityType && ForgeRegistries.ENTITY_TYPES.containsKey(ResourceLocation.parse(entityType));
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent configEvent){
        // Runs for any ModConfigEvent of this mod without checking which config fired and rereads
        // every value, so a reload updates the fields too.
        inclusiveTiers = INCLUSIVE_TIERS.get();
        maxBaitLevel = MAX_BAIT_LEVEL.get();
        baitLevel = BAIT_LEVEL.get();
        scaleBait = SCALE_BAIT.get();
        baitCooldown = BAIT_COOLDOWN.get();
        baitRange = BAIT_RANGE.get();
        useWhitelist = USE_WHITELIST.get();

        // An empty blacklist filters nothing, so filtering is skipped then
        filterEnabled = useWhitelist || !ENTITY_LIST.get().isEmpty();

        // A whitelist keeps filtering on even when the list is empty, in which case entityList
        // becomes an empty set.
        if(filterEnabled) {
            // Each name is looked up in the registry again, and collecting into a set drops
            // duplicates, so a name listed twice yields one entry.
            entityList = ENTITY_LIST.get().stream()
                    .map(entityType -> ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(entityType)))
                    .collect(Collectors.toSet());
        }
    }
}
