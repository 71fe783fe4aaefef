// Stand-in for the host (GeckoLib 4): a sound keyframe's sound.
package software.bernie.geckolib.core.keyframe.event.data;

public class SoundKeyframeData {
    private final String sound;

    public SoundKeyframeData(double startTick, String sound) {
        this.sound = sound;
    }

    public String getSound() {
        return sound;
    }
}
