// Stand-in for the Bukkit server API
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class Player {

    private final UUID uuid;
    private final PermissionAttachment permissions = new PermissionAttachment();

    public Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    /**
     * One shared map; Bukkit adds a new one per call.
     */
    public PermissionAttachment addAttachment(JavaPlugin plugin) {
        return permissions;
    }

    public PermissionAttachment getPermissions() {
        return permissions;
    }
}
