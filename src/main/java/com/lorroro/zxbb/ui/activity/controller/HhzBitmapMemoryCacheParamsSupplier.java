/*
 * Supplies Fresco's bitmap memory cache limits, sized from the device's per-app memory class.
 * get() builds a new MemoryCacheParams on each call. It takes the byte budget from getMaxCacheSize
 * and picks the entry cap by API level. The eviction queue and per-entry limits are
 * Integer.MAX_VALUE, so only total size and entry count bound the cache.
 */
package com.lorroro.zxbb.ui.activity.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class HhzBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> 
{
    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int MAX_EVICTION_QUEUE_ENTRIES = Integer.MAX_VALUE;
    private static final int MAX_EVICTION_QUEUE_SIZE = Integer.MAX_VALUE;
    private static final int MAX_CACHE_ENTRY_SIZE = Integer.MAX_VALUE;
    private static final int MAX_CACHE_ENTRIES_LOLLIPOP = 64;

    private final ActivityManager mActivityManager;

    public HhzBitmapMemoryCacheParamsSupplier(Context context) 
    {
        mActivityManager = (ActivityManager) context.getSystemService((Context.ACTIVITY_SERVICE));
    }

    @Override
    public MemoryCacheParams get() 
    {
        return new MemoryCacheParams(
                getMaxCacheSize(),
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? MAX_CACHE_ENTRIES_LOLLIPOP : MAX_CACHE_ENTRIES,
                MAX_EVICTION_QUEUE_SIZE,
                MAX_EVICTION_QUEUE_ENTRIES,
                MAX_CACHE_ENTRY_SIZE);
    }

    /**
     * Tiers the budget by memory class: below 32 MB gives 4 MB, below 64 MB gives 6 MB, and
     * otherwise a quarter of the class, so a 128 MB class yields 32 MB. Pre-Honeycomb devices at
     * 64 MB or more get a fixed 8 MB.
     */
    private int getMaxCacheSize() 
    {
        final int maxMemory = Math.min(mActivityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        if (maxMemory < 32 * ByteConstants.MB) 
            return 4 * ByteConstants.MB;
        else if (maxMemory < 64 * ByteConstants.MB) 
            return 6 * ByteConstants.MB;
        else 
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) 
                return 8 * ByteConstants.MB;
            else 
                return maxMemory / 4;
        }
    }
}
