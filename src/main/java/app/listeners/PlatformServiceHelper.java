package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.os.UserManager;
import android.security.NetworkSecurityPolicy;
import android.view.View;

public final class PlatformServiceHelper {
    public static int checkReadStoragePermission(Activity activity) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED without prompting.
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int checkUpdateDeviceStatsPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.UPDATE_DEVICE_STATS);
    }

    public static Object getUserManager(Context context) {
        // The lookup is by class, but the result is returned as Object, so callers must cast.
        return context.getSystemService(UserManager.class);
    }

    public static void applyScrollIndicators(int indicators, View view) {
        view.setScrollIndicators(indicators);
    }

    public static void requestPermissionsWithDefaultCode(Activity activity, String[] permissions) {
        // Results arrive in onRequestPermissionsResult with request code 0.
        activity.requestPermissions(permissions, 0);
    }

    public static void checkCleartextTrafficPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static void setPreferredAudioDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static void requestPermissionsWithCode(Activity activity, String[] permissions) {
        // Results arrive with request code 12345, which the callback must match.
        activity.requestPermissions(permissions, 12345);
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
