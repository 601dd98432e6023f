/*
 * Holds the settings for particles that follow an entity: the particle type's registry id, the
 * followed entity's id and an x, y, z offset. Several registered types share this class, so the
 * type id travels with the option and m_6012_ resolves it through ForgeRegistries.PARTICLE_TYPES.
 * The Codec and the network form carry all five values. The command form takes the id from the
 * type being parsed.
 */
package com.raldalix.mutantmore.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Options for a particle that stays at an offset from a followed entity. One option class serves
 * several particle types, so it carries the id of its type (e.g.
 * "mutantmore:mutant_blaze_charge_shot") and looks the type up by it.
 */
public class EntityTrackingParticleOption implements ParticleOptions {
	/**
	 * The type is stored as its string id under "type", so decoding needs no registry lookup until
	 * m_6012_ is called.
	 */
	public static final Codec<EntityTrackingParticleOption> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
			Codec.STRING.fieldOf("type").forGetter((option) -> option.particleTypeId),
			Codec.INT.fieldOf("followed_entity_id").forGetter((option) -> option.followedEntityID),
			Codec.DOUBLE.fieldOf("offset_x").forGetter((option) -> option.offsetXPosition),
			Codec.DOUBLE.fieldOf("offset_y").forGetter((option) -> option.offsetYPosition),
			Codec.DOUBLE.fieldOf("offset_z").forGetter((option) -> option.offsetZPosition)
	).apply(instance, EntityTrackingParticleOption::new));

	/**
	 * The command form gives the followed entity's id and the three offsets after the type; the
	 * network form carries the type id as well.
	 */
	public static final ParticleOptions.Deserializer<EntityTrackingParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<EntityTrackingParticleOption>() {
		@Override
		public EntityTrackingParticleOption m_5739_(ParticleType<EntityTrackingParticleOption> type, StringReader reader) throws CommandSyntaxException {
			reader.expect(' ');
			int followedEntityID = reader.readInt();
			reader.expect(' ');
			double x = reader.readDouble();
			reader.expect(' ');
			double y = reader.readDouble();
			reader.expect(' ');
			double z = reader.readDouble();
			// The id comes from the registry key of the type being parsed, so the option names the
			// same type the command asked for.
			return new EntityTrackingParticleOption(ForgeRegistries.PARTICLE_TYPES.getKey(type).toString(), followedEntityID, x, y, z);
		}

		@Override
		public EntityTrackingParticleOption m_6507_(ParticleType<EntityTrackingParticleOption> type, FriendlyByteBuf buf) {
			// The type argument is not used here; the type comes from the string m_7711_ writes
			// first. The reads run left to right in the write order: a string, an int, then three
			// doubles.
			return new EntityTrackingParticleOption(buf.m_130277_(), buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
		}
	};

	public final String particleTypeId;
	public final int followedEntityID;
	public final double offsetXPosition;
	public final double offsetYPosition;
	public final double offsetZPosition;

	public EntityTrackingParticleOption(String particleTypeId, int followedEntityID, double offsetXPosition, double offsetYPosition, double offsetZPosition) {
		this.particleTypeId = particleTypeId;
		this.followedEntityID = followedEntityID;
		this.offsetXPosition = offsetXPosition;
		this.offsetYPosition = offsetYPosition;
		this.offsetZPosition = offsetZPosition;
	}

	@Override
	public ParticleType<?> m_6012_() {
		// A new ResourceLocation is parsed from the stored string on every call.
		return ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation(this.particleTypeId));
	}

	@Override
	public void m_7711_(FriendlyByteBuf buf) {
		buf.m_130070_(this.particleTypeId);
		buf.writeInt(this.followedEntityID);
		buf.writeDouble(this.offsetXPosition);
		buf.writeDouble(this.offsetYPosition);
		buf.writeDouble(this.offsetZPosition);
	}

	@Override
	public String m_5942_() {
		// Offsets are rounded to two decimals, so 0.125 prints as 0.13 and the text does not give
		// back the exact option.
		return String.format(Locale.ROOT, "%s %d %.2f %.2f %.2f", this.particleTypeId, this.followedEntityID, this.offsetXPosition, this.offsetYPosition, this.offsetZPosition);
	}
}
