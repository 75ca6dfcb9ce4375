// Bukkit stand-in
package org.bukkit.configuration.file;

import java.util.HashMap;

/**
 * Paths are flat keys; Bukkit splits them on dots.
 */
public class FileConfiguration extends HashMap<String, Object> {
    public FileConfiguration options() {
        return this;
    }
    public void copyDefaults(boolean copyDefaults) {
        // nothing to add: reloadConfig loads the defaults into the configuration, so saveConfig writes them
    }
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
    public void set(String path, Object value) {
        put(path, value);
    }
}
