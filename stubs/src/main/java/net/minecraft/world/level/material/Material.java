// Stand-in for Minecraft 1.19.2's Material: whether a block is solid, liquid, replaceable or flammable.
package net.minecraft.world.level.material;

public final class Material {
	public static final Material f_76296_ = new Material(false, false, false, true, false);
	public static final Material f_76310_ = new Material(false, false, false, false, false);
	public static final Material f_76309_ = new Material(false, false, false, true, false);
	public static final Material f_76305_ = new Material(true, false, false, true, false);
	public static final Material f_76307_ = new Material(true, false, false, true, false);
	public static final Material f_76278_ = new Material(false, true, true, false, false);
	public static final Material f_76279_ = new Material(false, true, true, false, false);
	public static final Material f_76320_ = new Material(false, true, true, false, true);
	public static final Material f_76314_ = new Material(false, true, true, false, false);
	public static final Material f_76275_ = new Material(false, true, true, false, false);
	private final boolean liquid, solid, blocksMotion, replaceable, flammable;

	/**
	 * This has no color, push reaction or solid-blocking flag, unlike the game's Material
	 * constructor.
	 */
	public Material(boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable, boolean flammable) {
		this.liquid = liquid; this.solid = solid; this.blocksMotion = blocksMotion; this.replaceable = replaceable; this.flammable = flammable;
	}

	public boolean m_76332_() { return liquid; }

	public boolean m_76334_() { return blocksMotion; }

	public boolean m_76336_() { return replaceable; }
}
