/*
 * Key listener that hands every key event, along with the stored view and app bar layout, to the
 * behavior's controlExpansionOnKeyPress through HiddenMembers. Returning false leaves the event
 * unconsumed, so it keeps propagating.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyEventListener implements View.OnKeyListener {
  public final AppBarLayout.Behavior behavior;
  public final View view;
  public final AppBarLayout appBarLayout;

  public AppBarKeyEventListener(AppBarLayout.Behavior behavior, View view,
      AppBarLayout appBarLayout) {
    this.behavior = behavior;
    this.view = view;
    this.appBarLayout = appBarLayout;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // The view argument v is ignored; the view captured at construction is passed instead.
    HiddenMembers.call(behavior, AppBarLayout.Behavior.class, "controlExpansionOnKeyPress",
        new Class<?>[] {KeyEvent.class, View.class, AppBarLayout.class}, event, view, appBarLayout);
    return false;
  }
}
