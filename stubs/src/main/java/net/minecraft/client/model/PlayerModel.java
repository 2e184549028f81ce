// Stand-in for the game's class net.minecraft.client.model.PlayerModel: the humanoid model plus the skin's outer layer (sleeves, trousers, jacket), wide or slim arms.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** left sleeve. */
    public final ModelPart f_103374_;
    /** right sleeve. */
    public final ModelPart f_103375_;
    /** left trouser leg. */
    public final ModelPart f_103376_;
    /** right trouser leg. */
    public final ModelPart f_103377_;
    /** jacket. */
    public final ModelPart f_103378_;
    public final boolean slim;

    /**
     * Reads no ear or cloak parts, unlike the game's PlayerModel, which also takes both from the
     * root.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    /** Host: the player mesh on a 64x64 skin: inner boxes plus a 0.25 (head 0.5) larger outer layer. */
    public static MeshDefinition createMesh(boolean slim) {
        // The game's mesh also has ear and cloak parts and takes the inner deformation as an
        // argument; here the inner boxes get none.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation none = CubeDeformation.NONE, outer = new CubeDeformation(0.25F);
        float arm = slim ? 3 : 4;
        part(root, "head", 0, 0, -4, -8, -4, 8, 8, 8, none, 0, 0);
        part(root, "hat", 32, 0, -4, -8, -4, 8, 8, 8, new CubeDeformation(0.5F), 0, 0);
        part(root, "body", 16, 16, -4, 0, -2, 8, 12, 4, none, 0, 0);
        part(root, "jacket", 16, 32, -4, 0, -2, 8, 12, 4, outer, 0, 0);
        // Slim arms and sleeves stay at y 2 here, whereas the game lowers them to 2.5.
        part(root, "right_arm", 40, 16, 1 - arm, -2, -2, arm, 12, 4, none, -5, 2);
        part(root, "right_sleeve", 40, 32, 1 - arm, -2, -2, arm, 12, 4, outer, -5, 2);
        part(root, "left_arm", 32, 48, -1, -2, -2, arm, 12, 4, none, 5, 2);
        part(root, "left_sleeve", 48, 48, -1, -2, -2, arm, 12, 4, outer, 5, 2);
        part(root, "right_leg", 0, 16, -2, 0, -2, 4, 12, 4, none, -1.9F, 12);
        part(root, "right_pants", 0, 32, -2, 0, -2, 4, 12, 4, outer, -1.9F, 12);
        part(root, "left_leg", 16, 48, -2, 0, -2, 4, 12, 4, none, 1.9F, 12);
        part(root, "left_pants", 0, 48, -2, 0, -2, 4, 12, 4, outer, 1.9F, 12);
        return mesh;
    }

    private static void part(PartDefinition root, String name, int u, int v, float x, float y, float z, float w, float h, float d,
                             CubeDeformation def, float px, float py) {
        root.m_171599_(name, CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(x, y, z, w, h, d, def), PartPose.m_171419_(px, py, 0));
    }

    @Override
    public List<ModelPart> parts() {
        List<ModelPart> all = new ArrayList<>(super.parts());
        all.addAll(List.of(f_103374_, f_103375_, f_103376_, f_103377_, f_103378_));
        return all;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.copyFrom(f_102812_);
        f_103375_.copyFrom(f_102811_);
        f_103376_.copyFrom(f_102814_);
        f_103377_.copyFrom(f_102813_);
        f_103378_.copyFrom(f_102810_);
    }
}
