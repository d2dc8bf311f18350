// Stand-in: firebase-perf is not served. Only what app.listeners uses: the registrar's component,
// whose factory builds the FirebasePerformance component from the app.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebasePerformance.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(FirebasePerfRegistrar::providesFirebasePerformance)
                .build());
    }

    private static FirebasePerformance providesFirebasePerformance(ComponentContainer container) {
        return new FirebasePerformance(container.get(FirebaseApp.class));
    }
}
