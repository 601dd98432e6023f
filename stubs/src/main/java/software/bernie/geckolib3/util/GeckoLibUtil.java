// Stand-in for GeckoLib 3.1's GeckoLibUtil: factory creation and controller lookup by instance id.
package software.bernie.geckolib3.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
    public static final String GECKOLIB_ID_NBT = "GeckoLibID";

    /** The stack's animation instance id (0 until the server gives it one). */
    public static int getIDFromStack(ItemStack stack) { return stack != null && stack.m_41782_() ? stack.m_41783_().m_128451_(GECKOLIB_ID_NBT) : 0; }

    /** Gives the stack an id of its own if it has none, and returns it. */
    public static int guaranteeIDForStack(ItemStack stack, ServerLevel level) {
        if (getIDFromStack(stack) == 0) stack.m_41784_().m_128405_(GECKOLIB_ID_NBT, ++lastId);
        return getIDFromStack(stack);
    }

    private static int lastId;

    public static AnimationFactory createFactory(IAnimatable animatable) { return new AnimationFactory(animatable); }

    @SuppressWarnings("unchecked")
    public static <T extends IAnimatable> AnimationController<T> getControllerForID(AnimationFactory factory, Integer id, String controllerName) {
        return factory.getOrCreateAnimationData(id).getAnimationControllers().get(controllerName);
    }
}
