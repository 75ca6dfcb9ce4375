// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();
    BlockState getState();
    Block getRelative(BlockFace face, int distance);
    World getWorld();
    Location getLocation();
    int getX();
    int getY();
    int getZ();
}
