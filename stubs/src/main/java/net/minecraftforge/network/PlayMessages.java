// Stand-in for Forge's PlayMessages: the spawn message of a modded entity (type, id, uuid, position).
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayMessages {
	public static class SpawnEntity implements Packet<Object> {
		private final Entity entity;

		public SpawnEntity(Entity entity) { this.entity = entity; }

		public Entity getEntity() { return entity; }

		@Override
		public void m_5779_(FriendlyByteBuf buf) {
			// Forge's spawn message also writes rotation, velocity and extra spawn data, which
			// this stub leaves out.
			buf.m_130085_(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()));
			buf.writeInt(entity.m_19879_());
			buf.m_130077_(entity.m_20148_());
			buf.writeDouble(entity.m_20185_());
			buf.writeDouble(entity.m_20186_());
			buf.writeDouble(entity.m_20189_());
		}
	}
}
