// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.Attribute: a named value kind with its default and allowed range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;
    private final double defaultValue, min, max;
    public Attribute(String name, double defaultValue, double min, double max) { this.name = name; this.defaultValue = defaultValue; this.min = min; this.max = max; }
    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
    @Override public String toString() { return name; }
}
