// The stand-in host's client side: starts Minecraft's client, keeps the client level's copies in step with the server after each server tick.
package standin.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Client implements ServerLevel.Listener {
    private static Client instance;
    private final Minecraft mc = Minecraft.m_91087_();
    private final ServerLevel server;
    private ServerPlayer serverPlayer;
    private final ClientLevel level;
    /** What the server told this client since its last tick, handled at the start of the next client tick (as packets are). */
    private final Queue<Runnable> packets = new ArrayDeque<>();
    private final Map<Integer, Entity> serverEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();

    private Client(ServerLevel server, ServerPlayer serverPlayer) {
        this.server = server;
        this.serverPlayer = serverPlayer;
        this.level = new ClientLevel(mc, server);
    }

    public static Client get() { return instance; }

    public ClientLevel level() { return level; }

    /** Starts the client after the world exists: renderers, particles, overlays, languages and splashes (the resource reload), then the level and the local player. */
    public static void start(ServerLevel server, ServerPlayer player) {
        Client c = instance = new Client(server, player);
        Minecraft mc = c.mc;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Map<EntityType<?>, EntityRendererProvider<?>> entityProviders = new LinkedHashMap<>();
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityProviders = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityProviders, blockEntityProviders));
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(mc.m_91290_(), mc.m_91291_(), mc.f_91062_);
        // The game's own renderers of the humanoids here that wear armour: players, wither skeletons and piglins.
        mc.m_91290_().renderers.put(EntityType.f_20532_, new PlayerRenderer(ctx));
        mc.m_91290_().renderers.put(EntityType.f_20497_, new HumanoidMobRenderer<>(ctx, new ResourceLocation("textures/entity/skeleton/wither_skeleton.png"), 1.2F));
        mc.m_91290_().renderers.put(EntityType.f_20511_, new HumanoidMobRenderer<>(ctx, new ResourceLocation("textures/entity/piglin/piglin.png"), 1.0F));
        entityProviders.forEach((type, provider) -> mc.m_91290_().renderers.put(type, provider.m_174009_(ctx)));
        BlockEntityRendererProvider.Context bctx = new BlockEntityRendererProvider.Context();
        blockEntityProviders.forEach((type, provider) -> mc.m_167982_().renderers.put(type, provider.m_173570_(bctx)));
        modBus.post(new EntityRenderersEvent.AddLayers());
        // The game's particle engine fires the providers event while it is built, before Minecraft holds it.
        ParticleEngine particles = new ParticleEngine();
        modBus.post(new RegisterParticleProvidersEvent(particles));
        mc.f_91061_ = particles;
        modBus.post(new RegisterGuiOverlaysEvent(mc.f_91065_.overlays, mc.f_91065_.order));
        String[] namespaces = mc.m_91098_().m_214159_("lang", id -> id.m_135815_().equals("lang/en_us.json")).keySet().stream().map(ResourceLocation::m_135827_).toArray(String[]::new);
        Language.m_128114_(Language.fromResources(Thread.currentThread().getContextClassLoader(), "en_us", namespaces));
        mc.m_91310_().reload(mc.m_91098_(), new ProfilerFiller() {

        });
        mc.f_91073_ = c.level;
        mc.f_91061_.m_107342_(c.level);
        playerJoined(player);
        for (Entity e : server.entityList()) if (e != player) c.entityAdded(e);
        server.listeners.add(c);
        standin.Host.clientTick = c::tick;
        System.out.println("[standin] client started: " + entityProviders.size() + " entity renderers, " + blockEntityProviders.size() + " block entity renderers, "
            + mc.f_91065_.overlays.size() + " mod overlays, " + mc.m_91310_().splashes().size() + " splash texts");
    }

    /** The local player, the client's copy of the server's player: made at the start and again on each respawn. */
    public static void playerJoined(ServerPlayer player) {
        Client c = instance;
        // A respawn's new local player takes the place of the old one, which no removal packet takes away.
        if (c.mc.f_91074_ != null) c.level.m_104739_(c.mc.f_91074_.m_19879_(), Entity.RemovalReason.DISCARDED);
        c.serverPlayer = player;
        LocalPlayer local = new LocalPlayer(c.mc, c.level, player);
        c.mc.f_91074_ = local;
        c.mc.m_91290_().camera = local;
        c.serverEntities.put(player.m_19879_(), player);
        c.copyState(player, local);
        c.level.m_104627_(player.m_19879_(), local);
        local.m_20088_().syncFrom(player.m_20088_(), true);
    }

    // ---- the player's own actions, which the client runs on its copies before the server does ----

    /** Brings the client up to what the server has sent, so a click acts on what the player sees. */
    private LocalPlayer catchUp() {
        for (Runnable p; (p = packets.poll()) != null; ) p.run();
        LocalPlayer local = mc.f_91074_;
        copyState(serverPlayer, local);
        local.m_20088_().syncFrom(serverPlayer.m_20088_(), false);
        return local;
    }

    /** The client's half of a right click on an entity (as MultiPlayerGameMode.interactAt and interact run it); the host then runs the server's half. */
    public static InteractionResult interact(Entity serverTarget, InteractionHand hand) {
        if (instance == null) return InteractionResult.PASS;
        LocalPlayer local = instance.catchUp();
        Entity copy = instance.level.m_6815_(serverTarget.m_19879_());
        if (copy == null) return InteractionResult.PASS;
        InteractionResult r = copy.m_7111_(local, new Vec3(0.0D, copy.m_20206_() / 2.0D, 0.0D), hand);
        return r.m_19077_() ? r : local.m_36157_(copy, hand);
    }

    /** The client's half of using the held item (as MultiPlayerGameMode.useItem runs it); the host then runs the server's half. */
    public static InteractionResult useItem(InteractionHand hand) {
        if (instance == null) return InteractionResult.PASS;
        LocalPlayer local = instance.catchUp();
        ItemStack held = local.m_21120_(hand);
        if (held.m_41619_() || local.m_36335_().m_41519_(held.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = held.m_41682_(instance.level, local, hand);
        if (r.m_19095_() != held) local.m_21008_(hand, r.m_19095_());
        return r.m_19089_();
    }

    // ---- what the server tells the client ----

    /** Hands a message to the client, handled at the start of its next tick (run at once when no client has started). */
    public static void deliver(Runnable message) {
        if (instance == null) message.run();
        else instance.packets.add(message);
    }

    @Override
    public void entityAdded(Entity e) {
        FriendlyByteBuf spawn = new FriendlyByteBuf();
        e.m_5654_().m_5779_(spawn);
        packets.add(() -> {
            if (e.m_213877_() || level.m_6815_(e.m_19879_()) != null || e instanceof Player) return;
            Entity copy = ForgeRegistries.ENTITY_TYPES.getValue(spawn.m_130281_()).m_20615_(level);
            if (copy == null) return;
            spawn.readInt();
            copy.m_20084_(spawn.m_130259_());
            copyState(e, copy);
            copy.m_146867_();
            serverEntities.put(e.m_19879_(), e);
            level.m_104627_(e.m_19879_(), copy);
            copy.m_20088_().syncFrom(e.m_20088_(), true);
        });
    }

    @Override
    public void entityRemoved(Entity e) {
        if (e == serverPlayer) return; // the game never tells a client to remove its own player
        packets.add(() -> {
            serverEntities.remove(e.m_19879_());
            level.m_104739_(e.m_19879_(), Entity.RemovalReason.DISCARDED);
        });
    }

    @Override
    public void entityEvent(Entity e, byte event) {
        packets.add(() -> {
            Entity copy = level.m_6815_(e.m_19879_());
            if (copy != null) copy.m_7822_(event);
        });
    }

    /** The stand-in's client does not run the player's own actions ahead of the server, so the sounds they make are played from here as well. */
    @Override
    public void sound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        packets.add(() -> level.m_7785_(x, y, z, sound, source, volume, pitch, false));
    }

    @Override
    public void particles(ParticleOptions options, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        options.m_7711_(buf);
        ParticleOptions p = read(options.m_6012_(), buf);
        packets.add(() -> {
            if (count == 0) level.m_6493_(p, force, x, y, z, speed * dx, speed * dy, speed * dz);
            else for (int i = 0; i < count; i++)
                level.m_6493_(p, force, x + random.m_188583_() * dx, y + random.m_188583_() * dy, z + random.m_188583_() * dz,
                    random.m_188583_() * speed, random.m_188583_() * speed, random.m_188583_() * speed);
        });
    }

    /** Particle options as the particle packet carries them: read back from their bytes by their type's deserializer. */
    private static <T extends ParticleOptions> T read(ParticleType<T> type, FriendlyByteBuf buf) { return type.m_123743_().m_6507_(type, buf); }

    // ---- the client tick ----

    /** One client tick: handle what the server sent, bring the copies in step, tick them, particles, sounds, music, screen and HUD; then a frame is drawn
     * (unrecorded), as the game draws frames all the time, so animations and per-frame state move on between `frame` commands. */
    public void tick() {
        mc.ticks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Runnable p; (p = packets.poll()) != null; ) p.run();
        syncBlockEntities();
        if (mc.f_91080_ != null) mc.f_91080_.m_86600_();
        mc.f_91065_.m_93066_();
        mc.m_91397_().tick();
        mc.m_91106_().m_120389_(mc.m_91104_());
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> t : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = level.m_7702_(t.getKey());
            if (be != null && !be.m_58901_()) t.getValue().m_155252_(level, t.getKey(), be.m_58900_(), be);
        }
        // Who rides what, as the set-passengers packet tells it.
        for (Entity copy : level.entityList()) {
            Entity source = serverEntities.get(copy.m_19879_());
            Entity vehicle = source == null || source.m_20202_() == null ? null : level.m_6815_(source.m_20202_().m_19879_());
            if (copy.m_20202_() != vehicle) { if (vehicle == null) copy.m_8127_(); else copy.m_7998_(vehicle, true); }
        }
        for (Entity copy : level.entityList()) {
            if (copy.m_213877_() || copy.m_20159_()) continue;
            tickCopy(copy, false);
        }
        mc.f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        ClientCommands.frame();
    }

    /** Ticks a copy in step with the server, then its passengers, which their vehicle places (as the client level ticks them). */
    private void tickCopy(Entity copy, boolean passenger) {
        Entity source = serverEntities.get(copy.m_19879_());
        copy.m_146867_();
        if (source != null) {
            copyState(source, copy);
            copy.m_20088_().syncFrom(source.m_20088_(), false);
        }
        copy.f_19797_++;
        if (passenger) copy.m_6083_(); else copy.m_8119_();
        for (Entity p : copy.m_20197_()) if (!p.m_213877_()) tickCopy(p, true);
    }

    /** Position, rotation, motion, name, syncable attributes and equipment, as the game's entity update packets carry them. */
    private void copyState(Entity from, Entity to) {
        to.m_6034_(from.m_20185_(), from.m_20186_(), from.m_20189_());
        to.m_146922_(from.m_146908_());
        to.m_146926_(from.m_146909_());
        to.m_5616_(from.m_6080_());
        to.m_20256_(from.m_20184_());
        to.m_6853_(from.m_20096_());
        if (from.m_7770_() != to.m_7770_()) to.m_6593_(from.m_7770_());
        to.m_20340_(from.m_20151_());
        if (from instanceof Player f && to instanceof Player t) {
            t.m_150109_().f_35977_ = f.m_150109_().f_35977_;
            for (int i = 0; i < f.m_150109_().m_6643_(); i++)
                if (!ItemStack.m_41728_(f.m_150109_().m_8020_(i), t.m_150109_().m_8020_(i))) t.m_150109_().m_6836_(i, f.m_150109_().m_8020_(i).m_41777_());
        }
        if (from instanceof LivingEntity f && to instanceof LivingEntity t) {
            t.m_5618_(f.f_20883_);
            for (AttributeInstance a : f.m_21204_().instances()) {
                AttributeInstance mine = t.m_21204_().m_22146_(a.m_22099_());
                if (a.m_22099_().m_22086_() && mine != null && (mine.m_22115_() != a.m_22115_() || !mine.m_22122_().equals(a.m_22122_()))) mine.m_22102_(a);
            }
            for (EquipmentSlot slot : EquipmentSlot.values())
                if (!ItemStack.m_41728_(f.m_6844_(slot), t.m_6844_(slot))) t.m_8061_(slot, f.m_6844_(slot).m_41777_());
        }
    }

    /** Keeps a client copy of each of the server's block entities (as chunk data and block entity update packets do). */
    @SuppressWarnings("unchecked")
    private void syncBlockEntities() {
        for (BlockEntity be : new ArrayList<>(level.blockEntities()))
            if (server.m_7702_(be.m_58899_()) == null) {
                level.removeBlockEntity(be.m_58899_());
                tickers.remove(be.m_58899_());
            }
        for (BlockEntity source : new ArrayList<>(server.blockEntities())) {
            BlockEntity copy = level.m_7702_(source.m_58899_());
            if (copy == null || copy.m_58903_() != source.m_58903_()) {
                copy = source.m_58903_().m_155264_(source.m_58899_(), source.m_58900_());
                if (copy == null) continue;
                level.putBlockEntity(copy);
                BlockEntityTicker<BlockEntity> ticker = source.m_58900_().m_155944_(level, (BlockEntityType<BlockEntity>) copy.m_58903_());
                if (ticker != null) tickers.put(source.m_58899_(), ticker);
            }
            copy.m_155250_(source.m_58900_());
            copy.m_142466_(source.m_187482_());
        }
    }
}
