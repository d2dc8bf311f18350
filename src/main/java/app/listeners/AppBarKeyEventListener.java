package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyEventListener implements View.OnKeyListener {
  public final AppBarLayout.BaseBehavior behavior;
  public final View view;
  public final AppBarLayout appBarLayout;

  public AppBarKeyEventListener(AppBarLayout.BaseBehavior behavior, View view,
      AppBarLayout appBarLayout) {
    this.behavior = behavior;
    this.view = view;
    this.appBarLayout = appBarLayout;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Uses the stored view, not v, and returns false so the event stays unconsumed and keeps
    // dispatching.
    AppBarLayout.BaseBehavior.OooO(event, view, appBarLayout);
    return false;
  }
}
