// Stand-in for Forge's Configuration (host): categories of properties in a plain text file,
//
//   "hit particles" {
//       # Always show critical hit particles on every attack.
//       B:alwaysCritical=false
//   }
//
// load() reads the file, a value edited in it by hand included; save() writes it.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {

    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();

    /**
     * Forge's constructor loads the file at once; this one reads nothing until load() is called,
     * so values from disk appear only after that call.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public ConfigCategory getCategory(String category) {
        if (!categories.containsKey(category)) {
            categories.put(category, new ConfigCategory(category));
        }
        return categories.get(category);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, Boolean.toString(defaultValue), comment, 'B');
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, Integer.toString(defaultValue), comment, 'I');
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, Double.toString(defaultValue), null, 'D');
    }

    /**
     * minValue and maxValue are ignored here; Forge keeps them on the property as its allowed
     * range and notes the range in the comment.
     */
    public Property get(String category, String key, double defaultValue, String comment,
            double minValue, double maxValue) {
        return get(category, key, Double.toString(defaultValue), comment, 'D');
    }

    /** The stored property, or a new one holding the default. */
    private Property get(String category, String key, String defaultValue, String comment, char type) {
        Map<String, Property> properties = getCategory(category).properties;
        if (!properties.containsKey(key)) {
            properties.put(key, new Property(key, defaultValue, type));
        }
        Property property = properties.get(key);
        property.defaultValue = defaultValue;
        property.type = type;
        if (comment != null) {
            property.comment = comment;
        }
        return property;
    }

    public void load() {
        categories.clear();
        if (!file.exists()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            ConfigCategory category = null;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                int equals = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim().replace("\"", ""));
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && line.indexOf(':') == 1 && equals > 2) {
                    String key = line.substring(2, equals);
                    category.properties.put(key, new Property(key, line.substring(equals + 1), line.charAt(0)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            out.println("# Configuration file");
            for (ConfigCategory category : categories.values()) {
                String name = category.getName();
                out.println();
                out.println((name.contains(" ") ? "\"" + name + "\"" : name) + " {");
                for (Property property : category.properties.values()) {
                    if (property.comment != null) {
                        out.println("    # " + property.comment);
                    }
                    out.println("    " + property.type + ":" + property.getName() + "=" + property.getString());
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
