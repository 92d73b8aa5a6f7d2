/*
 * Grants online players the permissions stored for their rank, through a Bukkit
 * PermissionAttachment kept per player UUID. addPermissions creates and records the attachment and
 * then calls setPermissions, which looks up the player's rank, reads its comma-separated
 * PERMISSIONS column through getAllPerms and sets each entry to true. setPermissions does nothing
 * for a UUID without a recorded attachment, so addPermissions must run first for that player.
 */
package me.ethan.nebula.rank;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.ethan.nebula.Nebula;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

public class PermissionManager {

    /**
     * clear empties only this map; attachments already added to players stay on them.
     */
    private final HashMap<UUID, PermissionAttachment> perms = new HashMap<>();

    // Appends the permission to the rank's stored permissions in the database
    public void setPermission(String rank, String permission) {
        try (PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement("UPDATE ranks SET PERMISSIONS = CONCAT(PERMISSIONS, ?) WHERE NAME=?")) {
            ps.setString(1, permission);
            ps.setString(2, rank);
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<String> getAllPerms(String rank) {
        List<String> toReturn = new ArrayList<>();
        try (PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement("SELECT PERMISSIONS FROM ranks WHERE NAME=?")) {
            ps.setString(1, rank);
            ResultSet result = ps.executeQuery();
            if (!result.next()) {
                return toReturn;
            } else {
                // Splits on commas: a stored "a.b,c.d" yields [a.b, c.d]; without a comma the
                // whole value is one permission.
                return result.getString("PERMISSIONS").contains(",") ? Arrays.asList(result.getString("PERMISSIONS").split(",")) :
                        Collections.singletonList(result.getString("PERMISSIONS"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    public void addPermissions(Player player) {
        PermissionAttachment attachment = player.addAttachment(Nebula.getInstance());
        perms.put(player.getUniqueId(), attachment);
        setPermissions(player.getUniqueId());
    }

    public void setPermissions(UUID uuid) {
        PermissionAttachment attachment = perms.get(uuid);
        Player player = Bukkit.getPlayer(uuid);
        // Either the player never went through addPermissions or is no longer online, so nothing
        // is granted.
        if (attachment == null || player == null) {
            return;
        }
        String rank = Nebula.getInstance().getRankManager().getRank(player);
        if (rank == null) {
            return;
        }
        for (String permission : getAllPerms(rank)) {
            // Entries are only ever set to true, so calling this again after a rank change adds
            // the new rank's permissions without unsetting the old ones.
            attachment.setPermission(permission, true);
            System.out.println(permission);
        }
    }

    public void clear() {
        perms.clear();
    }
}
