/*
 * Folds the data through each migration in list order, so every migration sees the output of the
 * ones before it.
 */
package unnamed

import androidx.datastore.core.DataMigration

class MigrationRunnerCoroutine(
    private val migrations: List<DataMigration<Any>>,
    private val initialList: ArrayList<suspend () -> Unit>
) {
    suspend operator fun invoke(initialData: Any): Any {
        return migrations.fold(initialData) { current, migration ->
            if (migration.shouldMigrate(current)) {
                // The cleanup is queued before migrate runs and is not run here, so the caller
                // must run initialList afterwards.
                initialList.add { migration.cleanUp() }
                migration.migrate(current)
            } else {
                current
            }
        }
    }
}
