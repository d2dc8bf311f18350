package app.listeners;

import android.app.job.JobInfo;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class JobAndFileHelper {
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        // Always passes true. Use setStorageNotLowRequired to pass the flag.
        builder.setRequiresStorageNotLow(true);
    }

    public static void walkFiles(Path path, Set set, int i, FileVisitor fileVisitor) throws IOException {
        // The int is the maximum depth. 0 visits only the start path itself.
        Files.walkFileTree(path, set, i, fileVisitor);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }
}
