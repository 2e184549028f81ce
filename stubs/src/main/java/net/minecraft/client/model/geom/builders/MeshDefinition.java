// Stand-in for the game's class net.minecraft.client.model.geom.builders.MeshDefinition: the root of a model's part definitions.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new CubeListBuilder(), PartPose.ZERO);

    /** getRoot. */
    public PartDefinition m_171576_() { return root; }
}
