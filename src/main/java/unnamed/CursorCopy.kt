/*
 * Extends WorkDatabase_Impl with a query that returns a MatrixCursor copy only when a windowed
 * cursor's window is smaller than its result.
 */
package unnamed

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl

/**
 * Runs the query and, when the cursor window holds fewer rows than the result,
 * copies all rows into an in-memory cursor and closes the original one.
 */
fun WorkDatabase_Impl.copyWindowedCursor(
    sqlQuery: SupportSQLiteQuery,
): Cursor {
    val cursor = query(sqlQuery, null)

    if (cursor !is AbstractWindowedCursor) {
        return cursor
    }

    val count = cursor.count
    // With no window attached, the count stands in as the window size, so such cursors are
    // returned unchanged.
    val windowSize = if (cursor.hasWindow()) cursor.window.numRows else count

    // For example, 500 rows in a 300-row window go on to be copied, while 200 rows in the same
    // window return here.
    if (windowSize >= count) {
        return cursor
    }

    val copy = cursor.use {
        MatrixCursor(cursor.columnNames, cursor.count).apply {
            while (cursor.moveToNext()) {
                val row = arrayOfNulls<Any>(cursor.columnCount)
                (0 until cursor.columnCount).forEach { i ->
                    row[i] = when (cursor.getType(i)) {
                        // Each column is read by its stored type, so the copy keeps Long, Double,
                        // String, byte array or null values; an unknown type code throws, and use
                        // still closes the source.
                        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                        Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                        Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                        Cursor.FIELD_TYPE_NULL -> null
                        else -> throw IllegalStateException()
                    }
                }
                addRow(row)
            }
        }
    }

    return copy
}
