package app.listeners;

import android.media.MediaFormat;

/**
 * Each getter returns a sentinel when the key is absent: -1 for most values, 0 for rotation and
 * for arbitrary keys.
 */
public final class MediaFormatHelper {
    public static float getFrameRate(MediaFormat mediaFormat) {
        // -1.0 means unknown and is never a real frame rate.
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static int getIntegerByKey(MediaFormat mediaFormat, String key) {
        // A default of 0 cannot be told apart from a stored zero. Check containsKey when absence
        // matters.
        return mediaFormat.getInteger(key, 0);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int getColorTransfer(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-transfer", -1);
    }

    public static int getColorStandard(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }

    public static int getColorRange(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        // An absent rotation means upright, hence 0 rather than -1.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }
}
