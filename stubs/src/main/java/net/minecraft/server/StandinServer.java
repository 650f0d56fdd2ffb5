// The stand-in server: loads the mod from its classpath root as a Forge server does, builds a level and runs console commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class StandinServer {
    private static StandinServer instance;

    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final IEventBus modBus = new EventBus();
    private final Path configFile;
    private final ForgeConfigSpec spec;

    public static synchronized StandinServer boot(Path folder) throws Exception {
        if (instance == null) {
            instance = new StandinServer(folder);
        }
        return instance;
    }

    private StandinServer(Path folder) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        // Only the first [[mods]] entry is read and loaded, whereas Forge loads every mod that
        // mods.toml lists.
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        String modId = mods.get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(root::relativize).map(Path::toString).filter(f -> f.endsWith(".class"))
                    .<Class<?>>map(f -> load(f.substring(0, f.length() - 6).replace('/', '.'), false, loader)).toList();
        }

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            }
        }
        for (Class<?> type : classes) {
            // Every class with this annotation is registered, whatever its modid or dist; Forge
            // skips subscribers that belong to another mod or another side.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                load(type.getName(), true, loader);
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these four registries get a RegisterEvent here, while Forge posts one for each
        // registry.
        for (var registry : List.of(ForgeRegistries.ATTRIBUTES, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.POTIONS)) {
            modBus.post(new RegisterEvent(registry));
        }

        configFile = folder.resolve("config").resolve(modId + "-common.toml");
        spec = context.configs.get(ModConfig.Type.COMMON);
        readConfig();
        modBus.post(new ModConfigEvent.Loading());

        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runWork();
        modBus.post(new EntityAttributeModificationEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        try (Reader reader = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    private static Class<?> load(String name, boolean initialize, ClassLoader loader) {
        try {
            return Class.forName(name, initialize, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void readConfig() {
        spec.load(new TomlParser().parse(configFile, FileNotFoundAction.READ_NOTHING));
    }

    public void reloadConfig() {
        readConfig();
        modBus.post(new ModConfigEvent.Reloading());
    }

    public ServerLevel newLevel() {
        ServerLevel level = new ServerLevel();
        level.spawn(new Player(level, "Steve"), 0, 64, 0);
        level.spawn(new Monster(EntityType.ZOMBIE, level), 3, 64, 0);
        level.spawn(new Monster(EntityType.ZOMBIE, level), 0, 64, -5);
        level.spawn(new Monster(EntityType.SKELETON, level), -4, 64, 2);
        level.spawn(new Wolf(level), 2, 64, 2);
        level.spawn(new Mob(EntityType.PIG, level), -2, 64, -2);
        level.spawn(new Entity(EntityType.ITEM, level), 1, 64, 1);
        level.spawn(new Monster(EntityType.ZOMBIE, level), 100, 64, 0);
        return level;
    }

    public void run(String line, CommandSourceStack source, Consumer<String> output) {
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            output.accept(e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        StandinServer server = boot(Path.of(args.length > 0 ? args[0] : "."));
        CommandSourceStack console = new CommandSourceStack(server.newLevel(), 4, System.out::println);
        System.out.println("Stand-in server started; type a command, or stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                server.run(line, console, System.out::println);
            }
        }
    }
}
