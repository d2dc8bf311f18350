package app.listeners;

import android.app.NotificationManager;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.media.MediaFormat;

public final class MediaAndNotificationCompat {
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // A missing key yields 1.0, meaning square pixels.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        // -1 marks an absent sample rate and is never a valid rate.
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE, not zero, marks an absent offset, so it cannot be mistaken for a real
        // zero offset.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        // Encoder delay and padding default to 0, not -1, when absent.
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set by setGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        // -1 when no caption service number is present.
        return mediaFormat.getInteger("caption-service-number", -1);
    }
}
