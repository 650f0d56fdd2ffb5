package net.galbenia.aggrofix;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.galbenia.aggrofix.helper.HatredHelper;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.StandinServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * Boots the stand-in server for a test class (each class runs in its own JVM) with a config file
 * that the test writes, and reads the level as the tests need it. Test classes that extend it run
 * with the default config and a fresh level for each test.
 */
abstract class Host {
    private static final Path FOLDER = Path.of("target", "host");
    static StandinServer server;
    protected ServerLevel level;
    protected Player steve;

    @BeforeAll
    static void bootWithDefaults() throws Exception {
        boot("");
    }

    @BeforeEach
    void newLevel() throws Exception {
        config("");
        level = server.newLevel();
        steve = steve(level);
    }

    static StandinServer boot(String config) throws Exception {
        write(config);
        return server = StandinServer.boot(FOLDER);
    }

    /** Writes the config file and reloads it, as the game does when the file changes. */
    static void config(String config) throws Exception {
        write(config);
        server.reloadConfig();
    }

    private static void write(String config) throws Exception {
        Files.createDirectories(FOLDER.resolve("config"));
        Files.writeString(FOLDER.resolve("config").resolve("aggrofix-common.toml"), config);
    }

    /** Runs a command with the given permission level and returns every line it prints. */
    static List<String> command(ServerLevel level, int permission, String line) {
        List<String> out = new ArrayList<>();
        server.run(line, new CommandSourceStack(level, permission, out::add), out::add);
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> List<T> all(ServerLevel level, EntityType<? extends T> type) {
        return level.entities.stream().filter(e -> e.m_6095_() == type).map(e -> (T) e).toList();
    }

    static Player steve(ServerLevel level) {
        return Host.<Player>all(level, EntityType.f_20532_).get(0);
    }

    static double hatred(Mob mob, Entity hated) {
        return mob.getPersistentData().m_128469_(HatredHelper.hatredCompoundKey).m_128459_(hated.m_20148_().toString());
    }
}
