package unnamed

class PlaceAtOriginLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Same placement as PlaceAtLambda; used when the transition is not animating.
        Placeable.PlacementScope.place(scope, placeable, 0, 0)
    }
}
