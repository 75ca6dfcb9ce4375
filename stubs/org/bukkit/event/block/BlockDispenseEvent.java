// Bukkit stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public interface BlockDispenseEvent {
    Block getBlock();
    ItemStack getItem();
    void setCancelled(boolean cancelled);
}
