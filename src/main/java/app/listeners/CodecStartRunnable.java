/*
 * Runnable that starts the stored MediaCodec, so the start happens on whichever thread executes
 * it.
 */
package app.listeners;

import android.media.MediaCodec;

public final class CodecStartRunnable implements Runnable {
    public final MediaCodec codec;

    public CodecStartRunnable(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public final void run() {
        this.codec.start();
    }
}
