// Bukkit stand-in
package org.bukkit.material;

public class Button {
    private boolean powered;
    public boolean isPowered() {
        return powered;
    }
    public void setPowered(boolean powered) {
        this.powered = powered;
    }
}
