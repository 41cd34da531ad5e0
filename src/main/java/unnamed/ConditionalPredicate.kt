/*
 * Evaluates the optional condition source through ConditionLambda and yields false when no source
 * was given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ConditionalPredicate(private val predicate: ConditionSource?) : Lambda<Any>(0), Callback {
    override fun invoke(): Any = predicate?.let { ConditionLambda(it, 1).invoke() as Boolean } ?: false
}
