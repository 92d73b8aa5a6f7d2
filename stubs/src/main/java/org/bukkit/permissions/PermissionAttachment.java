// Stand-in for the Bukkit server API
package org.bukkit.permissions;

import java.util.TreeMap;

/**
 * Unlike Bukkit, itself a sorted map.
 */
public class PermissionAttachment extends TreeMap<String, Boolean> {

    public void setPermission(String name, boolean value) {
        put(name, value);
    }
}
