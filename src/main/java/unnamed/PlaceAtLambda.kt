package unnamed

class PlaceAtLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Places the content at 0,0 with no offset or layer block.
        Placeable.PlacementScope.place(scope, placeable, 0, 0)
    }
}
