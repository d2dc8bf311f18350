package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarUnhandledKeyListener implements View.OnUnhandledKeyEventListener {
  public final AppBarLayout.BaseBehavior behavior;
  public final View view;
  public final AppBarLayout appBarLayout;

  public AppBarUnhandledKeyListener(AppBarLayout.BaseBehavior behavior, View view,
      AppBarLayout appBarLayout) {
    this.behavior = behavior;
    this.view = view;
    this.appBarLayout = appBarLayout;
  }

  @Override
  public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
    // Uses the stored view, not v, and returns false so the event stays unconsumed and other
    // listeners still receive it.
    AppBarLayout.BaseBehavior.OooO(event, view, appBarLayout);
    return false;
  }
}
