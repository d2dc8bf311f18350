// Stand-in: firebase-abt is not served. The component AbtRegistrar's factory builds.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

/**
 * Only stores its two arguments, unlike the library's class, which also hands out ABTesting
 * instances.
 */
public class AbtComponent {
    private final Context appContext;
    private final Provider<AnalyticsConnector> analyticsConnector;

    AbtComponent(Context appContext, Provider<AnalyticsConnector> analyticsConnector) {
        this.appContext = appContext;
        this.analyticsConnector = analyticsConnector;
    }
}
