/*
 * Takes a Room auto-migration spec and a database but has an empty body, so no migration callback
 * runs.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationHelper {
  public static void applyAutoMigrationSpec(AutoMigrationSpec spec,
      @NonNull SupportSQLiteDatabase db) {
    // no-op
  }
}
