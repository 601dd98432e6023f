/*
 * Draws animated flame eyes on a mutant wither skeleton by re-drawing its geo model with one of
 * three fire textures, only while hasFlamingEyes is true. The frame comes from the entity's
 * eyeTextureChange counter, so the animation advances however that counter is updated on the
 * entity.
 */
package com.raldalix.mutantmore.renderers.layers;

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
public class MutantWitherSkeletonFlameLayer<T extends MutantWitherSkeleton & IAnimatable> extends GeoLayerRenderer<T>
{
    public MutantWitherSkeletonFlameLayer(IGeoRenderer<T> renderer)
    {
        super(renderer);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        if(entityLivingBaseIn.hasFlamingEyes())
        {
            GeoModelProvider<T> geomodel = this.getEntityModel();
            // Cycles through three flame texture frames
            ResourceLocation flame = new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton_fire_" + entityLivingBaseIn.eyeTextureChange % 3 + ".png");
            // With eyeTextureChange at 7, 7 % 3 = 1 picks mutant_wither_skeleton_fire_1.png. The
            // ResourceLocation is built anew on each render call.
            this.renderModel(geomodel, flame, matrixStackIn, bufferIn, packedLightIn, entityLivingBaseIn, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public RenderType getRenderType(ResourceLocation textureLocation) {
        // Uses the same RenderType factory as the lava feet layer, which differs from the one used
        // by the crack layer and the item renderers.
        return RenderType.m_234338_(textureLocation);
    }
}
