// Stand-in: firebase-abt is not served. Only what app.listeners uses: the registrar's component,
// whose factory builds the AbtComponent from the context and the analytics connector provider.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class AbtRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(AbtComponent.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.optionalProvider(AnalyticsConnector.class))
                .factory(container -> new AbtComponent(
                        container.get(Context.class), container.getProvider(AnalyticsConnector.class)))
                .build());
    }
}
