/*
 * Draws a ThrownBlockEntity as the block it carries, using Minecraft's block model renderer. Only
 * states whose render type is MODEL are drawn, and nothing is drawn when the world already holds
 * that same state at the entity's position. The block is turned by two interpolated angles and
 * shifted by -0.5 on x and z, then drawn once for each render layer the state accepts. Forge's
 * current render layer is set for each draw and cleared afterwards.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.ThrownBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Random;

import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;

public class ThrownBlockRenderer extends EntityRenderer<ThrownBlockEntity>
{
    public ThrownBlockRenderer(EntityRendererManager manager)
    {
        super(manager);
        // Every instance sets the inherited field_76989_e to 0.6.
        this.field_76989_e = 0.6F;
    }
	
	@Override
    public void func_225623_a_(ThrownBlockEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
		 BlockState blockstate = entity.getBlockState();
		 
		 // Any other render type skips the whole body, including the super call, so such blocks
		 // draw nothing here at all.
		 if (blockstate.func_185901_i() == BlockRenderType.MODEL)
		 {
			 World world = entity.field_70170_p;
			 
			 // When the state at func_233580_cy_ in the world is the same object as the carried
			 // state, the method returns before the stack is opened. This keeps the
			 // func_227860_a_/func_227865_b_ pair balanced.
			 if (blockstate == world.func_180495_p(entity.func_233580_cy_()) || blockstate.func_185901_i() == BlockRenderType.INVISIBLE) return;
			 
			 matrixStack.func_227860_a_();
	         // func_219799_g blends field_70126_B and field_70177_z by partialTicks, and 90 is
	         // then subtracted. For example, a blended value of 90 gives a turn of 0 about
	         // field_229181_d_.
	         matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z) - 90.0F));
	         matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A)));
	         // blockpos is built from the entity's coordinates and its bounding box's
	         // field_72337_e, and is passed to the block renderer along with the world.
	         BlockPos blockpos = new BlockPos(entity.func_226277_ct_(), entity.func_174813_aQ().field_72337_e, entity.func_226281_cx_());
	         // The offset is added after both rotations, so it is measured along the rotated axes.
	         matrixStack.func_227861_a_(-0.5D, 0.0D, -0.5D);
	         BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x().func_175602_ab();
	         
	         // A state can belong to more than one layer, in which case the model is drawn once
	         // per accepted layer, each time into that layer's buffer.
	         for (RenderType type : RenderType.func_228661_n_())
	         {
	        	 if(RenderTypeLookup.canRenderInLayer(blockstate, type))
	        	 {
	                  // Forge's current layer is set before each draw so that code reading it
	                  // during the draw sees the layer being filled.
	                  net.minecraftforge.client.ForgeHooksClient.setRenderLayer(type);
	 	        	
                      // Each draw gets a fresh new Random(), so the random stream handed to the
                      // model is not tied to blockpos.
                      blockrendererdispatcher.func_175019_b().func_228802_a_(world, blockrendererdispatcher.func_184389_a(blockstate), blockstate, blockpos, matrixStack, buffer.getBuffer(type), false, new Random(), blockstate.func_209533_a(entity.func_233580_cy_()), OverlayTexture.field_229196_a_);
	        	 }
	         }
	         // Clearing the layer to null after the loop keeps the last type from staying set once
	         // this entity is done.
	         net.minecraftforge.client.ForgeHooksClient.setRenderLayer((RenderType) null);
	         // This closes the func_227860_a_ from before the rotations, so the super call below
	         // runs with the stack as the caller passed it.
	         matrixStack.func_227865_b_();
	         super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
		 }
    }
	
	@Override
	public ResourceLocation func_110775_a(ThrownBlockEntity entity)
	{
		// Every thrown block reports AtlasTexture.field_110575_b, whatever state it carries.
		return AtlasTexture.field_110575_b;
	}
}
