/*
 * Carries the settings for the mutantmore:heat particle in three forms that must agree: a Codec
 * with named fields, a command-text reader, and a network buffer. m_7711_ writes the buffer and
 * the deserializer's m_6507_ reads it back. The fields are public and final, so the particle reads
 * them directly. m_6012_ always reports ParticleTypeInit.HEAT, whatever produced the option.
 */
package com.raldalix.mutantmore.particles;

import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Options for the heat particle: it circles a centre at circleRange, starting at circleProgress
 * (radians) and moving circleSpeed per tick. A followedEntityID other than 0 puts the centre at the
 * offset from that entity.
 */
public class CirclingParticleOption implements ParticleOptions {
	/**
	 * RecordCodecBuilder passes the fields to the constructor in the order listed here, so this
	 * list must keep the constructor's parameter order.
	 */
	public static final Codec<CirclingParticleOption> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
			Codec.DOUBLE.fieldOf("circle_range").forGetter((option) -> option.circleRange),
			Codec.FLOAT.fieldOf("circle_progress").forGetter((option) -> option.circleProgress),
			Codec.FLOAT.fieldOf("circle_speed").forGetter((option) -> option.circleSpeed),
			Codec.INT.fieldOf("followed_entity_id").forGetter((option) -> option.followedEntityID),
			Codec.DOUBLE.fieldOf("offset_x").forGetter((option) -> option.offsetXPosition),
			Codec.DOUBLE.fieldOf("offset_y").forGetter((option) -> option.offsetYPosition),
			Codec.DOUBLE.fieldOf("offset_z").forGetter((option) -> option.offsetZPosition)
	).apply(instance, CirclingParticleOption::new));

	public static final ParticleOptions.Deserializer<CirclingParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<CirclingParticleOption>() {
		@Override
		public CirclingParticleOption m_5739_(ParticleType<CirclingParticleOption> type, StringReader reader) throws CommandSyntaxException {
			// Command text is seven space-separated values in the constructor's order. For
			// example, "1.5 0.0 0.1 0 0 1 0" gives radius 1.5, a start angle of 0, a turn of 0.1
			// per tick and no followed entity. A missing space or a bad number throws
			// CommandSyntaxException.
			reader.expect(' ');
			double circleRange = reader.readDouble();
			reader.expect(' ');
			float circleProgress = reader.readFloat();
			reader.expect(' ');
			float circleSpeed = reader.readFloat();
			reader.expect(' ');
			int followedEntityID = reader.readInt();
			reader.expect(' ');
			double x = reader.readDouble();
			reader.expect(' ');
			double y = reader.readDouble();
			reader.expect(' ');
			double z = reader.readDouble();
			return new CirclingParticleOption(circleRange, circleProgress, circleSpeed, followedEntityID, x, y, z);
		}

		@Override
		public CirclingParticleOption m_6507_(ParticleType<CirclingParticleOption> type, FriendlyByteBuf buf) {
			// Java evaluates these arguments left to right, so the reads follow m_7711_'s write
			// order: a double, two floats, an int, then three doubles.
			return new CirclingParticleOption(buf.readDouble(), buf.readFloat(), buf.readFloat(), buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
		}
	};

	public final double circleRange;
	public final float circleProgress;
	public final float circleSpeed;
	public final int followedEntityID;
	public final double offsetXPosition;
	public final double offsetYPosition;
	public final double offsetZPosition;

	public CirclingParticleOption(double circleRange, float circleProgress, float circleSpeed, int followedEntityID, double offsetXPosition, double offsetYPosition, double offsetZPosition) {
		this.circleRange = circleRange;
		this.circleProgress = circleProgress;
		this.circleSpeed = circleSpeed;
		this.followedEntityID = followedEntityID;
		this.offsetXPosition = offsetXPosition;
		this.offsetYPosition = offsetYPosition;
		this.offsetZPosition = offsetZPosition;
	}

	@Override
	public ParticleType<?> m_6012_() {
		return ParticleTypeInit.HEAT.get();
	}

	@Override
	public void m_7711_(FriendlyByteBuf buf) {
		buf.writeDouble(this.circleRange);
		buf.writeFloat(this.circleProgress);
		buf.writeFloat(this.circleSpeed);
		buf.writeInt(this.followedEntityID);
		buf.writeDouble(this.offsetXPosition);
		buf.writeDouble(this.offsetYPosition);
		buf.writeDouble(this.offsetZPosition);
	}

	@Override
	public String m_5942_() {
		// Values are rounded to two decimals, so a circleSpeed of 0.125 prints as 0.13 and the
		// text does not give back the exact option. After the type name, the field order matches
		// what m_5739_ reads.
		return String.format(Locale.ROOT, "mutantmore:heat %.2f %.2f %.2f %d %.2f %.2f %.2f", this.circleRange, this.circleProgress, this.circleSpeed, this.followedEntityID, this.offsetXPosition, this.offsetYPosition, this.offsetZPosition);
	}
}
