// Bukkit stand-in
package org.bukkit;

public enum Material {
    DISPENSER, TNT, STONE_BUTTON, WOOD_BUTTON
}
