/*
 * Adds a glow pass to a GeckoLib living entity. After the layer is constructed with a texture,
 * render re-draws the entity's geo model with that texture and passes the brightness field for
 * each of the last three arguments of renderModel. setBrightness returns the layer itself, so it
 * can be set in the same expression that creates the layer.
 */
package com.raldalix.mutantmore.renderers.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class GeoGlowLayer<T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T>
{
    public ResourceLocation textureLocation;
    /**
     * Plain float field, so it is 0.0F until setBrightness is called.
     */
    public float brightness;

    public GeoGlowLayer(IGeoRenderer<T> renderer, ResourceLocation textureLocation)
    {
        super(renderer);
        this.textureLocation = textureLocation;
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        GeoModelProvider<T> geomodel = this.getEntityModel();
        // A brightness of 0.5F, for example, sends 0.5F, 0.5F, 0.5F after the fixed 1.0F.
        this.renderModel(geomodel, this.textureLocation, matrixStackIn, bufferIn, packedLightIn, entityLivingBaseIn, 1.0F, this.brightness, this.brightness, this.brightness);
    }

    public GeoGlowLayer setBrightness(float brightness)
    {
        this.brightness = brightness;
        return this;

    }

    /**
     * Takes the texture as an argument rather than reading the stored textureLocation field.
     */
    public RenderType getRenderType(ResourceLocation textureLocation)
    {
        return RenderType.m_110488_(textureLocation);
    }
}
