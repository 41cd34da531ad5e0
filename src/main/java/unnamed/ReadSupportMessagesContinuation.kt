/*
 * Carries the resume state of SupportRepositoryImpl.readSupportMessages. It holds the result, a
 * label whose sign bit invokeSuspend sets, and nullable slots for a repository and a
 * SupportMessagesParam. It then re-enters the method with null arguments and itself.
 */
package unnamed

// Continuation state of SupportRepositoryImpl.readSupportMessages
@gk0(c = "com.example.bundle.data.network.repository.SupportRepositoryImpl", f = "SupportRepository.kt", l = [226], m = "readSupportMessages")
public class ReadSupportMessagesContinuation(
    @JvmField public val repository: SupportRepositoryImpl,
    completion: n50
) : n50(completion) {
    @JvmField public var spilledRepository: SupportRepositoryImpl? = null
    @JvmField public var spilledInput: SupportMessagesParam? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.readSupportMessages(null, null, this)
    }
}
