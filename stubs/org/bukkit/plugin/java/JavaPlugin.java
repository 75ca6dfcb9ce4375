// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
    private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private FileConfiguration config;

    {
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command());
        }
    }
    public void onEnable() {
    }
    public void onDisable() {
    }
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
    public void reloadConfig() {
        config = new FileConfiguration();
        config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                // File values replace defaults key by key at the top level only, so a nested
                // section in the file hides the whole default section, unlike Bukkit's per-path
                // defaults.
                config.putAll(new Yaml().load(reader));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(configFile)) {
            writer.write(new Yaml().dumpAsMap(config));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public Command getCommand(String name) {
        return commands.get(name);
    }
}
