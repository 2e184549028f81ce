// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.AttributeInstance: an entity's base value of an attribute plus its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.base = attribute.getDefaultValue(); }

    public double getBaseValue() { return base; }
    /** setBaseValue. */
    public void m_22100_(double v) { base = v; }
    /** getModifier by UUID (null if absent). */
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    /** removeModifier by UUID. */
    public void m_22120_(UUID id) { modifiers.remove(id); }
    /** addPermanentModifier (a UUID may be applied only once). */
    public void m_22125_(AttributeModifier m) {
        if (modifiers.containsKey(m.getId())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(m.getId(), m);
    }
    public Collection<AttributeModifier> getModifiers() { return Collections.unmodifiableCollection(modifiers.values()); }

    /** getValue: (base + additions) * (1 + sum of base multipliers) * product of (1 + total multipliers), clamped to the range. */
    public double getValue() {
        double add = base, mulBase = 0, total = 1;
        for (AttributeModifier m : modifiers.values())
            switch (m.getOperation()) {
                case ADDITION -> add += m.getAmount();
                case MULTIPLY_BASE -> mulBase += m.getAmount();
                case MULTIPLY_TOTAL -> total *= 1 + m.getAmount();
            }
        return attribute.sanitizeValue(add * (1 + mulBase) * total);
    }
}
