package app.listeners;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Objects;

/**
 * Keeps a menu provider attached only while the lifecycle is at or above the given state.
 */
public final class MenuProviderLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper helper;
    public final MenuProvider provider;
    public final Lifecycle.State state;

    public MenuProviderLifecycleObserver(MenuHostHelper helper, Lifecycle.State state, MenuProvider provider) {
        this.helper = helper;
        this.state = state;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Objects.requireNonNull(helper);
        // upTo(state) is the event that enters the state, and downFrom(state) is the one that
        // leaves it.
        if (event == Lifecycle.Event.upTo(state)) {
            helper.addMenuProvider(provider);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            // Leaving the state drops the provider directly from the helper without calling
            // removeMenuProvider. Only ON_DESTROY goes through removeMenuProvider.
            ((List) HiddenMembers.get(helper, MenuHostHelper.class, "mMenuProviders")).remove(provider);
            ((Runnable) HiddenMembers.get(helper, MenuHostHelper.class, "mOnInvalidateMenuCallback")).run();
        }
    }
}
