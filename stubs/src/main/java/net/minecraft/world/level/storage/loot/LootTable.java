// Stand-in for Minecraft 1.19.2's LootTable: pools of weighted item/empty entries, with rolls, set_count and the common conditions.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
	public static final LootTable f_79105_ = new LootTable(new JsonArray(), null);
	private final JsonArray pools;
	private final LootTables tables;

	private LootTable(JsonArray pools, LootTables tables) { this.pools = pools; this.tables = tables; }

	static LootTable parse(JsonObject json, LootTables tables) { return new LootTable(json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray(), tables); }

	public List<ItemStack> m_230922_(LootContext ctx) {
		List<ItemStack> out = new ArrayList<>();
		m_79131_(ctx, out::add);
		return out;
	}

	public void m_79131_(LootContext ctx, Consumer<ItemStack> out) {
		for (JsonElement pe : pools) {
			JsonObject pool = pe.getAsJsonObject();
			if (!conditions(pool, ctx)) continue;
			int rolls = (int) number(pool.get("rolls"), ctx.m_230907_(), 1);
			for (int i = 0; i < rolls; i++) roll(pool.getAsJsonArray("entries"), ctx, out);
		}
	}

	private void roll(JsonArray entries, LootContext ctx, Consumer<ItemStack> out) {
		List<JsonObject> live = new ArrayList<>();
		int total = 0;
		for (JsonElement e : entries) {
			JsonObject o = e.getAsJsonObject();
			if (!conditions(o, ctx)) continue;
			live.add(o);
			total += weight(o);
		}
		if (total <= 0) return;
		int pick = ctx.m_230907_().m_188503_(total);
		for (JsonObject o : live) {
			pick -= weight(o);
			if (pick >= 0) continue;
			String type = ResourceLocation.m_135820_(o.get("type").getAsString()).m_135815_();
			if (type.equals("item")) {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(o.get("name").getAsString()));
				if (item == null) throw new IllegalStateException("Unknown item in loot table: " + o.get("name"));
				ItemStack stack = new ItemStack(item);
				if (o.has("functions")) for (JsonElement f : o.getAsJsonArray("functions")) apply(f.getAsJsonObject(), stack, ctx);
				if (!stack.m_41619_()) out.accept(stack);
			} else if (type.equals("loot_table")) {
				tables.m_79217_(new ResourceLocation(o.get("name").getAsString())).m_79131_(ctx, out);
			}
			return;
		}
	}

	private static int weight(JsonObject o) { return o.has("weight") ? o.get("weight").getAsInt() : 1; }

	private static void apply(JsonObject f, ItemStack stack, LootContext ctx) {
		if (!conditions(f, ctx)) return;
		String fn = ResourceLocation.m_135820_(f.get("function").getAsString()).m_135815_();
		// Only set_count changes the stack; any other function is skipped here, where Minecraft
		// applies it.
		if (fn.equals("set_count")) {
			int n = (int) number(f.get("count"), ctx.m_230907_(), 1);
			stack.m_41764_(f.has("add") && f.get("add").getAsBoolean() ? stack.m_41613_() + n : n);
		}
	}

	private static boolean conditions(JsonObject o, LootContext ctx) {
		if (!o.has("conditions")) return true;
		for (JsonElement ce : o.getAsJsonArray("conditions")) {
			JsonObject c = ce.getAsJsonObject();
			String id = ResourceLocation.m_135820_(c.get("condition").getAsString()).m_135815_();
			boolean ok = switch (id) {
				case "killed_by_player" -> ctx.m_78936_(LootContextParams.f_81456_) != (c.has("inverse") && c.get("inverse").getAsBoolean());
				// Both read only chance, unlike Minecraft, whose random_chance_with_looting also
				// adds the killer's looting level times looting_multiplier.
				case "random_chance", "random_chance_with_looting" -> ctx.m_230907_().m_188501_() < c.get("chance").getAsFloat();
				// Always passes here; Minecraft's passes with chance 1/radius when an explosion
				// radius is set.
				case "survives_explosion" -> true;
				default -> throw new IllegalStateException("Unsupported loot condition " + id);
			};
			if (!ok) return false;
		}
		return true;
	}

	private static float number(JsonElement e, RandomSource r, float def) {
		if (e == null) return def;
		if (e.isJsonPrimitive()) return e.getAsFloat();
		JsonObject o = e.getAsJsonObject();
		String type = o.has("type") ? ResourceLocation.m_135820_(o.get("type").getAsString()).m_135815_() : "uniform";
		return switch (type) {
			case "constant" -> o.get("value").getAsFloat();
			case "binomial" -> { int n = o.get("n").getAsInt(), k = 0; float p = o.get("p").getAsFloat(); for (int i = 0; i < n; i++) if (r.m_188501_() < p) k++; yield k; }
			// Rounds a float in [min, max], so the end values come up about half as often as with
			// Minecraft's uniform integer pick.
			default -> { float min = number(o.get("min"), r, 0), max = number(o.get("max"), r, 0); yield Math.round(min + r.m_188501_() * (max - min)); }
		};
	}
}
