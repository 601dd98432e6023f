// Stand-in for GeckoLib 3.1's GeoArmorRenderer: draws a GeckoLib armour item's model on its wearer, one renderer per armour class and wearer.
package software.bernie.geckolib3.renderers.geo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

@SuppressWarnings({"rawtypes", "unchecked"})
public class GeoArmorRenderer<T extends ArmorItem & IAnimatable> extends HumanoidModel implements IGeoRenderer<T> {
    private static final Map<Class<? extends ArmorItem>, Supplier<GeoArmorRenderer>> CONSTRUCTORS = new HashMap<>();
    private static final Map<Class<? extends ArmorItem>, Map<UUID, GeoArmorRenderer<?>>> LOADED_RENDERERS = new HashMap<>();
    protected final AnimatedGeoModel<T> modelProvider;
    protected T currentArmorItem;
    protected LivingEntity entityLiving;
    protected ItemStack itemStack;
    protected EquipmentSlot armorSlot;
    public String headBone = "armorHead", bodyBone = "armorBody", rightArmBone = "armorRightArm", leftArmBone = "armorLeftArm",
        rightLegBone = "armorRightLeg", leftLegBone = "armorLeftLeg", rightBootBone = "armorRightBoot", leftBootBone = "armorLeftBoot";

    public GeoArmorRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, Supplier<GeoArmorRenderer> instance) { CONSTRUCTORS.put(itemClass, instance); }

    public static GeoArmorRenderer getRenderer(Class<? extends ArmorItem> item, Entity wearer) {
        Supplier<GeoArmorRenderer> constructor = CONSTRUCTORS.get(item);
        if (constructor == null) throw new IllegalArgumentException("No armour renderer registered for " + item.getName());
        return LOADED_RENDERERS.computeIfAbsent(item, c -> new HashMap<>()).computeIfAbsent(wearer.m_20148_(), u -> constructor.get());
    }

    public void render(float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(currentArmorItem));
        AnimationEvent<T> itemEvent = new AnimationEvent<>(currentArmorItem, 0, 0, partialTick, false, Arrays.asList(itemStack, entityLiving, armorSlot));
        modelProvider.setLivingAnimations(currentArmorItem, getInstanceId(currentArmorItem), itemEvent);
        IGeoRenderer.logAnimations(currentArmorItem, getInstanceId(currentArmorItem));
        poseStack.m_85836_();
        poseStack.m_85837_(0, 24 / 16f, 0);
        poseStack.m_85841_(-1, -1, 1);
        // Before drawing, GeckoLib fits the armour bones to the wearer's limb poses (fitToBiped);
        // the bones here keep only their animated pose.
        render(model, currentArmorItem, partialTick, getRenderType(currentArmorItem, partialTick, poseStack, null, buffer, packedLight, currentTexture()), poseStack, null, buffer,
            packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        poseStack.m_85849_();
    }

    /** The armour layer draws this model as any humanoid model: through the GeckoLib model. */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        render(Minecraft.m_91087_().m_91296_(), poseStack, buffer, packedLight);
    }

    public GeoArmorRenderer applyEntityStats(HumanoidModel defaultArmor) {
        defaultArmor.m_102872_(this);
        return this;
    }

    public GeoArmorRenderer setCurrentItem(LivingEntity entity, ItemStack itemStack, EquipmentSlot armorSlot) {
        this.entityLiving = entity;
        this.itemStack = itemStack;
        this.armorSlot = armorSlot;
        this.currentArmorItem = (T) itemStack.m_41720_();
        return this;
    }

    /** Shows only the bones of the given slot. */
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        modelProvider.getModel(modelProvider.getModelResource(currentArmorItem));
        String[] all = {headBone, bodyBone, rightArmBone, leftArmBone, rightLegBone, leftLegBone, rightBootBone, leftBootBone};
        for (String bone : all) modelProvider.getBone(bone).setHidden(true);
        String[] shown = switch (slot) {
            case HEAD -> new String[]{headBone};
            case CHEST -> new String[]{bodyBone, rightArmBone, leftArmBone};
            case LEGS -> new String[]{rightLegBone, leftLegBone};
            case FEET -> new String[]{rightBootBone, leftBootBone};
            default -> new String[0];
        };
        for (String bone : shown) modelProvider.getBone(bone).setHidden(false);
        return this;
    }

    public ResourceLocation currentTexture() { return getTextureLocation(currentArmorItem); }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() { return modelProvider; }

    @Override
    public ResourceLocation getTextureLocation(T instance) { return modelProvider.getTextureResource(instance); }

    @Override
    public Integer getInstanceId(T animatable) {
        return Objects.hash(armorSlot, itemStack.m_41720_(), itemStack.m_41613_(), itemStack.m_41782_() ? itemStack.m_41783_().toString() : 1, entityLiving.m_20148_());
    }
}
