package com.lorroro.zxbb.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Makes the volley request queue that the DayAdmin screens' FastJsonRequests go through.
 */
public class HHZVolley {

    /** A started queue on the application context, with volley's default HTTP stack and disk cache. */
    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext());
    }
}
