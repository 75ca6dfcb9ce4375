// Bukkit stand-in
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Dispenser {
    private final BlockFace facing;
    public Dispenser(BlockFace facing) {
        this.facing = facing;
    }
    public BlockFace getFacing() {
        return facing;
    }
}
