package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Readings are kept newest first. Outliers wait in pending, newest first, until they either give
 * way to a close reading or outnumber it.
 */
public class PitchSmoother {

    private List<Float> readings = new ArrayList<>();
    private List<Float> pending = new ArrayList<>();

    public PitchSmoother() {

    }

    /**
     * Example: with readings [440], 443 goes in front to give [443, 440], while 460 goes to
     * pending. Eleven pending readings in a row replace readings.
     */
    public void addReading(float reading) {

        // only use reading if value is different.
        if (readings.isEmpty()) {
            readings.add(reading);
            return;
        } else if (reading == readings.get(0)) {
            return;
        } else if (Math.abs(reading - getPitch()) < 5) {
            // will be used in final average
            readings.add(0, reading);
            pending.clear();
        } else {
            // pending, only used if getPitch() keeps coming back at similar ranges.
            // if this happens more than 10 times, will be added to readings and the average will shift to it.
            pending.add(0, reading);
        }

        if (pending.size() > 10) {
            readings.clear();
            readings.addAll(pending);
            pending.clear();
        }

    }

    /**
     * most recent pitch
     * @return most recent pitch, or -1 if there are no readings
     */
    public float getPitch(){
        if(readings.size() == 0 ){
            return -1;
        }
        return readings.get(0);
    }

    public float getAverage() {
        if (readings.isEmpty()) {
            // Returns 0 when empty, while getPitch returns -1 in that case.
            return 0;
        }

        float avg = 0;
        for (int i = 0; i < readings.size(); i++) {
            avg += readings.get(i);
        }

        return avg / readings.size();
    }

    public void reset() {
        readings.clear();
        pending.clear();
    }

    public int getCount() {
        return readings.size();
    }
}
