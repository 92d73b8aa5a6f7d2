// Stand-in for the Bukkit server API
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    /**
     * Read from the classpath, not Bukkit's data folder.
     */
    private final FileConfiguration config = new FileConfiguration("config.yml");

    public abstract void onEnable();

    public abstract void onDisable();

    public FileConfiguration getConfig() {
        return config;
    }
}
