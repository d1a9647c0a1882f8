/*
 * Keeps up to 20 DesKeyHolder entries in one static Guava cache, each dropped 300 seconds after
 * being written. Only expiry calls clearKey; invalidate, clearAll, size eviction and replacement
 * drop entries without it.
 */
package com.valdenix.hcesdk.crypto;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalCause;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.TimeUnit;

public class ImageCache {

    /**
     * Read once when the cache is built.
     */
    private static long expiry = 300;

    static LoadingCache<String, DesKeyHolder> cache = CacheBuilder.newBuilder()
            .maximumSize(20)
            .expireAfterWrite(expiry, TimeUnit.SECONDS)
            .removalListener(new RemovalListener<String, DesKeyHolder>() {
                @Override
                public void onRemoval(RemovalNotification<String, DesKeyHolder> notification) {
                    // Guava purges expired entries during later cache activity, so clearKey runs
                    // then.
                    if (notification.getCause() == RemovalCause.EXPIRED) {
                        notification.getValue().clearKey();
                    }
                }
            })
            .build(
                    new CacheLoader<String, DesKeyHolder>() {
                        @Override
                        public DesKeyHolder load(String key) throws Exception {
                            // Guava treats a null from load as an error, so get on an unknown key
                            // throws, and get below returns null instead.
                            return null;
                        }
                    }
            );

    public static void put(String key, DesKeyHolder value) {
        cache.put(key, value);
    }

    public static void invalidate(String key) {
        cache.invalidate(key);
    }

    public static DesKeyHolder get(String key) {
        try {
            return cache.get(key);
        } catch (Exception err) {
        }

        return null;
    }

    public static void clearAll() {
        cache.invalidateAll();
    }

}
