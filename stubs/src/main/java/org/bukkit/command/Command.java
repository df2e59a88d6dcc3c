/*
 * Stand-in for the Bukkit API's command, handed to executors.
 */
package org.bukkit.command;

public abstract class Command {
}
