/*
 * Holds state for LoaderViewModelInitCoroutine.combineResults between resumptions: two partial
 * results, a scope, the last resumed value and a label.
 */
package unnamed

import androidx.lifecycle.viewModelScope

internal class LoaderViewModelContinuation(completion: Continuation2<Any?>?) : InterceptedContinuation(completion) {
    var firstResult: Any? = null
    var secondResult: Any? = null
    var viewModelScope: LoaderScope? = null
    var rawResult: Any? = null
    var stateLabel = 0

    override fun invokeSuspend(result: Any?): Any? {
        rawResult = result
        // Sets the sign bit on stateLabel before re-entering combineResults with null arguments.
        stateLabel = stateLabel or Int.MIN_VALUE
        return LoaderViewModelInitCoroutine.combineResults(null, null, null, null, this)
    }
}
