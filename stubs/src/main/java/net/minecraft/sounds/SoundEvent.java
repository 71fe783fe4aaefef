// Stand-in for the host (Minecraft 1.20.1): a sound (playback not rebuilt).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent();
    }
}
