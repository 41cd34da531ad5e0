package unnamed

class MerchantListGetter(
    val state: MutableValue<List<NodeBounds>>?
) : LambdaBase<List<NodeBounds>?>(0),
    () -> List<NodeBounds>? {

    /**
     * Returns null when no state holder was given, otherwise the holder's current value.
     */
    override fun invoke(): List<NodeBounds>? {
        return state?.value
    }
}
