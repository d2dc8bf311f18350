// Stand-in: firebase-perf is not served. The component FirebasePerfRegistrar's factory builds.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;

public class FirebasePerformance {
    private final FirebaseApp app;

    FirebasePerformance(FirebaseApp app) {
        this.app = app;
    }
}
