/*
 * Bootstraps the plugin: on enable it writes config defaults, builds and registers the TNT and
 * button listeners, then binds the CannonFix and fire commands. It also owns state that other
 * classes reach through its getters, namely the TNT listener and the per-player map of last
 * pressed button locations that the button listener fills.
 */
package de.gartalix.plugin.cannonfix;

import de.gartalix.plugin.cannonfix.commands.CannonFixCommand;
import de.gartalix.plugin.cannonfix.commands.FireCommand;
import de.gartalix.plugin.cannonfix.listeners.ButtonPressListener;
import de.gartalix.plugin.cannonfix.listeners.TNTDropListener;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class CannonFix extends JavaPlugin {
    TNTDropListener tntDropListener;
    /**
     * Keyed by player name; each new press by the same player replaces the stored location.
     */
    HashMap<String, Location> lastButtonPressed = new HashMap<>();
    ButtonPressListener buttonPressListener;


    @Override
    public void onEnable() {
       loadConfig();
       registerEvents(Bukkit.getPluginManager());
       registerCommands();
    }
    void registerEvents(PluginManager pluginManager){
        tntDropListener = new TNTDropListener(getConfig().getBoolean("enabled"),this);
        buttonPressListener = new ButtonPressListener(this);

        pluginManager.registerEvents(tntDropListener, this);
        pluginManager.registerEvents(buttonPressListener,this);
    }
    void registerCommands(){
        getCommand("CannonFix").setExecutor(new CannonFixCommand(this));
        getCommand("fire").setExecutor(new FireCommand(this));
    }

    @Override
    public void onDisable() {
        HandlerList.unregisterAll(tntDropListener);
    }
    private void loadConfig(){
        // Copies defaults into the live config and saves it before the listeners are built and
        // read the enabled key.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public TNTDropListener getTntDropListener() {
        return tntDropListener;
    }

    public HashMap<String, Location> getLastButtonPressed() {
        return lastButtonPressed;
    }

    public ButtonPressListener getButtonPressListener() {
        return buttonPressListener;
    }

}
