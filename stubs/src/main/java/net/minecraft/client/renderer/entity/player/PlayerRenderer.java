// Stand-in for Minecraft 1.19.2's PlayerRenderer: a player drawn as the humanoid renderer draws (15/16 size), with its armour and held items.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends HumanoidMobRenderer<AbstractClientPlayer> {
    public PlayerRenderer(EntityRendererProvider.Context context) { super(context, new ResourceLocation("textures/entity/steve.png"), 0.9375F); }
}
