/*
 * Stand-in for okhttputils' cache modes (com.lzy.okhttputils.cache.CacheMode): only the two this
 * app uses.
 */
package com.lzy.okhttputils.cache;

public enum CacheMode {
    /** Network only. */
    NO_CACHE,
    /** The last good body under the cacheKey first, then the network's. */
    FIRST_CACHE_THEN_REQUEST
}
