// Bukkit stand-in
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
    Block getBlockAt(Location location);
    <T extends Entity> T spawn(Location location, Class<T> type);
}
