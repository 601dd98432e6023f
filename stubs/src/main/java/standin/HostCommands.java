// The host's console commands (summon, tick, give, use, attack, kill, setblock, dispense, brew, data, list, tp, endcity, respawn, sneak, effect, gamemode), as the game's own commands act.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.EndCityPieces;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class HostCommands {
	interface Handler {
		void run(CommandSourceStack src, String[] args) throws CommandSyntaxException;
	}

	public static void register(CommandDispatcher<CommandSourceStack> d) {
		cmd(d, "summon", HostCommands::summon);
		cmd(d, "tick", (s, a) -> say(s, "Ticked " + tick(a.length > 0 ? integer(a[0]) : 1) + " time(s); game time is " + level().m_46467_()));
		cmd(d, "give", HostCommands::give);
		cmd(d, "use", HostCommands::use);
		cmd(d, "attack", HostCommands::attack);
		cmd(d, "kill", HostCommands::kill);
		cmd(d, "setblock", HostCommands::setblock);
		cmd(d, "dispense", HostCommands::dispense);
		cmd(d, "brew", HostCommands::brew);
		cmd(d, "data", HostCommands::data);
		// Lists every entity in the overworld together with its parts, whereas the game's /list
		// lists only the online players.
		cmd(d, "list", (s, a) -> {
			for (Entity e : level().entityList()) {
				say(s, describe(e));
				if (e.isMultipartEntity()) for (Entity part : e.getParts()) say(s, "  " + describe(part));
			}
			say(s, level().entityList().size() + " entities");
			if (player().m_213877_()) say(s, "The player is no longer in the world: " + describe(player()));
		});
		cmd(d, "tp", (s, a) -> {
			need(a, 3, "tp x y z");
			// Coordinates must be plain numbers and the player is always the one moved; the game's
			// /tp also takes relative ~ and ^ forms and other targets.
			player().m_6021_(number(a[0]), number(a[1]), number(a[2]));
			say(s, "Teleported " + describe(player()));
		});
		cmd(d, "endcity", HostCommands::endcity);
		cmd(d, "respawn", (s, a) -> {
			if (player().m_6084_()) throw fail("The player is alive");
			Host.respawn();
			say(s, "Respawned " + describe(player()));
		});
		cmd(d, "sneak", (s, a) -> {
			need(a, 1, "sneak on|off");
			player().m_20260_(a[0].equals("on"));
			tick(1);
			say(s, "Shift key " + (player().m_6144_() ? "down" : "up") + "; pose " + player().m_20089_() + " (after one tick)");
		});
		cmd(d, "effect", (s, a) -> {
			// There is no give or clear subcommand and the seconds are required; the game's form
			// is /effect give with targets, effect, optional seconds, amplifier and hideParticles.
			need(a, 3, "effect <entity> <effect> <seconds> [amplifier]");
			Entity e = entity(a[0]);
			MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id(a[1]));
			if (effect == null) throw fail("Unknown effect: " + a[1]);
			if (!(e instanceof LivingEntity l) || !l.m_147207_(new MobEffectInstance(effect, integer(a[2]) * 20, a.length > 3 ? integer(a[3]) : 0), player()))
				throw fail("Unable to apply this effect to " + describe(e));
			say(s, "Applied effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect) + " to " + describe(e));
		});
		cmd(d, "gamemode", (s, a) -> {
			// Any word other than creative means survival here, while the game's /gamemode also
			// knows adventure and spectator and switches the player's game type rather than
			// setting only these three fields.
			need(a, 1, "gamemode creative|survival");
			player().m_150110_().f_35937_ = player().m_150110_().f_35934_ = player().m_150110_().f_35936_ = a[0].equals("creative");
			say(s, "Game mode: " + (player().m_7500_() ? "creative" : "survival"));
		});
	}

	private static void cmd(CommandDispatcher<CommandSourceStack> d, String name, Handler h) {
		// Every command takes its arguments as one greedy string split on whitespace, so there are
		// no typed argument nodes or suggestions as the game's own commands declare; the bare name
		// runs with an empty array.
		d.register(Commands.m_82127_(name).executes(c -> { h.run(c.getSource(), new String[0]); return 1; })
				.then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(c -> {
					h.run(c.getSource(), StringArgumentType.getString(c, "args").trim().split("\\s+"));
					return 1;
				})));
	}

	// ---- helpers ----
	static MinecraftServer server() { return MinecraftServer.current(); }

	static ServerLevel level() { return server().m_129783_(); }

	static ServerPlayer player() { return Host.player; }

	static void say(CommandSourceStack s, String text) { s.m_81354_(Component.m_237113_(text), false); }

	static CommandSyntaxException fail(String msg) { return new SimpleCommandExceptionType(new LiteralMessage(msg)).create(); }

	static void need(String[] a, int n, String usage) throws CommandSyntaxException { if (a.length < n) throw fail("Usage: " + usage); }

	static int integer(String s) throws CommandSyntaxException {
		try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw fail("Not a whole number: " + s); }
	}

	static double number(String s) throws CommandSyntaxException {
		try { return Double.parseDouble(s); } catch (NumberFormatException e) { throw fail("Not a number: " + s); }
	}

	static ResourceLocation id(String s) throws CommandSyntaxException {
		ResourceLocation id = ResourceLocation.m_135820_(s);
		if (id == null) throw fail("Not an id: " + s);
		return id;
	}

	static Entity entity(String s) throws CommandSyntaxException {
		if (s.equalsIgnoreCase("player") || s.equals("@p") || s.equals("@s")) return player();
		int id = integer(s.startsWith("#") ? s.substring(1) : s);
		Entity e = level().m_6815_(id);
		// Parts of multipart entities are found by their own id, as Forge's getEntityOrPart finds them.
		if (e == null) for (Entity m : level().entityList()) if (m.isMultipartEntity()) for (Entity part : m.getParts()) if (part.m_19879_() == id) e = part;
		if (e == null) throw fail("No entity with id " + s);
		return e;
	}

	static Item item(String s) throws CommandSyntaxException {
		Item it = ForgeRegistries.ITEMS.getValue(id(s));
		if (it == null || it == Items.f_41852_) throw fail("Unknown item: " + s);
		return it;
	}

	static String pos(double x, double y, double z) { return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z); }

	static String pos(BlockPos p) { return "(" + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + ")"; }

	static String describe(Entity e) {
		StringBuilder b = new StringBuilder("#" + e.m_19879_() + " " + EntityType.m_20613_(e.m_6095_()) + " " + pos(e.m_20185_(), e.m_20186_(), e.m_20189_()));
		if (e instanceof ItemEntity i) b.append(" holding ").append(i.m_32055_());
		if (e instanceof PartEntity<?> p) b.append(" (part of #").append(p.getParent().m_19879_()).append(e.m_6087_() ? ")" : ", cannot be hit)");
		if (e instanceof LivingEntity l) b.append(String.format(Locale.ROOT, " health %.1f/%.1f", l.m_21223_(), l.m_21233_()));
		if (e.m_213877_()) b.append(" (removed)");
		return b.toString();
	}

	static String stack(ItemStack s) { return s.m_41619_() ? "nothing" : s.toString(); }

	/** Runs n server ticks, each followed by the client's step. */
	public static int tick(int n) {
		for (int i = 0; i < n; i++) {
			server().m_5705_(() -> true);
			Host.clientTick.run();
		}
		return n;
	}

	static Set<Integer> ids() {
		Set<Integer> s = new HashSet<>();
		for (Entity e : level().entityList()) s.add(e.m_19879_());
		return s;
	}

	static void reportNew(CommandSourceStack s, Set<Integer> before) {
		for (Entity e : level().entityList()) if (!before.contains(e.m_19879_())) say(s, "  new: " + describe(e));
	}

	// ---- commands ----
	static void summon(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		// Coordinates are plain numbers and a trailing word names a MobSpawnType; the game's
		// /summon takes relative coordinates and an NBT compound there instead.
		need(a, 1, "summon <id> [x y z] [reason]");
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(a[0]));
		if (type == null) throw fail("Unknown entity type: " + a[0]);
		Vec3 p = a.length >= 4 ? new Vec3(number(a[1]), number(a[2]), number(a[3])) : player().m_20182_();
		MobSpawnType reason = null;
		if (a.length == 2 || a.length >= 5) {
			try { reason = MobSpawnType.valueOf(a[a.length - 1].toUpperCase(Locale.ROOT)); } catch (IllegalArgumentException e) { throw fail("Unknown spawn reason: " + a[a.length - 1]); }
		}
		ServerLevel level = level();
		Set<Integer> before = ids();
		Entity e = type.m_20615_(level);
		if (e == null) throw fail("Cannot summon " + a[0]);
		e.m_7678_(p.f_82479_, p.f_82480_, p.f_82481_, level.f_46441_.m_188501_() * 360.0F, 0.0F);
		if (e instanceof Mob mob) {
			MobSpawnType why = reason == null ? MobSpawnType.COMMAND : reason;
			boolean skip = reason != null && MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(mob, level, p.f_82479_, p.f_82480_, p.f_82481_, why));
			if (!skip) mob.m_6518_(level, level.m_6436_(e.m_20183_()), why, null, null);
		}
		level.m_47205_(e);
		if (e.m_213877_() || level.m_6815_(e.m_19879_()) == null) say(s, "Summoned " + EntityType.m_20613_(type) + ", which did not stay in the world");
		else say(s, "Summoned " + describe(e));
		for (Entity n : level.entityList()) if (!before.contains(n.m_19879_()) && n != e) say(s, "  also: " + describe(n));
	}

	static void give(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		// No target is named and the stack replaces the main-hand item, whose old stack goes to
		// the inventory or is dropped; the game's /give takes targets first and adds the stack to
		// their inventories.
		need(a, 1, "give <item> [count]");
		ItemStack stack = new ItemStack(item(a[0]), a.length > 1 ? integer(a[1]) : 1);
		ServerPlayer p = player();
		ItemStack old = p.m_21120_(InteractionHand.MAIN_HAND);
		String moved = old.m_41619_() ? "" : "; " + old + " went to the inventory";
		p.m_21008_(InteractionHand.MAIN_HAND, stack);
		if (!old.m_41619_() && !p.m_150109_().m_36054_(old)) p.m_36176_(old, false);
		say(s, "Gave " + stack + " to " + p.m_7755_().getString() + " (main hand)" + moved);
	}

	static void use(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		ServerPlayer p = player();
		ServerLevel level = level();
		InteractionHand hand = InteractionHand.MAIN_HAND;
		Set<Integer> before = ids();
		if (a.length >= 2 && a[0].equals("on") && a[1].equals("block")) {
			need(a, 5, "use on block x y z [face]");
			BlockPos pos = new BlockPos(integer(a[2]), integer(a[3]), integer(a[4]));
			Direction face;
			try { face = a.length > 5 ? Direction.valueOf(a[5].toUpperCase(Locale.ROOT)) : Direction.UP; } catch (IllegalArgumentException e) { throw fail("Not a face: " + a[5]); }
			BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5D, face.m_122430_() * 0.5D, face.m_122431_() * 0.5D), face, pos, false);
			ItemStack held = p.m_21120_(hand);
			String what = stack(held), clicked = level.m_8055_(pos).toString();
			BlockState beside = level.m_8055_(pos.m_121945_(face));
			InteractionResult r = InteractionResult.PASS;
			if (!p.m_36341_() || held.m_41619_()) r = level.m_8055_(pos).m_60664_(level, p, hand, hit);
			if (!r.m_19077_() && !held.m_41619_() && !p.m_36335_().m_41519_(held.m_41720_())) r = held.m_41661_(new UseOnContext(p, hand, hit));
			say(s, "Used " + what + " on the " + face.name().toLowerCase(Locale.ROOT) + " face of block " + clicked + " at " + pos(pos) + ": " + r);
			if (!level.m_8055_(pos).toString().equals(clicked)) say(s, "  block now: " + level.m_8055_(pos));
			if (level.m_8055_(pos.m_121945_(face)) != beside) say(s, "  placed: " + level.m_8055_(pos.m_121945_(face)) + " at " + pos(pos.m_121945_(face)));
		} else if (a.length >= 2 && a[0].equals("on")) {
			Entity target = entity(a[1]);
			String what = stack(p.m_21120_(hand));
			standin.client.Client.interact(target, hand);
			InteractionResult r = target.m_7111_(p, new Vec3(0.0D, target.m_20206_() / 2.0D, 0.0D), hand);
			if (!r.m_19077_()) r = p.m_36157_(target, hand);
			say(s, "Used " + what + " on " + describe(target) + ": " + r + "; main hand now holds " + stack(p.m_21120_(hand)));
		} else if (a.length >= 1 && a[0].equals("release")) {
			net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92095_.m_7249_(false);
			String what = p.m_6117_() ? stack(p.m_21211_()) : "the use key (no item was in use)";
			release(p);
			say(s, "Released " + what + "; main hand now holds " + stack(p.m_21120_(hand)));
		} else {
			// "use hold" without ticks keeps the use key down (the item raised) until "use release".
			int hold = a.length >= 2 && a[0].equals("hold") ? integer(a[1]) : a.length == 1 && a[0].equals("hold") ? -1 : 0;
			ItemStack held = p.m_21120_(hand);
			String what = stack(held);
			InteractionResult r = InteractionResult.PASS;
			standin.client.Client.useItem(hand);
			if (!held.m_41619_() && !p.m_36335_().m_41519_(held.m_41720_())) {
				InteractionResultHolder<ItemStack> res = held.m_41682_(level, p, hand);
				r = res.m_19089_();
				if (res.m_19095_() != held) p.m_21008_(hand, res.m_19095_());
			}
			say(s, "Used " + what + ": " + r + (p.m_6117_() ? " (now using it)" : ""));
			if (hold < 0) {
				net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92095_.m_7249_(true);
				say(s, "Holding the use key until 'use release'");
				return;
			}
			if (hold > 0) {
				net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92095_.m_7249_(true);
				tick(hold);
				net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92095_.m_7249_(false);
				say(s, "Held for " + hold + " tick(s)");
			}
			if (p.m_6117_()) { release(p); say(s, "Released " + what); }
			say(s, "Main hand now holds " + stack(p.m_21120_(hand)));
		}
		reportNew(s, before);
	}

	/** Letting go of the use key: the client's copy stops using the item, then the server's player. */
	static void release(ServerPlayer p) {
		net.minecraft.client.Minecraft.m_91087_().f_91074_.m_5810_();
		p.m_5810_();
	}

	static void attack(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		need(a, 1, "attack <entity>");
		Entity target = entity(a[0]);
		String before = describe(target);
		player().m_5706_(target);
		say(s, "Attacked " + before + " -> " + describe(target));
	}

	static void kill(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		// A target is required here, whereas the game's /kill with no argument kills whoever runs
		// it.
		need(a, 1, "kill <entity>");
		Entity target = entity(a[0]);
		target.m_6074_();
		say(s, "Killed " + describe(target));
	}

	static void setblock(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		// The extra word powered adds powered=true, an NBT compound is not accepted, and there is
		// no replace, keep or destroy mode as in the game's /setblock.
		need(a, 4, "setblock x y z <block>[prop=value,...] [powered]");
		BlockPos pos = new BlockPos(integer(a[0]), integer(a[1]), integer(a[2]));
		String spec = a[3];
		String props = "";
		if (spec.contains("[")) { props = spec.substring(spec.indexOf('[') + 1, spec.lastIndexOf(']')); spec = spec.substring(0, spec.indexOf('[')); }
		if (a.length > 4 && a[4].equals("powered")) props = props.isEmpty() ? "powered=true" : props + ",powered=true";
		Block block = ForgeRegistries.BLOCKS.getValue(id(spec));
		if (block == null) throw fail("Unknown block: " + spec);
		BlockState state = block.m_49966_();
		for (String kv : props.split(",")) {
			if (kv.isBlank()) continue;
			String[] p = kv.split("=");
			Property<?> prop = block.m_49965_().m_61081_(p[0]);
			if (prop == null) throw fail(spec + " has no property " + p[0]);
			state = with(state, prop, p[1]);
		}
		ServerLevel level = level();
		level.m_7731_(pos, state, 2);
		level.m_46672_(pos, block);
		say(s, "Set " + pos(pos) + " to " + level.m_8055_(pos) + (level.m_7702_(pos) != null ? " with block entity " + level.m_7702_(pos).m_58903_() : ""));
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> prop, String value) throws CommandSyntaxException {
		T v = prop.m_6215_(value).orElse(null);
		if (v == null) throw fail("Bad value " + value + " for " + prop.m_61708_());
		return state.m_61124_(prop, v);
	}

	static void dispense(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		need(a, 4, "dispense <item> x y z");
		ItemStack stack = new ItemStack(item(a[0]));
		BlockPos pos = new BlockPos(integer(a[1]), integer(a[2]), integer(a[3]));
		ServerLevel level = level();
		if (!level.m_8055_(pos).m_60713_(Blocks.f_50061_)) {
			Vec3 to = player().m_20182_().m_82546_(Vec3.m_82512_(pos));
			Direction facing = Math.abs(to.f_82479_) > Math.abs(to.f_82481_) ? (to.f_82479_ > 0 ? Direction.EAST : Direction.WEST) : (to.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH);
			level.m_46597_(pos, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, facing));
		}
		Set<Integer> before = ids();
		ItemStack rest = ((DispenserBlock) Blocks.f_50061_).dispense(new BlockSourceImpl(level, pos), stack);
		say(s, "Dispensed " + a[0] + " from " + level.m_8055_(pos) + " at " + pos(pos) + "; left in dispenser: " + stack(rest));
		reportNew(s, before);
	}

	static void brew(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		need(a, 2, "brew <potion or item> <ingredient item>");
		ItemStack input;
		Potion potion = ForgeRegistries.POTIONS.getValue(id(a[0]));
		if (potion != null) input = PotionUtils.m_43549_(new ItemStack(Items.byId("potion")), potion);
		else input = new ItemStack(item(a[0]));
		ItemStack ingredient = new ItemStack(item(a[1]));
		ItemStack out = BrewingRecipeRegistry.getOutput(input, ingredient);
		say(s, "Brewing " + input + " with " + ingredient + " gives " + (out.m_41619_() ? "nothing (no recipe)" : out.toString()));
	}

	static void data(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		// Prints the whole saved NBT and, for a mob, its target; the game's /data get entity takes
		// an optional path and prints only the NBT.
		need(a, 1, "data <entity>");
		Entity e = entity(a[0]);
		say(s, describe(e));
		say(s, "NBT: " + e.m_20240_(new CompoundTag()));
		if (e instanceof Mob m) say(s, "Target: " + (m.m_5448_() == null ? "none" : describe(m.m_5448_())));
	}

	static void endcity(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		need(a, 4, "endcity sentry x y z");
		if (!a[0].equals("sentry")) throw fail("Only the Sentry data marker is known");
		BlockPos pos = new BlockPos(integer(a[1]), integer(a[2]), integer(a[3]));
		Set<Integer> before = ids();
		EndCityPieces.EndCityPiece piece = new EndCityPieces.EndCityPiece(new BoundingBox(pos.m_123341_() - 8, pos.m_123342_() - 8, pos.m_123343_() - 8, pos.m_123341_() + 8, pos.m_123342_() + 8, pos.m_123343_() + 8));
		piece.placeMarker("Sentry", pos, level(), level().f_46441_);
		say(s, "End City piece handled its Sentry marker at " + pos(pos));
		reportNew(s, before);
	}
}
