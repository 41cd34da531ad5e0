package unnamed

// Resumption state for CategoryRepository.confirmSwitch; the sign bit of label marks a resumed call.
class ConfirmSwitchContinuation(
    val repo: CategoryRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var spilledRepo: CategoryRepository? = null

    var spilledResult: SwitchResult? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Kept so confirmSwitch can read the value it was resumed with.
        this.result = result
        // The OR keeps the lower bits intact.
        label = label or Int.MIN_VALUE
        return repo.confirmSwitch(null, this)
    }
}
