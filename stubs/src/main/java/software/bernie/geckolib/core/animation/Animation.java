// Stand-in for the host (GeckoLib 4): animation loop types.
package software.bernie.geckolib.core.animation;

public class Animation {
    public enum LoopType {
        PLAY_ONCE, LOOP
    }
}
