/*
 * One function class whose tag picks its behavior; the companion holds one shared instance per
 * tag.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SingletonFunction(val tag: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Tag 1 returns null; tag 2 only casts and fails on input that is not a PropertyReceiver;
        // tags other than 0, 1 and 2 hide a shown node; all tags but 1 return Unit.
        when (this.tag) {
            0 -> setOpen(p1 as PropertyReceiver, 0)
            1 -> return null
            2 -> {
                p1 as PropertyReceiver
            }

            else -> {
                val node = p1 as Node2<*>
                if (node.isShown()) {
                    node.hide()
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val NO_OP: SingletonFunction = SingletonFunction(1)
        @JvmField
        val TOGGLE_ACTION: SingletonFunction = SingletonFunction(3)
        @JvmField
        val CLOSE_ACTION: SingletonFunction = SingletonFunction(0)
        @JvmField
        val CLEAR_ACTION: SingletonFunction = SingletonFunction(2)
    }
}
