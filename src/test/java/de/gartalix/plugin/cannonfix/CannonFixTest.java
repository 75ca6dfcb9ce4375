/*
 * Drives the plugin through commands and events on mocked Bukkit objects. JUnit gives each test a
 * new CannonFix instance, enabled with the saved config file deleted and disabled afterwards.
 * Events reach the plugin's listeners through Bukkit.getPluginManager().callEvent. Scheduled tasks
 * run only when a test calls Bukkit.getScheduler().tick(), one tick per call. The player mock
 * holds every permission unless a test overrides one.
 */
package de.gartalix.plugin.cannonfix;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Dispenser;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Button;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CannonFixTest {
    CannonFix plugin = new CannonFix();
    Player player = mock(Player.class);
    World world = mock(World.class);

    @Before
    public void enable() {
        // Deleting the file makes reloadConfig use only the bundled config.yml, so values written
        // there by an earlier run are not read back.
        new File("plugins/CannonFix/config.yml").delete();
        plugin.onEnable();
        when(player.hasPermission(anyString())).thenReturn(true);
    }

    @After
    public void disable() {
        plugin.onDisable();
    }

    @Test
    public void cannonFixCommandDisablesReloadsAndChecks() {
        // Command names are looked up case-insensitively, so the capitalisation here does not
        // matter.
        Command command = plugin.getCommand("CannonFix");
        command.execute(player, "cannonfix", "disable");
        command.execute(player, "cannonfix", "reload");
        command.execute(player, "cannonfix", "check");
        // Reporting Disabled after the reload requires the disabled state to survive reloading the
        // configuration.
        verify(player).sendMessage("§7[CannonFix] is §cDisabled!");
        // Revoking only this one node must be enough to make enable refuse, so enable is expected
        // to be guarded by CannonFix.reload.
        when(player.hasPermission("CannonFix.reload")).thenReturn(false);
        command.execute(player, "cannonfix", "enable");
        verify(player).sendMessage("§cLacking permissions");
    }

    @Test
    public void dispensedTntIsPrimedInFrontAndTakenFromTheDispenser() {
        Block dispenser = mock(Block.class);
        Block below = mock(Block.class);
        Dispenser state = mock(Dispenser.class);
        Inventory inventory = mock(Inventory.class);
        BlockDispenseEvent event = mock(BlockDispenseEvent.class);
        ItemStack tnt = new ItemStack(Material.TNT);
        when(dispenser.getType()).thenReturn(Material.DISPENSER);
        when(dispenser.getState()).thenReturn(state);
        when(dispenser.getWorld()).thenReturn(world);
        // The dispenser faces DOWN, so the block below is the one in front of it. Its Y of 63 must
        // become 63 + 0.5 = 63.5 in the spawn location.
        when(dispenser.getRelative(BlockFace.DOWN, 1)).thenReturn(below);
        when(below.getY()).thenReturn(63);
        when(state.getData()).thenReturn(new org.bukkit.material.Dispenser(BlockFace.DOWN));
        when(state.getInventory()).thenReturn(inventory);
        when(world.spawn(any(), eq(TNTPrimed.class))).thenReturn(mock(TNTPrimed.class));
        when(event.getBlock()).thenReturn(dispenser);
        when(event.getItem()).thenReturn(tnt);
        Bukkit.getPluginManager().callEvent(event);
        // The normal dispense must be cancelled, with the plugin spawning the primed TNT itself.
        verify(event).setCancelled(true);
        verify(world).spawn(argThat(location -> location.y == 63.5), eq(TNTPrimed.class));
        // The TNT is taken from the inventory by a scheduled task, so removal is only checked
        // after one tick has run it.
        Bukkit.getScheduler().tick();
        verify(inventory).removeItem(tnt);
        plugin.getTntDropListener().setEnabled(false);
        Bukkit.getPluginManager().callEvent(event);
        // A plain verify means exactly one call, so across both events there must be a single
        // spawn: none after the listener was disabled.
        verify(world).spawn(any(), eq(TNTPrimed.class));
    }

    @Test
    public void fireCommandPressesTheLastButtonAgain() {
        Command fire = plugin.getCommand("fire");
        fire.execute(player, "fire");
        verify(player).sendMessage("§7[CannonFix] §cPress a button first!");
        Block block = mock(Block.class);
        BlockState state = mock(BlockState.class);
        Button button = new Button();
        PlayerInteractEvent event = mock(PlayerInteractEvent.class);
        when(block.getType()).thenReturn(Material.STONE_BUTTON);
        when(block.getState()).thenReturn(state);
        when(block.getLocation()).thenReturn(new org.bukkit.Location(world, 1, 2, 3));
        // Any location resolves to this block, so the location recorded from the click leads fire
        // back to the same mocked button.
        when(world.getBlockAt(any())).thenReturn(block);
        when(state.getData()).thenReturn(button);
        when(event.getPlayer()).thenReturn(player);
        when(event.getAction()).thenReturn(Action.RIGHT_CLICK_BLOCK);
        when(event.getClickedBlock()).thenReturn(block);
        // Dispatching the right-click is expected to record this block's location for the player,
        // which the second fire relies on.
        Bukkit.getPluginManager().callEvent(event);
        fire.execute(player, "fire");
        assertTrue(button.isPowered());
        // The release was scheduled with a delay of 20, and each tick subtracts one, so it runs on
        // the 20th tick, when 20 - 20 = 0.
        for (int tick = 0; tick < 20; tick++) {
            Bukkit.getScheduler().tick();
        }
        assertFalse(button.isPowered());
        // The press and the release each call update once, giving two.
        verify(state, times(2)).update();
    }
}
