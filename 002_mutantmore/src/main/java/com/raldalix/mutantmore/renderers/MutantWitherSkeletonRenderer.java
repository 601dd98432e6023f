/*
 * Draws MutantWitherSkeletonEntity through GeckoLib's GeoEntityRenderer with
 * MutantWitherSkeletonModel. applyRotations hands a uniform 1.2 to func_227862_a_ and adds an
 * extra rotation on the one lunge tick. renderRecursively intercepts the bones named rightHand and
 * leftHand, draws the mainHand or offHand item at a fixed offset and angle through Minecraft's
 * item renderer into rtb, then lets the base renderer draw the bone.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.MutantWitherSkeletonEntity;
import com.raldalix.mutantmore.models.entity.MutantWitherSkeletonModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantWitherSkeletonRenderer extends GeoEntityRenderer<MutantWitherSkeletonEntity>
{
	public MutantWitherSkeletonRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new MutantWitherSkeletonModel());
	}
	
	@Override
	protected void applyRotations(MutantWitherSkeletonEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		float scaleFactor = 1.2F;
		// This runs before the lunge check and before super.applyRotations, so both of those act
		// on the changed stack.
		matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
		
		// The extra rotation is added only when getLungeTicks() returns exactly 30. At 29 or 31
		// nothing extra is added, so the tilt lasts for a single value of the counter.
		if(entityLiving.getLungeTicks() == 30)
		{
			// The angle is field_72450_a of the vector returned by func_70040_Z, cast to float,
			// about field_229179_b_.
			matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_((float) entityLiving.func_70040_Z().field_72450_a));
		}
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
	@Override
	public RenderType getRenderType(MutantWitherSkeletonEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) 
	{
		return RenderType.func_228644_e_(this.getTextureLocation(animatable));
	}
    
    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) 
    {
        // The comparison is exact and case sensitive, so the bone must be named rightHand in the
        // model for the main hand item to appear.
        if (bone.getName().equals("rightHand")) 
        {
            // The changes below are bracketed by func_227860_a_ and func_227865_b_, the same pair
            // that surrounds the left hand block, so the bone that super draws afterwards does not
            // get the item offset.
            stack.func_227860_a_();
            // The item is turned -75 about field_229179_b_. The two zero angles that follow leave
            // the other axes as they are, which gives a place to adjust them.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75F));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
            // Offsets of 0.4, 0.8 and 1.3 are added after the rotations, so they are measured
            // along the axes as rotated above.
            stack.func_227861_a_(0.4,0.8,1.3);
            stack.func_227862_a_(1f, 1f, 1f);
            // The item is drawn with the right hand third person transform into rtb, using the
            // bone's own light and overlay values.
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
            stack.func_227865_b_();
            
            // From here on, the bone is drawn by super into a buffer fetched from rtb for
            // whTexture, not into the bufferIn the caller passed.
            bufferIn = rtb.getBuffer(RenderType.func_228644_e_(whTexture));
        }
        
        // This is a separate check from the one above, and a bone name can match only one of the
        // two. The left hand item gets a smaller -15 turn and an offset of -0.4, 1.0 and -0.1.
        if (bone.getName().equals("leftHand")) 
        {
            stack.func_227860_a_();
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-15F));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
            stack.func_227861_a_(-0.4,1.0,-0.1);
            stack.func_227862_a_(1f, 1f, 1f);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(offHand, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
            stack.func_227865_b_();
            
            bufferIn = rtb.getBuffer(RenderType.func_228644_e_(whTexture));
        }

        // Every bone reaches this call, whether or not it matched a hand name, so the model itself
        // is always drawn.
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
