package app.listeners;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;

import java.util.List;

public final class MediaSourceHelper {
    @Deprecated
    public static MediaSource createMediaSourceFromUri(MediaSourceFactory mediaSourceFactory, Uri uri) {
        // Wraps the URI in a default MediaItem before handing it to the factory.
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
    }

    @Deprecated
    public static MediaSourceFactory passThroughFactory(MediaSourceFactory mediaSourceFactory, @Nullable List list) {
        // Returns the given factory itself rather than building a new one.
        return mediaSourceFactory;
    }
}
