// Stand-in for GeckoLib 3.1's ILoopType: whether an animation repeats, stops or holds its last frame.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
    boolean isRepeatingAfterEnd();

    enum EDefaultLoopTypes implements ILoopType {
        LOOP(true), PLAY_ONCE;

        private final boolean looping;

        EDefaultLoopTypes(boolean looping) { this.looping = looping; }

        EDefaultLoopTypes() { this(false); }

        @Override
        public boolean isRepeatingAfterEnd() { return looping; }
    }
}
