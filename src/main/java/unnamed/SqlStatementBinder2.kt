package unnamed

import android.database.sqlite.SQLiteProgram

/**
 * An implementation of SqlStatementBinder for SQLiteProgram.
 */
open class SqlStatementBinder2 constructor(statement: SQLiteProgram) : SqlStatementBinder {
    /**
     * Every bind and close forwards to this statement unchanged; bind indices are 1-based, as
     * SQLiteProgram expects.
     */
    val statement: SQLiteProgram
    /**
     * Bind a long value
     */
    final override fun bindLong(index: Int, value: Long) {
        statement.bindLong(index, value)
    }

    /**
     * Bind a blob value
     */
    final override fun bindBlob(index: Int, value: ByteArray?) {
        statement.bindBlob(index, value)
    }

    /**
     * Bind null to the field at the index supplied
     */
    final override fun bindNull(index: Int) {
        statement.bindNull(index)
    }

    /**
     * Close the statement
     */
    final override fun close() {
        statement.close()
    }

    /**
     * Bind a string value
     */
    final override fun bindString(index: Int, value: String?) {
        statement.bindString(index, value)
    }

    /**
     * Bind a double value
     */
    final override fun bindDouble(index: Int, value: Double) {
        statement.bindDouble(index, value)
    }

    /**
     * Constructor for SqlStatementBinder2
     *
     * @param statement The SQLiteProgram in which all data operations will be performed
     */
    init {
        this.statement = statement
    }
}
