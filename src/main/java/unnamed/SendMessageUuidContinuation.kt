/*
 * Resume frame for the suspending sendMessage of SupportRepositoryImpl. Besides result and label,
 * it keeps the repository, the text, the extra text, a value, and the collection, iterator and
 * current MessageEntry of a loop, so the walk over the items can go on after a suspension.
 */
package unnamed

@CoroutineDebugInfo(
    c = "com.belvirel.bundle.data.network.repository.SupportRepositoryImpl",
    f = "SupportRepository.kt",
    l = [149, 164],
    m = "sendMessage"
)
class SendMessageUuidContinuation(
    @JvmField val repository: SupportRepositoryImpl,
    continuation: ContinuationFrame?
) : ContinuationFrame(continuation) {
    @JvmField
    var savedExtraText: String? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedRepository: SupportRepositoryImpl? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var savedText: String? = null

    @JvmField
    var savedItems: Collection<*>? = null

    @JvmField
    var savedIterator: Iterator<*>? = null

    @JvmField
    var savedEntry: MessageEntry? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resume; sendMessage is re-entered with null arguments and this
        // frame, whose saved fields hold the state.
        this.label = this.label or Int.MIN_VALUE
        return repository.sendMessage(null, null, null, this)
    }
}
