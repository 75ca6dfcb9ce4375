/*
 * Re-presses, for the sender, the button they last pressed. It reads the location the plugin
 * stored under the sender's name and checks that the block there is still a type the button
 * listener accepts. It then powers the button through its block state and schedules the release 20
 * ticks later, which is about one second of game time.
 */
package de.gartalix.plugin.cannonfix.commands;

import de.gartalix.plugin.cannonfix.CannonFix;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.material.Button;

public class FireCommand implements CommandExecutor {
    CannonFix plugin;
    public FireCommand(CannonFix plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Location location = plugin.getLastButtonPressed().get(sender.getName());
        // A null entry means no press was recorded under this sender's name. The type check also
        // rejects a location whose block is no longer a valid button.
        if (location == null || !plugin.getButtonPressListener().isValid(location.getBlock().getType())){
            sender.sendMessage("§7[CannonFix] §cPress a button first!");
            return true;
        }
        BlockState state = location.getBlock().getState();
        Button button = (Button) state.getData();
        button.setPowered(true);
        state.update();
        Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                button.setPowered(false);
                state.update();
            }
        }, 20L);
        sender.sendMessage("§7[CannonFix] §aFired!");
        return true;
    }
}
