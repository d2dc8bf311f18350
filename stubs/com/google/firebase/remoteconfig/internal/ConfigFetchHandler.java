// Stand-in: firebase-config is not served. app.listeners only names the FetchResponse type.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
