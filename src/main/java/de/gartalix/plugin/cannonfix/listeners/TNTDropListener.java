/*
 * Replaces TNT fired from a dispenser with a primed TNT entity spawned in the block the dispenser
 * faces. The handler cancels the normal dispense and schedules removal of the item from the
 * dispenser one tick later. It then resolves the facing from the block's legacy material data and
 * gives the TNT a small upward push. Whether it acts is read from the config's enabled key on each
 * event, and setEnabled rewrites and saves that key.
 */
package de.gartalix.plugin.cannonfix.listeners;

import de.gartalix.plugin.cannonfix.CannonFix;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.util.Vector;

public class TNTDropListener implements Listener {
    private boolean enabled;
    private CannonFix plugin;
    public TNTDropListener(boolean enabled, CannonFix plugin){
        this.enabled = enabled;
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void handleTNTdrop(BlockDispenseEvent event){
        // All three must hold: the config is enabled, the source block is a dispenser and the
        // dispensed item is TNT.
        if (plugin.getConfig().getBoolean("enabled") && Material.DISPENSER.equals(event.getBlock().getType()) && event.getItem().getType().equals(Material.TNT)){
            event.setCancelled(true);
            Block dispenser = event.getBlock();
            Dispenser dispenserState = (Dispenser) dispenser.getState();
            // Removes the dispensed item from the dispenser one tick after this cancelled event,
            // on the main server thread.
            Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                @Override
                public void run() {
                    dispenserState.getInventory().removeItem(event.getItem());
                }
            }, 1L);

            /**
             * this whole switch and delegation should find out the facing direction of the dispenser and adjusts the spawn of tnt respectfully
             */
            Block facing;

            switch (getFacing(event.getBlock())){
                case DOWN:
                    facing = dispenser.getRelative(BlockFace.DOWN,1);
                    break;
                case UP:
                    facing = dispenser.getRelative(BlockFace.UP,1);
                    break;
                case EAST:
                    facing = dispenser.getRelative(BlockFace.EAST,1);
                    break;
                case WEST:
                    facing = dispenser.getRelative(BlockFace.WEST,1);
                    break;
                case NORTH:
                    facing = dispenser.getRelative(BlockFace.NORTH,1);
                    break;
                case SOUTH:
                    facing = dispenser.getRelative(BlockFace.SOUTH,1);
                    break;
                default:
                    Bukkit.broadcastMessage("default");
                    // Any other facing uses the dispenser's own block as the spawn spot and
                    // broadcasts a message to all players.
                    facing = dispenser.getRelative(BlockFace.SELF,1);
                    break;
            }
            // Centres the spawn in the target block; a dispenser at (10,64,-3) facing EAST targets
            // (11,64,-3) and spawns at (11.5,64.5,-2.5).
            Location location = new Location(dispenser.getWorld(),facing.getX()+0.5,facing.getY()+0.5,facing.getZ()+0.5);
            Entity primedTNT = dispenser.getWorld().spawn(location, TNTPrimed.class);
            // Upward push of 0.2 with no sideways part, so the TNT does not travel in the facing
            // direction.
            primedTNT.setVelocity(new Vector(0,0.2,0));
        }
    }

    private BlockFace getFacing(Block dispenser){
        BlockState state = dispenser.getState();
        org.bukkit.material.Dispenser dispenserData = (org.bukkit.material.Dispenser) state.getData();
        return dispenserData.getFacing();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Saves and then reloads the config so that the dispense handler, which reads the config and
     * not this field, sees the new value.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        plugin.getConfig().set("enabled", enabled);
        plugin.saveConfig();
        plugin.reloadConfig();
    }
}
