package app.listeners;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class TaskExecutorHelper {
    public static void executeSerially(TaskExecutor taskExecutor, @NonNull Runnable runnable) {
        // The serial executor runs tasks one at a time in submission order.
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }
}
