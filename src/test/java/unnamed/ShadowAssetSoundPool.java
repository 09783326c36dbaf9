package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Test helper: Robolectric's SoundPool shadow leaves load(AssetFileDescriptor) native, so every
 * sample would get id 0. Here the n-th sample loaded is recorded as the path "sound#n", so a test
 * can tell which of the listed samples a playback used.
 */
@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {

    private int loaded;

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        return load("sound#" + (++loaded), priority);
    }
}
