// Stand-in for the game's class net.minecraft.client.model.HumanoidModel: head, hat, body, arms and legs, swung while walking.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final float DEG = (float) (Math.PI / 180.0);
    /** head. */
    public final ModelPart f_102808_;
    /** hat (outer head layer). */
    public final ModelPart f_102809_;
    /** body. */
    public final ModelPart f_102810_;
    /** right arm. */
    public final ModelPart f_102811_;
    /** left arm. */
    public final ModelPart f_102812_;
    /** right leg. */
    public final ModelPart f_102813_;
    /** left leg. */
    public final ModelPart f_102814_;
    /** crouching. */
    public boolean f_102817_;
    // Host: the parts' offsets as baked, which crouching shifts
    private final float headY, bodyY, armY, legZ;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
        headY = f_102808_.f_104201_;
        bodyY = f_102810_.f_104201_;
        armY = f_102811_.f_104201_;
        legZ = f_102813_.z;
    }

    /** Host: the parts drawn, in order. */
    public List<ModelPart> parts() { return List.of(f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_, f_102809_); }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * DEG;
        f_102808_.f_104203_ = headPitch * DEG;
        // crouching: the body leans forward, head and arms drop with it, the legs step back under it
        float drop = f_102817_ ? 3.0F : 0.0F;
        f_102810_.f_104203_ = f_102817_ ? 0.5F : 0.0F;
        f_102810_.f_104201_ = bodyY + drop;
        f_102808_.f_104201_ = headY + drop;
        f_102811_.f_104201_ = f_102812_.f_104201_ = armY + drop;
        f_102813_.z = f_102814_.z = legZ + (f_102817_ ? 4.0F : 0.0F);
        f_102809_.copyFrom(f_102808_);
        // opposite limbs swing in opposite phase, the arms less than the legs
        float swing = (float) Math.sin(limbSwing * 0.6F) * limbSwingAmount;
        f_102811_.f_104203_ = swing;
        f_102812_.f_104203_ = -swing;
        f_102813_.f_104203_ = -swing * 1.4F;
        f_102814_.f_104203_ = swing * 1.4F;
        if (f_102817_) {
            f_102811_.f_104203_ += 0.4F;
            f_102812_.f_104203_ += 0.4F;
        }
        // riding: both legs forward on the mount
        if (f_102609_) {
            f_102813_.f_104203_ = f_102814_.f_104203_ = -1.4F;
        }
        // a slow breathing sway of the arms
        f_102811_.f_104205_ = (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        f_102812_.f_104205_ = -f_102811_.f_104205_;
    }

    /** copyPropertiesTo: the pose flags and the part poses onto another humanoid model. */
    public void m_102872_(HumanoidModel<T> other) {
        m_102624_(other);
        other.f_102817_ = f_102817_;
        other.f_102808_.copyFrom(f_102808_);
        other.f_102809_.copyFrom(f_102809_);
        other.f_102810_.copyFrom(f_102810_);
        other.f_102811_.copyFrom(f_102811_);
        other.f_102812_.copyFrom(f_102812_);
        other.f_102813_.copyFrom(f_102813_);
        other.f_102814_.copyFrom(f_102814_);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart p : parts()) p.m_104306_(pose, out, light, overlay, r, g, b, a);
    }
}
