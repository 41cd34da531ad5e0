/*
 * Function object mapping every direction to FocusDestination.Default, ignoring its input.
 */
package unnamed

object ConstantResultLambda : (Direction) -> FocusDestination {
    override fun invoke(direction: Direction): FocusDestination {
        return FocusDestination.Default
    }
}
