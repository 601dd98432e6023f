/*
 * Draws a lava texture over a mutant wither skeleton's geo model while the entity's m_20077_ check
 * is true or its jumpedFromLava flag is set, and only when the lava_feet client option is enabled.
 * The layer has no state of its own; each frame reads the entity and the config afresh.
 */
package com.raldalix.mutantmore.renderers.layers;

import com.raldalix.mutantmore.config.MutantWitherSkeletonClientConfig;
import com.raldalix.mutantmore.entities.MutantWitherSkeleton;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class MutantWitherSkeletonLavaFeetLayer<T extends MutantWitherSkeleton & IAnimatable> extends GeoLayerRenderer<T>
{
    public MutantWitherSkeletonLavaFeetLayer(IGeoRenderer<T> renderer)
    {
        super(renderer);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // The config value is read on every call, so switching lava_feet takes effect without
        // rebuilding the layer. The entity checks are evaluated before the config.
        if((entityLivingBaseIn.m_20077_() || entityLivingBaseIn.jumpedFromLava) && MutantWitherSkeletonClientConfig.lava_feet.get())
        {
            GeoModelProvider<T> geomodel = this.getEntityModel();
            // Fixed texture path, so unlike the flame layer there is no frame selection.
            ResourceLocation lavaFeet = new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton_lava_feet.png");
            this.renderModel(geomodel, lavaFeet, matrixStackIn, bufferIn, packedLightIn, entityLivingBaseIn, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public RenderType getRenderType(ResourceLocation textureLocation) {
        return RenderType.m_234338_(textureLocation);
    }
}
