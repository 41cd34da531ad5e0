/*
 * Carries the state of a suspended convert call. invokeSuspend stores the resumed result, sets the
 * top bit of flags and calls convert again with null arguments and itself, so these fields carry
 * the resumed call's data.
 */
package unnamed

class ConvertContinuation(
    val repository: ConvertRepositoryImpl,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var savedRepository: ConvertRepositoryImpl? = null;
    var request: ValueWithStatus? = null;
    var result: Any? = null;
    var flags = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        // Re-enters convert with this continuation to resume it.
        return repository.convert(null, null, null, null, this)
    }
}
