package app.listeners;

import android.app.PictureInPictureParams;
import android.util.Rational;

public final class PictureInPictureHelper {
    public static void setPictureInPictureAspectRatio(PictureInPictureParams.Builder builder, Rational rational) {
        // Only records the ratio on the builder. Nothing applies until the params are built.
        builder.setAspectRatio(rational);
    }
}
