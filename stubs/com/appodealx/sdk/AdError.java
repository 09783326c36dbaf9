package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): why a request failed.
 */
public enum AdError {
    AdaptersNotFound, NoFill, InternalError
}
