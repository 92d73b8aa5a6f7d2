// Stand-in for the Bukkit server API
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(String resource) {
        values = new Yaml().load(getClass().getClassLoader().getResourceAsStream(resource));
    }

    public String getString(String key) {
        // Throws on non-text values; Bukkit returns their text form.
        return (String) values.get(key);
    }
}
