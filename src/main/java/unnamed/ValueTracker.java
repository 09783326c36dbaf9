/*
 * Collects float samples into a running-mean calculator per key while enabled, and forwards
 * samples recorded under the key __container to registered listeners.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.airbnb.lottie.utils.MeanCalculator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueTracker {

    public interface ValueListener {
        void onValue(float value);
    }

    private boolean enabled = false;

    private final Set<ValueListener> listeners = new ArraySet<>();

    private final Map<String, MeanCalculator> seriesByName = new HashMap<>();

    /**
     * Orders pairs by their float second value, largest first; equal values compare as 0.
     */
    final private Comparator<Pair<String, Float>> descendingComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return compareValues((Pair<String, Float>) o1, (Pair<String, Float>) o2);
        }

        public int compareValues(Pair<String, Float> o1, Pair<String, Float> o2) {
            float f0 = o1.second;
            float f1 = o2.second;
            if (f1 > f0) {
                return 1;
            } else if (f0 > f1) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordValue(String key, float value) {
        // Tracking starts disabled; while it is off, samples are dropped and listeners are not
        // called.
        if (!enabled) {
            return;
        }

        MeanCalculator series = seriesByName.get(key);
        // A key's calculator is created on its first sample.
        if (series == null) {
            series = new MeanCalculator();
            seriesByName.put(key, series);
        }

        series.add(value);

        // Listeners hear only this key's samples, though every key is recorded.
        if (key.equals("__container")) {
            for(ValueListener listener : listeners) {
                listener.onValue(value);
            }
        }

    }

}
