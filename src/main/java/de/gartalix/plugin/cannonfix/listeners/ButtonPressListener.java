/*
 * Records where permitted players last right-clicked a stone or wooden button, storing the block
 * location in the plugin's shared map under the player's name.
 */
package de.gartalix.plugin.cannonfix.listeners;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import de.gartalix.plugin.cannonfix.CannonFix;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ButtonPressListener implements Listener {
    CannonFix plugin;

    public ButtonPressListener(CannonFix plugin) {
        this.plugin = plugin;
    }

    /**
     * Enum set used for fast membership checks against the two button types.
     */
    public static final ImmutableSet<Material> BUTTON_MATERIALS = Sets.immutableEnumSet(Material.STONE_BUTTON,Material.WOOD_BUTTON);
    public boolean isValid(final Material material) {
        return BUTTON_MATERIALS.contains(material);
    }

    @EventHandler
    public void handleButtonPress(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        // Only right-clicks on a block get past here, so the clicked block below is not null.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        Block block = event.getClickedBlock();
        if (isValid(block.getType())) {
            // Players without CannonFix.fire are ignored; a later press by the same player
            // overwrites the earlier entry.
            if (player.hasPermission("CannonFix.fire")){plugin.getLastButtonPressed().put(player.getName(),block.getLocation());}
        }
    }
}
