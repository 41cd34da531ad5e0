/*
 * Each call builds a new UpdateScope from the three stored values, makes it the scheduler's
 * parent, and returns the scheduler wrapped in an UpdateResult.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UpdateLambda : Lambda<UpdateResult>, Function1<ActionBase?, UpdateResult> {
    val scope: Scheduler?
    val serializer: ActionSerializer?
    val scopeFactory: SubcomposeState?
    val transactionFactory: ResultListener?

    constructor(
        scope: Scheduler?,
        serializer: ActionSerializer?,
        scopeFactory: SubcomposeState?,
        transactionFactory: ResultListener?
    ) : super(1) {
        this.scope = scope
        this.serializer = serializer
        this.scopeFactory = scopeFactory
        this.transactionFactory = transactionFactory
    }

    /**
     * The action argument is not used.
     */
    override fun invoke(actionBase: ActionBase?): UpdateResult {
        val transactionScope = UpdateScope(
            serializer,
            scopeFactory,
            transactionFactory
        )
        // A null scope throws NullPointerException here, before any result is built.
        scope!!.parent = transactionScope
        return UpdateResult(scope)
    }
}
