// Stand-in for the host (GeckoLib 4): a sound keyframe's data.
package software.bernie.geckolib.core.keyframe.event.data;

public class SoundKeyframeData {
    public SoundKeyframeData(double startTick, String sound) {
    }
}
