// Stand-in for the host (GeckoLib 4): a keyframe reached in an animation.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

public abstract class KeyFrameEvent<T extends GeoAnimatable, E> {
    private final T animatable;
    private final E keyframeData;

    /**
     * Drops animationTick and controller, which GeckoLib keeps for its getters.
     */
    protected KeyFrameEvent(T animatable, double animationTick, AnimationController<T> controller, E keyframeData) {
        this.animatable = animatable;
        this.keyframeData = keyframeData;
    }

    public T getAnimatable() {
        return animatable;
    }

    public E getKeyframeData() {
        return keyframeData;
    }
}
