package unnamed

/** A way of receiving as the screen lists it: chosen or not, and whether it can be chosen yet. */
data class SelectableTypeOfReceive(
    val type: TypeOfReceive,
    val isSelected: Boolean,
    val isSelectable: Boolean,
)
