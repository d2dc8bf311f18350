package app.listeners;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

public final class MenuProviderRemover implements LifecycleEventObserver {
    public final MenuHostHelper helper;
    public final MenuProvider provider;

    public MenuProviderRemover(MenuHostHelper menuHostHelper, MenuProvider menuProvider) {
        this.helper = menuHostHelper;
        this.provider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Throws NullPointerException here if no helper was supplied.
        Objects.requireNonNull(helper);
        // Every event other than ON_DESTROY is ignored, so the provider stays registered until the
        // owner is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(this.provider);
        }
    }
}
