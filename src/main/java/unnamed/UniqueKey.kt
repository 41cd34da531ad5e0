package unnamed

/** A key equal only to itself, for compose `key` blocks that must not be shared between items. */
class UniqueKey private constructor() {
    companion object {
        fun create(): UniqueKey = UniqueKey()
    }
}
