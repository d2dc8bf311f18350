package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

/**
 * One upload attempt for a transport context. The callback runs when it ends, whatever the
 * outcome.
 */
public final class UploadTask implements Runnable {
    public final Runnable callback;
    public final int attemptNumber;
    public final TransportContext context;
    public final Uploader uploader;

    public UploadTask(Uploader uploader, TransportContext context, int attemptNumber, Runnable callback) {
        this.uploader = uploader;
        this.context = context;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SynchronizationGuard synchronizationGuard = (SynchronizationGuard) HiddenMembers.get(this.uploader, Uploader.class, "guard");
        try {
            EventStore eventStore = (EventStore) HiddenMembers.get(this.uploader, Uploader.class, "eventStore");
            Objects.requireNonNull(eventStore);
            MultiCallback multiCallback = new MultiCallback(10, eventStore);
            // This critical section runs before connectivity is checked.
            synchronizationGuard.runCriticalSection(multiCallback);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) HiddenMembers.get(this.uploader, Uploader.class, "context")).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With a connected active network the upload proceeds. Otherwise the attempt goes to a
            // critical section with the same attempt number.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                this.uploader.logAndUpdateState(this.context, this.attemptNumber);
            } else {
                synchronizationGuard.runCriticalSection(new AdCloseAction(this.uploader, this.context, this.attemptNumber));
            }
        } catch (SynchronizationException e) {
            // If the guard cannot be acquired, the same context is rescheduled with the attempt
            // number plus one, so attempt 2 becomes 3.
            ((WorkScheduler) HiddenMembers.get(this.uploader, Uploader.class, "workScheduler")).schedule(this.context, this.attemptNumber + 1);
        } finally {
            // Runs after success, after a synchronization failure and after any other exception,
            // so the caller is always notified.
            this.callback.run();
        }
    }
}
