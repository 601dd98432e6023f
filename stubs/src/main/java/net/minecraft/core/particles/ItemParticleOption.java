// Stand-in for Minecraft 1.19.2's ItemParticleOption: an item-textured particle option carrying its ItemStack.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemParticleOption implements ParticleOptions {
    public static final ParticleOptions.Deserializer<ItemParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        // Minecraft parses an item argument here, but this stub always throws.
        public ItemParticleOption m_5739_(ParticleType<ItemParticleOption> type, StringReader reader) { throw new UnsupportedOperationException("item particles are not parsed from text in the stand-in"); }
        public ItemParticleOption m_6507_(ParticleType<ItemParticleOption> type, FriendlyByteBuf buf) { return new ItemParticleOption(type, buf.m_130267_()); }
    };
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) { this.type = type; this.itemStack = itemStack.m_41777_(); }

    public static Codec<ItemParticleOption> m_123710_(ParticleType<ItemParticleOption> type) {
        // Minecraft's codec keeps the whole stack, but this one keeps only the item id, so count
        // and tag are lost.
        return Codec.STRING.xmap(id -> new ItemParticleOption(type, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)))), o -> String.valueOf(ForgeRegistries.ITEMS.getKey(o.itemStack.m_41720_())));
    }
    public ParticleType<ItemParticleOption> m_6012_() { return type; }
    public void m_7711_(FriendlyByteBuf buf) { buf.m_130055_(itemStack); }
    public String m_5942_() { return ForgeRegistries.PARTICLE_TYPES.getKey(type) + " " + ForgeRegistries.ITEMS.getKey(itemStack.m_41720_()); }
}
