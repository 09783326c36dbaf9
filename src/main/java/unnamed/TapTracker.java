package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Timestamps are expected in the order they were added. Each span is measured from the first tap
 * to the last.
 */
public class TapTracker {

    private List<Long> timestamps;

    public TapTracker(){
        timestamps = new ArrayList<>();
    }

    public void addTimestamp(long ts){
        timestamps.add(ts);
    }

    /**
     * Index rules are those of ArrayList: an out-of-range index throws IndexOutOfBoundsException.
     */
    public Long getTimestamp(int index){
        return timestamps.get(index);
    }

    /**
     * returns true if the taps have spanned over 300ms
     * @return true if spanned over 300ms
     */
    public boolean isSpanOver300Ms(){
        if(timestamps.size() <= 1){
            return false;
        }
        // The comparison is strict. Taps at 1000 and 1300 give a span of exactly 300, so this
        // returns false.
        return timestamps.get(timestamps.size()-1)-timestamps.get(0) > 300;
    }

    /**
     * returns true if the taps have spanned over 500ms
     * @return true if spanned over 500ms
     */
    public boolean isSpanOver500Ms(){
        if(timestamps.size() <= 1){
            return false;
        }
        return timestamps.get(timestamps.size()-1)-timestamps.get(0) > 500;
    }

    /**
     * returns true if the taps have spanned over 100ms
     * @return true if spanned over 100ms
     */
    public boolean isSpanOver100Ms(){
        if(timestamps.size() <= 1){
            return false;
        }
        return timestamps.get(timestamps.size()-1)-timestamps.get(0) > 100;
    }

    public void clear(){
        timestamps.clear();
    }
}
