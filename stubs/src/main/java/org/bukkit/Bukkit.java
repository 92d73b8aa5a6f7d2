// Stand-in for the Bukkit server API
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static final Map<UUID, Player> players = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    // Enables the plug-in that plugin.yml names
    public static JavaPlugin enable() throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new FileConfiguration("plugin.yml").getString("main")).newInstance();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Bukkit has no such method: it simulates a login by recording the player and firing
     * PlayerJoinEvent to the registered listeners.
     */
    public static Player join(UUID uuid) throws Exception {
        Player player = new Player(uuid);
        players.put(uuid, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable();
        for (String uuid : args) {
            System.out.println(uuid + " " + join(UUID.fromString(uuid)).getPermissions());
        }
        plugin.onDisable();
    }
}
