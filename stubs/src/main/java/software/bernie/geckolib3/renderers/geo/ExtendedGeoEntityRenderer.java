// Stand-in for GeckoLib 3.1's ExtendedGeoEntityRenderer: a GeckoLib entity renderer that also draws held items, blocks and armour at named bones.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import standin.client.Frame;

public abstract class ExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends GeoEntityRenderer<T> {
    private static final HumanoidModel<LivingEntity> DEFAULT_ARMOR_MODEL = new HumanoidModel<>();
    protected ItemStack mainHand, offHand, helmet, chestplate, leggings, boots;
    protected T currentEntityBeingRendered;
    protected MultiBufferSource rtb;
    private float currentPartialTicks;

    protected ExtendedGeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) { super(renderManager, modelProvider); }

    @Override
    public void render(T animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        currentEntityBeingRendered = animatable;
        currentPartialTicks = partialTick;
        rtb = bufferSource;
        mainHand = animatable.m_6844_(EquipmentSlot.MAINHAND);
        offHand = animatable.m_6844_(EquipmentSlot.OFFHAND);
        helmet = animatable.m_6844_(EquipmentSlot.HEAD);
        chestplate = animatable.m_6844_(EquipmentSlot.CHEST);
        leggings = animatable.m_6844_(EquipmentSlot.LEGS);
        boots = animatable.m_6844_(EquipmentSlot.FEET);
        super.render(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        T entity = currentEntityBeingRendered;
        String name = bone.getName();
        if (entity == null || bone.isHidden()) {
            super.renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            return;
        }
        ResourceLocation boneTexture = getTextureForBone(name, entity);
        if (boneTexture != null) {
            Frame.log("bone " + name + " with texture " + boneTexture);
            buffer = rtb.m_6299_(getRenderType(entity, currentPartialTicks, poseStack, rtb, null, packedLight, boneTexture));
        }
        if (isArmorBone(bone)) {
            ItemStack armor = getArmorForBone(name, entity);
            EquipmentSlot slot = getEquipmentSlotForArmorBone(name, entity);
            if (armor != null && slot != null && armor.m_41720_() instanceof ArmorItem) {
                HumanoidModel<?> armorModel = IClientItemExtensions.of(armor).getHumanoidArmorModel(entity, armor, slot, DEFAULT_ARMOR_MODEL);
                ModelPart part = getArmorPartForBone(name, armorModel);
                Frame.log("armour " + ForgeRegistries.ITEMS.getKey(armor.m_41720_()) + " (" + slot + ") on bone " + name + (part == null ? "" : " as " + part.name));
                if (part != null) {
                    poseStack.m_85836_();
                    if (armorModel instanceof GeoArmorRenderer<?> geoArmor) {
                        geoArmor.setCurrentItem(entity, armor, slot);
                        geoArmor.applySlot(slot);
                        geoArmor.render(currentPartialTicks, poseStack, rtb.m_6299_(RenderType.m_110452_(geoArmor.currentTexture())), packedLight);
                    } else {
                        // The texture path here comes from the item's registry path; GeckoLib
                        // instead gets vanilla's armour path, built from the material name with a
                        // layer suffix, through Forge's armour texture hook.
                        part.m_104306_(poseStack, rtb.m_6299_(RenderType.m_110452_(new ResourceLocation("textures/models/armor/" + ForgeRegistries.ITEMS.getKey(armor.m_41720_()).m_135815_() + ".png"))), packedLight, packedOverlay, red, green, blue, alpha);
                    }
                    poseStack.m_85849_();
                }
            }
        } else {
            ItemStack held = getHeldItemForBone(name, entity);
            BlockState block = getHeldBlockForBone(name, entity);
            if (held != null || block != null) {
                poseStack.m_85836_();
                if (held != null && !held.m_41619_()) {
                    Frame.log("held at bone " + name + ":");
                    preRenderItem(poseStack, held, name, entity, bone);
                    Minecraft.m_91087_().m_91291_().m_174242_(entity, held, getCameraTransformForItemAtBone(held, name), false, poseStack, rtb, null, packedLight, packedOverlay, entity.m_19879_());
                    postRenderItem(poseStack, held, name, entity, bone);
                }
                if (block != null) {
                    Frame.log("block " + block + " at bone " + name);
                    // Nothing is drawn between these two calls, whereas GeckoLib renders the block
                    // here with the block renderer.
                    preRenderBlock(poseStack, block, name, entity);
                    postRenderBlock(poseStack, block, name, entity);
                }
                poseStack.m_85849_();
            }
        }
        super.renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    protected boolean isArmorBone(GeoBone bone) { return bone.getName().startsWith("armor"); }

    protected abstract ResourceLocation getTextureForBone(String boneName, T currentEntity);

    protected abstract ItemStack getHeldItemForBone(String boneName, T currentEntity);

    protected abstract ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName);

    protected abstract BlockState getHeldBlockForBone(String boneName, T currentEntity);

    protected abstract void preRenderItem(PoseStack poseStack, ItemStack item, String boneName, T currentEntity, IBone bone);

    protected abstract void preRenderBlock(PoseStack poseStack, BlockState block, String boneName, T currentEntity);

    protected abstract void postRenderItem(PoseStack poseStack, ItemStack item, String boneName, T currentEntity, IBone bone);

    protected abstract void postRenderBlock(PoseStack poseStack, BlockState block, String boneName, T currentEntity);

    protected abstract ItemStack getArmorForBone(String boneName, T currentEntity);

    protected abstract EquipmentSlot getEquipmentSlotForArmorBone(String boneName, T currentEntity);

    protected abstract ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel);
}
