/*
 * Handles the CannonFix command, which takes a single subcommand argument. Enable, disable and
 * reload need the CannonFix.reload permission, check needs CannonFix.check, and anything else
 * prints help. Enable and disable go through the TNT listener's setter, which writes the flag into
 * the config that check and the dispense handler both read.
 */
package de.gartalix.plugin.cannonfix.commands;

import de.gartalix.plugin.cannonfix.CannonFix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CannonFixCommand implements CommandExecutor {
    CannonFix plugin;
    public CannonFixCommand(CannonFix plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No arguments shows help and returns true, so the server prints no usage text.
        if (args.length == 0){
            sendHelp(sender);
            return true;
        }
        // Two or more arguments skip the switch and return true with no message.
        if (args.length == 1){
            // Matching ignores case, so ENABLE and Enable both reach the enable case.
            switch (args[0].toLowerCase()){
                case "enable":
                    if (sender.hasPermission("CannonFix.reload")){
                        sender.sendMessage("§7[CannonFix] is now §aEnabled!");
                        // The setter also saves and reloads the config, so a later check reports
                        // the new value.
                        plugin.getTntDropListener().setEnabled(true);
                        break;
                    }else {
                        sender.sendMessage("§cLacking permissions");
                        return true;
                    }
                case "disable":
                    if (sender.hasPermission("CannonFix.reload")){
                        sender.sendMessage("§7[CannonFix] is now §cDisabled!");
                        plugin.getTntDropListener().setEnabled(false);
                        break;
                    }else {
                        sender.sendMessage("§cLacking permissions");
                        return true;
                    }

                case "reload":
                    if (sender.hasPermission("CannonFix.reload")){
                        // Rereads the config file from disk; the dispense handler reads the
                        // enabled key on every event, so a hand-edited value applies at once.
                        plugin.reloadConfig();
                        sender.sendMessage("§7[CannonFix] §aReloaded Config!");
                        break;
                    }else {
                        sender.sendMessage("§cLacking permissions");
                        return true;
                    }
                case "check":
                    // Reports the config value rather than the listener's field.
                    if (sender.hasPermission("CannonFix.check")){
                        if (plugin.getConfig().getBoolean("enabled")){
                            sender.sendMessage("§7[CannonFix] is §aEnabled!");
                            break;
                        }else {
                            sender.sendMessage("§7[CannonFix] is §cDisabled!");
                            break;
                        }
                    }else {
                        sender.sendMessage("§cLacking permissions");
                        break;
                    }

                default:
                    sendHelp(sender);
                    break;
            }
        }
        return true;
    }
    private void sendHelp(CommandSender sender){
        sender.sendMessage("§6---------[CannonFix] 1/1---------");
        sender.sendMessage("§7/CannonFix <enable/disable> - §8Enables or disables the tnt fix");
        sender.sendMessage("§7/CannonFix reload - §8Reloads the config");
        sender.sendMessage("§7/CannonFix check - §8Tells if the plugin is enabled or disabled");
    }
}
