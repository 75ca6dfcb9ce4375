// Bukkit stand-in
package org.bukkit.inventory;

public interface Inventory {
    void removeItem(ItemStack... items);
}
