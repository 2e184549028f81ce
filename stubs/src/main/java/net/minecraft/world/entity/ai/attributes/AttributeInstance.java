// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.AttributeInstance: an entity's base value of an attribute plus its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.StringTag;

public class AttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> transientIds = new HashSet<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.base = attribute.getDefaultValue(); }

    public double getBaseValue() { return base; }
    /** setBaseValue. */
    public void m_22100_(double v) { base = v; }
    /** getModifier by UUID (null if absent). */
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    /** removeModifier by UUID. */
    public void m_22120_(UUID id) { modifiers.remove(id); transientIds.remove(id); }
    /** addPermanentModifier (a UUID may be applied only once): saved with the entity. */
    public void m_22125_(AttributeModifier m) {
        if (modifiers.containsKey(m.getId())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(m.getId(), m);
    }
    /** addTransientModifier: as a permanent one, but not saved with the entity. */
    public void m_22118_(AttributeModifier m) {
        m_22125_(m);
        transientIds.add(m.getId());
    }
    public Collection<AttributeModifier> getModifiers() { return Collections.unmodifiableCollection(modifiers.values()); }

    /** Host save: the base value and the permanent modifiers, each under its UUID. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag(), saved = new CompoundTag();
        tag.put("Base", new DoubleTag(base));
        for (AttributeModifier m : modifiers.values()) {
            if (transientIds.contains(m.getId())) continue;
            CompoundTag one = new CompoundTag();
            one.put("Name", new StringTag(m.getName()));
            one.put("Amount", new DoubleTag(m.getAmount()));
            one.put("Operation", new ByteTag((byte) m.getOperation().ordinal()));
            saved.put(m.getId().toString(), one);
        }
        tag.put("Modifiers", saved);
        return tag;
    }

    /** Host load: the saved base value and permanent modifiers replace the current ones; transient ones stay. */
    public void load(CompoundTag tag) {
        if (tag.get("Base") instanceof DoubleTag b) base = b.value();
        modifiers.keySet().retainAll(transientIds);
        CompoundTag saved = tag.getCompound("Modifiers");
        for (String id : saved.getAllKeys()) {
            CompoundTag one = saved.getCompound(id);
            if (one.get("Name") instanceof StringTag name && one.get("Amount") instanceof DoubleTag amount
                    && one.get("Operation") instanceof ByteTag op)
                m_22125_(new AttributeModifier(UUID.fromString(id), name.value(), amount.value(), AttributeModifier.Operation.values()[op.value()]));
        }
    }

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
