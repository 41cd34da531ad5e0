package unnamed

internal sealed interface Block {
    /**
     * Any two Chips instances are equal, so every Chips compares as one value.
     */
    class Chips : Block {
        override fun equals(other: Any?): Boolean = this === other || other is Chips

        // The block is always null, so every Chips hashes to the same value.
        override fun hashCode(): Int = 0

        override fun toString(): String = "Chips(block=null)"
    }
    data class Date(val block: (FilterConfigBase.DateConfig) -> Unit) : Block
    data class Both(val block: (FilterConfigBase.ChipsConfig, FilterConfigBase.DateConfig) -> Unit) : Block
}
