// Stand-in for the game's class net.minecraft.world.entity.LivingEntity: an entity with attributes, health, damage and death, effects, equipment and hands.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        for (Attribute a : List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22283_))
            attributes.put(a, new AttributeInstance(a));
        health = m_21233_();
    }

    // ---- attributes and health ----
    /** getAttribute (null when the entity lacks it). */
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public double getAttributeValue(Attribute a) { AttributeInstance i = attributes.get(a); return i == null ? 0 : i.getValue(); }
    /** getHealth / getMaxHealth / setHealth (clamped to 0..max). */
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    public void m_21153_(float h) { health = Math.max(0f, Math.min(h, m_21233_())); }
    /** isAlive: not removed and health above 0. */
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    @Override public boolean isPickable() { return m_6084_(); }

    /** hurt: server side only; posts LivingAttackEvent first (cancelled: no damage), then takes the amount and dies at 0. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (level.m_5776_() || !m_6084_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        m_21153_(health - amount);
        if (source.m_7640_() instanceof LivingEntity by && by != this) onHurtBy(by);
        if (health <= 0) die(source);
        return true;
    }
    /** Host: reaction to being hurt by another (mobs take it as target). */
    protected void onHurtBy(LivingEntity by) {}
    /** Host: death (health is 0); the body is removed after 20 ticks (players stay until respawned). */
    protected void die(DamageSource source) { m_20095_(); }
    @Override protected void burn() { m_6469_(m_269291_().source(DamageTypes.f_268468_), 1f); }

    /** Host save: each attribute (base value and permanent modifiers) under "Attributes", as the game saves them. */
    @Override public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        attributes.forEach((a, i) -> saved.put(a.toString(), i.save()));
        tag.put("Attributes", saved);
        return super.saveWithoutId(tag);
    }
    @Override public void load(CompoundTag tag) {
        CompoundTag saved = tag.getCompound("Attributes");
        attributes.forEach((a, i) -> { if (saved.contains(a.toString())) i.load(saved.getCompound(a.toString())); });
        super.load(tag);
    }

    // ---- effects ----
    /** addEffect: a weaker or shorter instance of a present effect does not replace it. */
    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.getEffect());
        if (old == null) { effects.put(e.getEffect(), new MobEffectInstance(e.getEffect(), e.getDuration(), e.getAmplifier(), e.isAmbient(), e.isVisible())); return true; }
        return old.update(e);
    }
    public boolean hasEffect(MobEffect e) { return effects.containsKey(e); }
    @Nullable public MobEffectInstance getEffect(MobEffect e) { return effects.get(e); }
    public boolean removeEffect(MobEffect e) { return effects.remove(e) != null; }

    // ---- equipment ----
    /** getItemBySlot. */
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /** getMainHandItem / getOffhandItem. */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    // ---- ticking ----
    @Override public void m_8119_() {
        super.m_8119_();
        if (!m_6084_()) { if (++deathTime >= 20 && !(this instanceof net.minecraft.world.entity.player.Player)) m_146870_(); return; }
        effects.values().removeIf(e -> !e.tick());
        tickAir();
        BlockPos below = BlockPos.containing(m_20185_(), m_20186_() - 0.2, m_20189_());
        var state = level.m_8055_(below);
        if (!state.m_60795_()) state.m_60734_().m_7892_(state, level, below, this);
    }
    /** Host: air runs out under water (2 damage each second once empty) and refills above it. */
    protected void tickAir() {
        if (level.m_5776_()) return;
        if (fluidAt(BlockPos.containing(m_20185_(), m_146892_().f_82480_, m_20189_()), false)) {
            m_20301_(getAirSupply() - 1);
            if (getAirSupply() <= -20) { m_20301_(0); m_6469_(m_269291_().source(DamageTypes.f_268722_), 2f); }
        } else m_20301_(Math.min(m_6062_(), getAirSupply() + 4));
    }
}
