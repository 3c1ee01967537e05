// Stand-in for Paper's Location.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {
    /**
     * Returns a new Location, whereas Bukkit's add changes and returns this one.
     */
    public Location add(double x, double y, double z) {
        return new Location(getWorld, this.x + x, this.y + y, this.z + z);
    }
}
