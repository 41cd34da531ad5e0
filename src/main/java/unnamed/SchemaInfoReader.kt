package unnamed

import android.database.Cursor
import java.util.TreeMap

internal object SchemaInfoReader {
    /**
     * Reads the foreign keys from the specified `Cursor` object and returns a sorted list of SchemaInfo.ForeignKey objects.
     *
     * @param cursor The Cursor object containing the foreign key information.
     * @return A sorted list of SchemaInfo.ForeignKey objects.
     */
    fun readForeignKeys(cursor: Cursor): List<SchemaInfo.ForeignKey> {
        // Columns are looked up by name, so their position in the result does not matter.
        val group = cursor.getColumnIndex("id")
        val seq = cursor.getColumnIndex("seq")
        val table = cursor.getColumnIndex("from")
        val to = cursor.getColumnIndex("to")

        val keys = mutableListOf<SchemaInfo.ForeignKey>()
        while (cursor.moveToNext()) {
            val idVal = cursor.getInt(group)
            val seqVal = cursor.getInt(seq)
            val fromVal = cursor.getString(table)
            val toVal = cursor.getString(to)

            keys.add(
                SchemaInfo.ForeignKey(
                    table = fromVal,
                    id = idVal,
                    sequence = seqVal,
                    toColumn = toVal
                )
            )
        }
        // Sorting by ForeignKey's own ordering keeps the list independent of the order rows arrive
        // in.
        return keys.sorted()
    }

    /**
     * Reads the index information from the specified index name and database.
     *
     * @param database the database to read from
     * @param name the name of the index to read
     * @param unique a boolean indicating whether the index is unique
     * @return an Index object representing the index information, or null if the result lacks the expected columns
     */
    fun readIndexInfo(database: Database, name: String, unique: Boolean): SchemaInfo.Index? {
        // Backticks quote the index name, so names with spaces or keywords still parse.
        database.query("PRAGMA index_xinfo(`$name`)")
            .use { cursor ->
                val rank = cursor.getColumnIndex("seqno")
                val column = cursor.getColumnIndex("cid")
                val nameIndex = cursor.getColumnIndex("name")
                val desc = cursor.getColumnIndex("desc")
                // If any expected column is absent, null is returned instead of a partial index.
                if (rank == -1 || column == -1 || nameIndex == -1 || desc == -1) {
                    return null
                }
                // Keying both maps by seqno keeps columns and orders in index position order,
                // whatever order rows arrive in.
                val lColumns = TreeMap<Int, String>()
                val lOrders = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    // Skip entries without a table column
                    if (cursor.getInt(column) < 0) {
                        continue
                    }
                    val columnRank = cursor.getInt(rank)
                    val columnName = cursor.getString(nameIndex)
                    // Any desc value above zero counts as descending; zero or below is ASC.
                    val columnOrder = if (cursor.getInt(desc) > 0) "DESC" else "ASC"
                    lColumns[columnRank] = columnName
                    lOrders[columnRank] = columnOrder
                }
                // Both maps share the same keys, so columns[i] pairs with orders[i].
                val columns = lColumns.values.toList()
                val orders = lOrders.values.toList()
                return SchemaInfo.Index(name, columns, orders, unique)
            }
    }
}
