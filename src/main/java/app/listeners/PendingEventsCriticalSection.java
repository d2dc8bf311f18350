package app.listeners;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Runs inside the synchronization guard. Mode 0 reports whether events are pending for the
 * context, and any other mode loads a batch.
 */
public final class PendingEventsCriticalSection implements SynchronizationGuard.CriticalSection {
    public final TransportContext context;
    public final int mode;
    public final Uploader uploader;

    public PendingEventsCriticalSection(Uploader uploader, TransportContext context, int mode) {
        this.mode = mode;
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public final Object execute() {
        switch (this.mode) {
            case 0:
                // The boolean result is boxed to fit the Object return type.
                return ((EventStore) HiddenMembers.get(this.uploader, Uploader.class, "eventStore")).hasPendingEventsFor(this.context);
            default:
                return ((EventStore) HiddenMembers.get(this.uploader, Uploader.class, "eventStore")).loadBatch(this.context);
        }
    }
}
