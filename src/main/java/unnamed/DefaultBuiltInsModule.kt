/*
 * Builds a yb1 named DefaultBuiltIns and calls c(false) on construction; the companion holds one
 * shared nP2.
 */
package unnamed

class DefaultBuiltInsModule(flags: Int) : yb1(Im1("DefaultBuiltIns")) {

    constructor() : this(0)

    init {
        c(false)
    }

    companion object {
        @JvmField
        val builtIns = nP2(Vk0.b)
    }
}
