package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (no ad network on this machine): holds the app's reward listener.
 * No ad plays here, so no reward is ever handed to it.
 */
public final class AdColony {
    static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }
}
