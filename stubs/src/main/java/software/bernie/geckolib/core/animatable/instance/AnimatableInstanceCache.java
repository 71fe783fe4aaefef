// Stand-in for the host (GeckoLib 4): per-animatable animation data.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class AnimatableInstanceCache {
    protected AnimatableInstanceCache(GeoAnimatable animatable) {
    }
}
