/*
 * Client-only renderer for SeismicWaveEntity, built on the plain EntityRenderer and not on
 * GeckoLib. Its draw call just delegates to the base renderer, and every entity reports the game's
 * own fire_charge item texture.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.SeismicWaveEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SeismicWaveRenderer extends EntityRenderer<SeismicWaveEntity>
{
	/**
	 * Both constants are static, so they are created once when the class loads and are shared by
	 * every instance.
	 */
	private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("textures/item/fire_charge.png");
    private static final RenderType RENDER_TYPE = RenderType.func_228640_c_(TEXTURE_LOCATION);

    public SeismicWaveRenderer(EntityRendererManager renderManager)
    {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(SeismicWaveEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
    	super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
    
	@Override
    public ResourceLocation func_110775_a(SeismicWaveEntity entity)
    {
        // Every SeismicWaveEntity gets the same texture, whatever its state.
        return TEXTURE_LOCATION;
    }
}
