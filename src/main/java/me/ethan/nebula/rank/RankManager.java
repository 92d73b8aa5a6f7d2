/*
 * Reads a player's rank name from the players table, keyed by his UUID string, over the connection
 * held by the plug-in instance.
 */
package me.ethan.nebula.rank;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.ethan.nebula.Nebula;

import org.bukkit.entity.Player;

public class RankManager {

    // The player's rank, or null when he has none
    public String getRank(Player player) {
        try (PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement("SELECT RANK_NAME FROM players WHERE UUID=?")) {
            ps.setString(1, player.getUniqueId().toString());
            ResultSet result = ps.executeQuery();
            // There is at most one row, because UUID is the primary key.
            if (result.next()) {
                return result.getString("RANK_NAME");
            }
        } catch (SQLException e) {
            // SQL errors are only printed and end in the same null as a missing row.
            e.printStackTrace();
        }
        return null;
    }
}
