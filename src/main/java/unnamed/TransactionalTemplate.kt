/*
 * Acquires a statement, lets the subclass write value into it and runs s0, then releases the
 * statement even if writing or s0 throws.
 */
package unnamed

abstract class TransactionalTemplate(yj: Yj2) : Ex2(yj) {

    open fun runInTransaction(value: Any?) {
        val statement = acquire()
        try {
            writeInTransaction(statement, value)
            statement.s0()
        } finally {
            release(statement)
        }
    }

    abstract fun writeInTransaction(statement: PM2, entity: Any?)

}
