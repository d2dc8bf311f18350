/*
 * Static helpers that obtain the hand-shaped system pointer icon, request drag-and-drop
 * permissions for a drag event, and compare a locale list for equality.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;

public final class PlatformCompatUtil {
  public static PointerIcon getSystemPointerIcon(Context context) {
    return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
  }

  public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
    activity.requestDragAndDropPermissions(dragEvent);
  }

  public static boolean localeListEquals(Object thisObj, LocaleList other) {
    // Equality is tested from other's side, so other must be non-null while thisObj may be null.
    return other.equals(thisObj);
  }
}
