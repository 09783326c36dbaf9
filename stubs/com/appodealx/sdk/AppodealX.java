package com.appodealx.sdk;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): the registry of network adapters. No network adapter is installed on this machine, so it
 * is empty and every request ends in AdaptersNotFound.
 */
public final class AppodealX {
    private AppodealX() {
    }

    public static Map<String, InternalAdapterInterface> a() {
        return Collections.emptyMap();
    }

    public static boolean isLoggingEnabled() {
        return false;
    }
}
