// Stand-in for Bukkit's FileConfiguration: the top-level keys of one YAML file, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
        }
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    /**
     * No argument here; Bukkit's FileConfiguration.save needs a file or path.
     */
    public void save() {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
