// Bukkit stand-in
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
    public static void broadcastMessage(String message) {
        // Prints only; Bukkit sends it to every online player.
        System.out.println(message);
    }
    /**
     * Not part of Bukkit: runs standard input lines as console commands, with one scheduler tick
     * after each line.
     */
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main")).newInstance();
        plugin.onEnable();
        CommandSender console = new CommandSender() {
            public String getName() {
                return "CONSOLE";
            }
            public boolean hasPermission(String permission) {
                return true;
            }
            public void sendMessage(String message) {
                System.out.println(message);
            }
        };
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().split(" ");
            Command command = plugin.getCommand(words[0]);
            if (command == null) {
                System.out.println("Unknown command");
            } else {
                command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            scheduler.tick();
        }
        plugin.onDisable();
    }
}
