package unnamed

class ResultListUpdater(private val resultState: MutableValue<List<NodeBounds>>?) :
    (List<NodeBounds>) -> Unit {
    override operator fun invoke(list: List<NodeBounds>) {
        // With a null state holder every list is dropped.
        resultState?.value = list
    }
}
