/*
 * Starts the plug-in: when enabled it opens the database from the url, username and password
 * config keys, builds the rank, permission and inheritance managers, and registers itself for join
 * events. Each joining player goes first to the permission manager and then to the inheritance
 * manager. Other classes reach the connection and the managers through the static getInstance, so
 * they only work once onEnable has run.
 */
package me.ethan.nebula;

import me.ethan.nebula.mysql.MySQL;
import me.ethan.nebula.rank.InheritanceManager;
import me.ethan.nebula.rank.PermissionManager;
import me.ethan.nebula.rank.RankManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Nebula extends JavaPlugin implements Listener {

    private static Nebula instance;
    private MySQL mySQL;
    private RankManager rankManager;
    private PermissionManager permissionManager;
    private InheritanceManager inheritanceManager;

    @Override
    public void onEnable() {
        // Assigned before the managers are built, so that code reaching the plug-in through
        // getInstance, such as RankManager's query, finds it set.
        instance = this;
        mySQL = new MySQL(getConfig().getString("url"), getConfig().getString("username"), getConfig().getString("password"));
        rankManager = new RankManager();
        permissionManager = new PermissionManager();
        inheritanceManager = new InheritanceManager();
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        permissionManager.clear();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        permissionManager.addPermissions(event.getPlayer());
        inheritanceManager.addInheritance(event.getPlayer());
    }

    public static Nebula getInstance() {
        return instance;
    }

    public MySQL getMySQL() {
        return mySQL;
    }

    public RankManager getRankManager() {
        return rankManager;
    }

    public PermissionManager getPermissionManager() {
        return permissionManager;
    }

    public InheritanceManager getInheritanceManager() {
        return inheritanceManager;
    }
}
