// Stand-in for the location-reporting SDK, whose device and server can't be had here. It keeps, in this
// process, whether it is initialised and which waybills are under way, and answers from that state.
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.HashSet;
import java.util.Set;

public final class LocationOpenApi {

    private static boolean initialised;
    private static final Set<String> underWay = new HashSet<>();

    private LocationOpenApi() {
    }

    public static void init(Context context, String appid, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        initialised = "debug".equals(environment) || "release".equals(environment);
        if (initialised) {
            listener.onSuccess();
        } else {
            listener.onFailure("invalid_environment", "unknown environment: " + environment);
        }
    }

    public static void start(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        if (!initialised) {
            listener.onFailure("not_initialised", "init has not succeeded");
            return;
        }
        for (ShippingNoteInfo info : infos) {
            underWay.add(key(info));
        }
        listener.onSuccess();
    }

    public static void stop(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        for (ShippingNoteInfo info : infos) {
            if (!underWay.contains(key(info))) {
                listener.onFailure("not_started", "waybill not under way: " + key(info));
                return;
            }
        }
        for (ShippingNoteInfo info : infos) {
            underWay.remove(key(info));
        }
        listener.onSuccess();
    }

    private static String key(ShippingNoteInfo info) {
        return info.getShippingNoteNumber() + "/" + info.getSerialNumber();
    }
}
