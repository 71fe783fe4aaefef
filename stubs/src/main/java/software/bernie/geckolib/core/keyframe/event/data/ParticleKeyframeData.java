// Stand-in for the host (GeckoLib 4): a particle keyframe's effect.
package software.bernie.geckolib.core.keyframe.event.data;

public class ParticleKeyframeData {
    private final String effect;

    public ParticleKeyframeData(double startTick, String effect, String locator, String script) {
        this.effect = effect;
    }

    public String getEffect() {
        return effect;
    }
}
