/*
 * Holds the resume state for UserSettingsRepositoryImpl.getUserSettings across suspensions.
 * invokeSuspend stores the result, marks label, and calls getUserSettings again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UserSettingsContinuation(
    val repository: UserSettingsRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: UserSettingsRepositoryImpl? = null
    var lastResult: ValueWithStatus? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit lets getUserSettings recognize that this object is being resumed, not
        // passed in fresh.
        label = label or Int.MIN_VALUE
        // Resumes getUserSettings with this continuation
        return (repository::getUserSettings as (Continuation<Any?>) -> Any?)(this)
    }
}
