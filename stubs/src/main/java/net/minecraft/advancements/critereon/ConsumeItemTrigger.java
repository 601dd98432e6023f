// Stand-in for Minecraft 1.19.2's ConsumeItemTrigger: awards consume_item criteria whose item condition the stack meets.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ConsumeItemTrigger {
	public static final ResourceLocation f_23675_ = new ResourceLocation("consume_item");

	public void m_23682_(ServerPlayer player, ItemStack stack) {
		for (Advancement a : player.f_8924_.m_129889_().m_136028_()) {
			for (Map.Entry<String, JsonObject> c : a.m_138325_().entrySet()) {
				if (!ResourceLocation.m_135820_(c.getValue().get("trigger").getAsString()).equals(f_23675_) || !matches(c.getValue().getAsJsonObject("conditions"), stack)) continue;
				player.m_8960_().m_135988_(a, c.getKey());
			}
		}
	}

	/**
	 * Checks only the item list; the game's item predicate also tests tag, count, durability,
	 * enchantments, potion and NBT, and a player condition applies too.
	 */
	private static boolean matches(JsonObject conditions, ItemStack stack) {
		if (conditions == null || !conditions.has("item")) return true;
		JsonObject item = conditions.getAsJsonObject("item");
		if (!item.has("items")) return true;
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		for (JsonElement e : item.getAsJsonArray("items")) if (new ResourceLocation(e.getAsString()).equals(id)) return true;
		return false;
	}
}
