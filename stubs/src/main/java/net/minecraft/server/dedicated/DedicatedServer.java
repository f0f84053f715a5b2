// Stands in for Minecraft's dedicated server in this project: loads the mods as Forge does, starts the server in
// the game folder run/ and takes console lines until "stop" or the end of input. The README lists the actions.
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class DedicatedServer extends MinecraftServer {
    private DedicatedServer(Path gameDir) {
        super(gameDir);
    }

    public static DedicatedServer start(Path gameDir) throws Exception {
        ModLoader.loadMods(gameDir);
        DedicatedServer server = new DedicatedServer(gameDir);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        DedicatedServer server = start(Path.of("run"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.isBlank()) server.handle(line.trim());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" +");
        // Here tp, gamemode, give and the other action words act on players directly instead of
        // running Minecraft's commands of those names; other lines go to the dispatcher.
        switch (words[0]) {
            case "tick" -> {
                // Ticks run back to back with no pause; Minecraft paces them at 20 a second.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
            }
            case "tabs" -> tabs();
            case "join" -> {
                if (words.length > 3) m_6846_().login(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                else m_6846_().login(words[1], null, null);
            }
            case "leave", "as", "tp", "gamemode", "give", "use", "respawn", "show" -> {
                ServerPlayer player = m_6846_().get(words[1]);
                if (player == null) System.out.println("No player named " + words[1]);
                else handle(player, words, line);
            }
            default -> command(null, line);
        }
    }

    private void handle(ServerPlayer player, String[] words, String line) throws Exception {
        switch (words[0]) {
            case "leave" -> m_6846_().logout(player);
            case "as" -> command(player, line.split(" +", 3)[2]);
            case "tp" -> {
                // Only x and z are set; Minecraft's tp takes x, y and z.
                player.x = Double.parseDouble(words[2]);
                player.z = Double.parseDouble(words[3]);
            }
            case "gamemode" -> player.setGameMode(words[2]);
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.entries.get(words[2]);
                if (item == null) System.out.println("Unknown item " + words[2]);
                else player.m_150109_().m_36054_(new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1));
            }
            case "use" -> {
                ItemStack[] items = player.m_150109_().items;
                // Always uses the first inventory slot and calls m_5922_ at once, storing its
                // result; in Minecraft players use the held item, and drinking takes time.
                if (items[0] != null && !items[0].m_41619_()) items[0] = items[0].item.m_5922_(items[0], player.m_284548_(), player);
            }
            case "respawn" -> m_6846_().respawn(player);
            default -> show(player);
        }
    }

    /** Runs a command as a player with level 0, or as the console (player null) with level 4. */
    private void command(ServerPlayer player, String line) {
        CommandSourceStack source = new CommandSourceStack(this, player, player == null ? 4 : 0);
        try {
            commands.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.m_288197_(() -> Component.m_237113_(e.getMessage()), false);
        }
    }

    private void show(ServerPlayer player) {
        System.out.println(player.m_7755_().getString() + " at " + player.x + " " + player.z + ", " + player.gameMode);
        for (MobEffectInstance effect : player.effects.values()) {
            System.out.println("  effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect.effect) + " amplifier "
                    + effect.amplifier + ", " + effect.duration + " ticks left");
        }
        for (ServerBossEvent bar : player.bossBars) {
            System.out.println("  boss bar " + bar.name.getString() + ", " + bar.color + ", " + bar.progress);
        }
        for (ItemStack stack : player.m_150109_().items) {
            if (stack != null && !stack.m_41619_()) System.out.println("  item " + stack.item.m_7626_(stack).getString() + " x" + stack.count);
        }
        System.out.println("  data " + player.getPersistentData());
    }

    private void tabs() {
        for (String key : List.of(CreativeModeTabs.f_256968_, CreativeModeTabs.f_256839_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            ModLoadingContext.get().modEventBus.post(event);
            System.out.println(key + ": " + ids(event.items));
        }
        Registries.f_279569_.entries.forEach((id, tab) -> System.out.println(id + " \"" + tab.title.getString()
                + "\", icon " + ForgeRegistries.ITEMS.getKey(tab.icon.get().item) + ": " + ids(tab.displayItems())));
    }

    private static List<String> ids(List<Item> items) {
        return items.stream().map(ForgeRegistries.ITEMS::getKey).toList();
    }
}
