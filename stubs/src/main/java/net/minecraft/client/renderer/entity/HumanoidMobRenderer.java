// Stand-in for Minecraft 1.19.2's HumanoidMobRenderer (with the LivingEntityRenderer part it uses): a biped posed as the entity stands, its armour layer and the items in its hands.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import standin.client.Frame;

public class HumanoidMobRenderer<T extends LivingEntity> extends EntityRenderer<T> {
    private final HumanoidModel<T> model = new HumanoidModel<>(), innerArmour = new HumanoidModel<>(), outerArmour = new HumanoidModel<>();
    private final ItemRenderer itemRenderer;
    private final ResourceLocation texture;
    private final float scale;

    public HumanoidMobRenderer(EntityRendererProvider.Context context, ResourceLocation texture, float scale) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.texture = texture;
        this.scale = scale;
        this.f_114477_ = 0.5F;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_7392_(Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        T living = (T) entity;
        poseStack.m_85836_();
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - Mth.m_14189_(partialTick, living.f_20884_, living.f_20883_)));
        if (living.f_20919_ > 0) poseStack.m_85845_(Vector3f.f_122227_.m_122240_(Math.min(Mth.m_14116_((living.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F), 1.0F) * 90.0F));
        poseStack.m_85841_(-scale, -scale, scale);
        poseStack.m_85837_(0.0D, -1.501D, 0.0D);
        // Only the crouching and riding flags are set, so the limbs stay unposed, whereas the
        // game's renderer also animates the model from the entity's movement.
        model.f_102817_ = living.m_6047_();
        model.f_102609_ = living.m_20159_();
        Frame.log("model humanoid " + RenderType.m_110452_(texture) + (model.f_102817_ ? " crouching" : "") + (model.f_102609_ ? " riding" : ""));
        Frame.log("  pose " + Frame.pose(poseStack));
        // Always drawn with no overlay, so a hurt entity does not flash red as it does in the
        // game.
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(texture)), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        // The armour layer: each worn piece through the model its item gives (Forge's getArmorModel), fitted to this model's pose.
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            ItemStack stack = living.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ArmorItem armour) || armour.m_40402_() != slot) continue;
            HumanoidModel<T> base = slot == EquipmentSlot.LEGS ? innerArmour : outerArmour;
            // Only the pose is copied onto the armour model; the game's armour layer also hides
            // parts the slot does not cover, tints dyeable armour and adds the enchantment glint.
            model.m_102872_(base);
            HumanoidModel<?> drawn = IClientItemExtensions.of(stack).getHumanoidArmorModel(living, stack, slot, base);
            Frame.log("armour " + ForgeRegistries.ITEMS.getKey(armour) + " (" + slot + ")" + (drawn == base ? "" : " by " + drawn.getClass().getSimpleName()));
            ResourceLocation name = new ResourceLocation(armour.m_40401_().m_6082_());
            String armourTexture = armour.getArmorTexture(stack, living, slot, null);
            ResourceLocation layer = armourTexture != null ? new ResourceLocation(armourTexture) : new ResourceLocation(name.m_135827_(), "textures/models/armor/" + name.m_135815_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png");
            drawn.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(layer)), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
        // The item-in-hand layer.
        ItemStack[] held = {living.m_21205_(), living.m_21206_()};
        for (int i = 0; i < 2; i++) {
            if (held[i].m_41619_()) continue;
            boolean right = (i == 0) == (living.m_5737_() == HumanoidArm.RIGHT);
            Frame.log((i == 0 ? "main hand" : "off hand") + (living.m_6117_() && living.m_21211_() == held[i] ? " (in use)" : "") + ":");
            itemRenderer.m_174242_(living, held[i], right ? ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND : ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, !right,
                poseStack, buffer, living.f_19853_, packedLight, OverlayTexture.f_118083_, living.m_19879_() + i);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(T entity) { return texture; }
}
