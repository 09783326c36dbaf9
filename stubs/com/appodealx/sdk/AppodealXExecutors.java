package com.appodealx.sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): the thread that runs ad requests.
 */
public final class AppodealXExecutors {
    public static Executor networkExecutor = Executors.newSingleThreadExecutor();

    private AppodealXExecutors() {
    }
}
