package unnamed

/**
 * Boolean value held in observable state.
 */
@Serializer
class BooleanState(initialValue: Boolean) {
    val state = mutableStateOf(initialValue, stateEqualityPolicy)

    /**
     * Writing through state lets readers of state.value see the new value.
     */
    fun setChecked(checked: Boolean) {
        state.value = checked
    }
}
