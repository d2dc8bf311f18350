// Stand-in: firebase-config is not served. app.listeners only names this type.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
