// Stand-in for Forge's Property (host): one setting, kept as text with its type, default and
// comment.
package net.minecraftforge.common.config;

public class Property {

    private final String name;
    private String value;
    String defaultValue;
    /** B (boolean), I (integer) or D (double), as written in the file. */
    char type;
    String comment;

    Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    /** A value that is not true or false reads as the default. */
    public boolean getBoolean() {
        return "true".equalsIgnoreCase(value) || !"false".equalsIgnoreCase(value) && Boolean.parseBoolean(defaultValue);
    }

    /** A value that is not a number reads as the default. */
    public int getInt() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    /** A value that is not a number reads as the default. */
    public double getDouble() {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.parseDouble(defaultValue);
        }
    }

    public void set(String value) {
        this.value = value;
    }

    public void set(boolean value) {
        set(Boolean.toString(value));
    }

    public void set(int value) {
        set(Integer.toString(value));
    }

    public void set(double value) {
        set(Double.toString(value));
    }
}
