/*
 * Resolves the launcher activity through the package manager. It then repeatedly builds the
 * activity an intent names and takes the next intent that activity started, for at most five hops.
 * After the last hop it walks the decor view tree, printing each named view or TextView with its
 * text and visibility, indented by depth.
 */
package com.brilafen.vpnprivate.maxvpnpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the manifest's launcher activity in the Robolectric host, follows the activities it starts
 * and prints what the last screen shows. Its name matches none of surefire's default includes, so it runs only when
 * asked: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
  @Test public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Only launcher activities in this app's own package are looked up.
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
    // Takes the first match, and get(0) throws if nothing matched.
    intent.setClassName(app, found.get(0).activityInfo.name);
    Activity shown = null;
    // The cap of five stops a chain of activities that keep starting one another.
    for (int i = 0; intent != null && intent.getComponent() != null && i < 5; i++) {
      System.out.println("started: " + intent.getComponent().getClassName());
      @SuppressWarnings("unchecked")
      Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      shown = Robolectric.buildActivity(c, intent).setup().get();
      // Idling the main looper runs work the activity posted, so activities it starts after setup
      // are seen as well.
      shadowOf(Looper.getMainLooper()).idle();
      // Null when nothing was started, which ends the loop.
      intent = shadowOf(app).getNextStartedActivity();
    }
    System.out.println("screen: " + shown.getClass().getName());
    dump(shown.getWindow().getDecorView(), "");
  }

  private static void dump(View v, String indent) {
    // Views without a positive id get no name.
    String name = v.getId() > 0 ? safeName(v) : "";
    // Unnamed layouts are not printed, but their children are still visited.
    if (!name.isEmpty() || v instanceof TextView) {
      System.out.println(indent + v.getClass().getSimpleName() + " " + name
          + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
          + (v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)"));
    }
    // Children of groups that are not visible are never printed.
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }

  private static String safeName(View v) {
    // Ids with no resource entry, such as generated ones, print as # followed by the number.
    try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
  }
}
