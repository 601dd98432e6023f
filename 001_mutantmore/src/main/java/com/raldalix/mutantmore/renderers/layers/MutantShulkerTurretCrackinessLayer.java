/*
 * Overlays crack textures on a mutant shulker turret by re-drawing its geo model with a second
 * texture picked from the turret's crackiness level. The level-to-texture map is static and
 * immutable, built once and shared by every layer instance. render draws nothing when the entity's
 * m_20145_ check is true or the level is NONE.
 */
package com.raldalix.mutantmore.renderers.layers;

import com.raldalix.mutantmore.entities.MutantShulkerTurret;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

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
public class MutantShulkerTurretCrackinessLayer<T extends MutantShulkerTurret & IAnimatable> extends GeoLayerRenderer<T> {
    /**
     * Holds exactly LOW, MEDIUM and HIGH. NONE has no entry, which is why render tests for it
     * before the lookup.
     */
    private static final Map<MutantShulkerTurret.Crackiness, ResourceLocation> resourceLocations = ImmutableMap.of(MutantShulkerTurret.Crackiness.LOW, new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_turret_crackiness_low.png"), MutantShulkerTurret.Crackiness.MEDIUM, new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_turret_crackiness_medium.png"), MutantShulkerTurret.Crackiness.HIGH, new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_turret_crackiness_high.png"));

    public MutantShulkerTurretCrackinessLayer(IGeoRenderer<T> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        GeoModelProvider<T> geomodel = this.getEntityModel();
        if (!entityLivingBaseIn.m_20145_()) {
            MutantShulkerTurret.Crackiness crackiness = entityLivingBaseIn.getCrackiness();
            if (crackiness != MutantShulkerTurret.Crackiness.NONE) {
                // For example, MEDIUM returns
                // mutantmore:textures/entities/mutant_shulker_turret_crackiness_medium.png.
                ResourceLocation resourcelocation = resourceLocations.get(crackiness);
                // All four trailing float arguments are 1.0F, unlike GeoGlowLayer, which passes a
                // variable brightness.
                this.renderModel(geomodel, resourcelocation, matrixStackIn, bufferIn, packedLightIn, entityLivingBaseIn, 1.0F, 1.0F, 1.0F, 1.0F);
            }

        }
    }

    public RenderType getRenderType(ResourceLocation textureLocation) {
        return RenderType.m_110473_(textureLocation);
    }
}
