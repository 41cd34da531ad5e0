/*
 * Resumption object for RemoteDataRepository.calculateConvert: on resume it stores the outcome and
 * re-enters calculateConvert with null arguments and itself.
 */
package unnamed

internal class CalculateConvertContinuation(val owner: RemoteDataRepository, completion: n50) : n50(completion) {
    
    var repository: RemoteDataRepository? = null
    var wrapper: ValueWithStatus<*>? = null
    var result: Any? = null
    var labelState: Int = 0
    
    override fun invokeSuspend(outcome: Any?): Any? {
        this.result = outcome
        // ORing in Int.MIN_VALUE sets the sign bit while keeping the lower bits.
        labelState = labelState or Int.MIN_VALUE
        return owner.calculateConvert(null, null, null, null, this)
    }
}
