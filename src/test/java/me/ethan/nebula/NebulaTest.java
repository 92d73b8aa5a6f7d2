/*
 * Starts the plug-in once through the Bukkit stub against the configured database, then checks
 * that a joining player gets his rank's permission nodes and that inheritance entries are
 * appended. REPLACE INTO gives the admin row fresh, empty permission and inheritance text before
 * each test.
 */
package me.ethan.nebula;

import java.sql.PreparedStatement;
import java.util.UUID;

import me.ethan.nebula.rank.InheritanceManager;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NebulaTest {

    @BeforeClass
    public static void enable() throws Exception {
        Bukkit.enable();
    }

    private static void update(String sql, String... values) throws Exception {
        PreparedStatement ps = Nebula.getInstance().getMySQL().getConnection().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setString(i + 1, values[i]);
        }
        ps.executeUpdate();
    }

    @Test
    public void joiningPlayerGetsTheNodesOfHisRank() throws Exception {
        update("REPLACE INTO ranks (NAME) VALUES (?)", "admin");
        // The trailing comma must not leave an empty node: the expected map holds exactly nebula.a
        // and nebula.b, both true.
        Nebula.getInstance().getPermissionManager().setPermission("admin", "nebula.a,");
        Nebula.getInstance().getPermissionManager().setPermission("admin", "nebula.b");
        UUID uuid = UUID.randomUUID();
        update("INSERT INTO players VALUES (?, ?)", uuid.toString(), "admin");
        // In the stub the attachment is a TreeMap, so the printed keys come out sorted.
        assertEquals("{nebula.a=true, nebula.b=true}", Bukkit.join(uuid).getPermissions().toString());
        // A player with no players row gets an empty map.
        assertEquals("{}", Bukkit.join(UUID.randomUUID()).getPermissions().toString());
    }

    @Test
    public void setInheritanceAppendsToTheRank() throws Exception {
        update("REPLACE INTO ranks (NAME) VALUES (?)", "admin");
        InheritanceManager inheritance = Nebula.getInstance().getInheritanceManager();
        inheritance.setInheritance("admin", "mod,");
        inheritance.setInheritance("admin", "helper");
        assertEquals("mod,helper", inheritance.getInheritance("admin"));
        assertEquals("[mod, helper]", inheritance.inheritPermissions("admin").toString());
        assertNull(inheritance.getInheritance("none"));
    }
}
