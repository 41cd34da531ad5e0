/*
 * Three of its four methods throw NullPointerException, and getState returns null.
 */
package unnamed

class SupportDatabaseWrapper : MM2, StateHolder4 {

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun Q(): LM2 {
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }

    override fun getState(): MM2? {
        return null
    }
}
