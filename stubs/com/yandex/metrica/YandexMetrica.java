// Stand-in for the AppMetrica (Yandex Metrica) SDK's YandexMetrica: keeps the reported events in
// memory and writes them to the log; reaches no network.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";
    private static final List<String> sEvents = new ArrayList<>();
    private static YandexMetricaConfig sConfig;
    private static boolean sActivityAutoTracking;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        sConfig = config;
        Log.i(TAG, "activated with API key " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        sActivityAutoTracking = true;
        Log.i(TAG, "activity auto tracking enabled");
    }

    public static void reportEvent(String eventName) {
        sEvents.add(eventName);
        Log.i(TAG, "event: " + eventName);
    }

    public static boolean isActivated() {
        return sConfig != null;
    }

    public static boolean isActivityAutoTrackingEnabled() {
        return sActivityAutoTracking;
    }

    /** The events reported so far, oldest first. */
    public static List<String> getReportedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sEvents));
    }
}
