/*
 * Routes the generic value accessors to readInt and writeInt, so implementers supply only those
 * two methods.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface IntState : MutableState, ValueHolder5<Int> {
    fun setInt(newValue: Int) {
        writeInt(newValue)
    }

    override fun setValue(newValue: Int) {
        setInt(newValue)
    }

    override fun getValue(): Int = readInt()

    fun writeInt(newValue: Int)

    fun readInt(): Int
}
