/*
 * Reads and appends a rank's inheritance string in the ranks table through the plugin's shared
 * MySQL connection. getInheritance returns the raw stored value, inheritPermissions splits the
 * same column on commas into a list, and setInheritance appends text to it with SQL CONCAT, so the
 * list format depends on what callers pass in. SQL errors are printed and become null or an empty
 * list.
 */
package me.ethan.nebula.rank;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.ethan.nebula.Nebula;

import org.bukkit.entity.Player;

public class InheritanceManager {

    // Looks up the inheritance of the player's rank; the result is not used
    public void addInheritance(Player player) {
        getInheritance(Nebula.getInstance().getRankManager().getRank(player));
    }

    /**
     * Returns the INHERITANCE column of the first row whose NAME matches, or null when no row
     * matches or the query fails.
     */
    public String getInheritance(String rank) {
        try (PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement("SELECT INHERITANCE FROM ranks WHERE NAME=?")) {
            ps.setString(1, rank);
            ResultSet result = ps.executeQuery();
            if (!result.next()) {
                return null;
            } else {
                return result.getString("INHERITANCE");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setInheritance(String rank, String inheritance) {
        // CONCAT adds no separator: appending ",admin" to "default" stores "default,admin", while
        // appending "admin" stores "defaultadmin", which later reads back as one entry.
        try (PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement("UPDATE ranks SET INHERITANCE = CONCAT(INHERITANCE, ?) WHERE NAME=?")) {
            ps.setString(1, inheritance);
            ps.setString(2, rank);
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<String> inheritPermissions(String rank) {
        List<String> toReturn = new ArrayList<>();
        try (PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement("SELECT INHERITANCE FROM ranks WHERE NAME=?")) {
            ps.setString(1, rank);
            ResultSet result = ps.executeQuery();
            if (!result.next()) {
                return toReturn;
            } else {
                // Arrays.asList and singletonList give lists that cannot grow, unlike the empty
                // ArrayList returned when no row matches.
                return result.getString("INHERITANCE").contains(",") ? Arrays.asList(result.getString("INHERITANCE").split(",")) :
                        Collections.singletonList(result.getString("INHERITANCE"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return toReturn;
    }



}
