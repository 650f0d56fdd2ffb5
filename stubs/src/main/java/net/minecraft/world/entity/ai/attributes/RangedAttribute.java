// Stand-in for the game's RangedAttribute: values are clamped to its range.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    public RangedAttribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public Attribute m_22084_(boolean syncable) {
        return this;
    }

    @Override
    public double sanitizeValue(double value) {
        // NaN stays NaN here; the game turns it into minValue.
        return Math.max(minValue, Math.min(maxValue, value));
    }
}
