/*
 * Stand-in for the Bukkit API's listener type.
 */
package org.bukkit.event;

public interface Listener {
}
