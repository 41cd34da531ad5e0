package unnamed

/**
 * Workspec Migration from v8 to v9
 *
 * This migration adds the column `run_in_foreground` to the `workspec` table.
 */
class WorkSpecMigration8To9(from: Int, to: Int) : SchemaMigration(from, to) {

    override fun migrate(db: SqlConnection) {
        // NOT NULL needs the DEFAULT so that existing rows get 0 when the column is added.
        db.execSql(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground`" +
                " INTEGER NOT NULL DEFAULT 0"
        )
    }

    companion object {
        @JvmField
        val INSTANCE = WorkSpecMigration8To9(8, 9)
    }
}
