package unnamed;

import com.adcolony.sdk.AdColonyReward;

/**
 * Receives the AdColony rewards of one zone from AdColonyRewardDispatcher.
 */
interface ZoneRewardListener {
    String getZoneId();

    void onReward(AdColonyReward reward);
}
