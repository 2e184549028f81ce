// Stand-in for the game's class net.minecraft.world.entity.player.Player: a living entity with a name, abilities, inventory, item cooldowns and client messages.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.name = name;
    }

    public String getScoreboardName() { return name; }
    /** getAbilities / getInventory / getCooldowns. */
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    /** onUpdateAbilities: no flying without mayfly. */
    public void m_6885_() { if (!abilities.f_35936_) abilities.f_35935_ = false; }
    /** drop: throws the stack out at the player's feet (the level records it as a drop). */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { if (!level.m_5776_()) level.popped(m_20183_(), stack); }
    /** displayClientMessage: a plain player has no client (ServerPlayer and LocalPlayer deliver it). */
    public void m_5661_(Component message, boolean actionBar) {}

    @Override public float getEyeHeight() { return 1.62f; }
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.m_6844_(slot); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack s) { if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.selected, s); else super.setItemSlot(slot, s); }

    /** Host: a melee hit on the target for the attack damage attribute. */
    public boolean attack(Entity target) {
        return target instanceof LivingEntity l && l.m_6469_(m_269291_().playerAttack(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    @Override public void m_8119_() { super.m_8119_(); cooldowns.tick(); }
}
