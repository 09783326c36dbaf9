package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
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

    /** The midi note of each sample played, in the order the samples are listed. */
    public List<Integer> playedNotes(String[] samples) {
        List<Integer> notes = new ArrayList<>();
        for (int k = 1; k <= samples.length; k++) {
            for (int n = getPathPlaybacks("sound#" + k).size(); n > 0; n--) {
                notes.add(Integer.parseInt(samples[k - 1].substring(0, samples[k - 1].indexOf('.'))));
            }
        }
        return notes;
    }

    /** The shadow of the SoundPool that a ChordsManager plays through. */
    public static ShadowAssetSoundPool of(ChordsManager manager) throws ReflectiveOperationException {
        Field field = ChordsManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return Shadow.extract(field.get(manager));
    }
}
