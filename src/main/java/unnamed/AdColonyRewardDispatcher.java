/*
 * Fans out AdColony reward callbacks to listeners registered per zone. One shared instance is
 * registered with the SDK as its reward listener, and each reward is delivered to every added
 * listener whose zone ID matches the reward's zone ID.
 */
package unnamed;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.ArrayList;
import java.util.List;

class AdColonyRewardDispatcher implements AdColonyRewardListener {
    private final List<ZoneRewardListener> listeners;
    private static volatile AdColonyRewardDispatcher instance;

    AdColonyRewardDispatcher() {
        listeners = new ArrayList<>();
    }

    /**
     * Double-checked lazy creation on the volatile field; the SDK registration happens inside the
     * lock, so it runs only with the first instance created.
     */
    static AdColonyRewardDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdColonyRewardDispatcher.class) {
                if (instance == null) {
                    instance = new AdColonyRewardDispatcher();
                    AdColony.setRewardListener(instance);
                }
            }
        }
        return instance;
    }

    void addListener(ZoneRewardListener rewardVideoListener) {
        listeners.add(rewardVideoListener);
    }

    void removeListener(ZoneRewardListener rewardVideoListener) {
        listeners.remove(rewardVideoListener);
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        for (ZoneRewardListener rewardVideoListener : listeners) {
            // A null reward matches every listener, so each one is called with null; otherwise the
            // zone IDs are compared as strings, with two nulls counting as equal.
            if (adColonyReward == null || TextUtils.equals(adColonyReward.getZoneID(), rewardVideoListener.getZoneId())) {
                rewardVideoListener.onReward(adColonyReward);
            }
        }
    }
}
