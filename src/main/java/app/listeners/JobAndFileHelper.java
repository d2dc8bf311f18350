package app.listeners;

import android.app.job.JobInfo;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class JobAndFileHelper {
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        // Always passes true. Use setStorageNotLowRequired to pass the flag.
        builder.setRequiresStorageNotLow(true);
    }

    public static void walkFiles(Path path, Set options, int maxDepth, FileVisitor fileVisitor) throws IOException {
        // A maximum depth of 0 visits only the start path itself.
        Files.walkFileTree(path, options, maxDepth, fileVisitor);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
