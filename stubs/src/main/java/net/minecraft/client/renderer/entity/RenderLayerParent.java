// Stand-in for the game's class net.minecraft.client.renderer.entity.RenderLayerParent: a renderer that render layers draw on top of.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /** getModel. */
    M m_7200_();
}
