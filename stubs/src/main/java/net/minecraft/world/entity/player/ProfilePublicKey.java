// Stand-in for Minecraft 1.19.2's ProfilePublicKey: a player's chat signing key (none in the stand-in).
package net.minecraft.world.entity.player;

public class ProfilePublicKey {}
