/*
 * Wraps a composable block so each call runs inside a restart group keyed by key, which the
 * composer can later re-run on its own. The untyped invoke overloads cast their composer and flags
 * and forward to the typed invoke or to renderOne through renderFour; these differ only in how
 * many leading arguments reach block. Each call records the current recompose scope when tracked
 * is set, and adds this lambda's dirty bits to the caller's changed flags. It then runs block,
 * cast to the matching function type, and registers an updateScope that repeats the same call.
 * setBlock swaps the block and invalidates the recorded scopes.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * With tracked false, no scopes are recorded and setBlock never invalidates anything; block must
 * implement the function type for the arity it is called with, or the cast throws
 * ClassCastException.
 */
class ComposableLambda(val tracked: Boolean, val key: Int, var block: Any?) :
    Function2<Composer, Int, Any?>,
    TriFunction,
    QuadFunction,
    ComposableFunction5,
    ThreeParamAction,
    Function8,
    SupportFunction9,
    ComposableFunction10,
    ComposableFunction11,
    ComposableFunction12,
    ComposableFunction13,
    ComposableFunction14,
    ComposableFunction15,
    ComposableFunction16,
    ComposableFunction17,
    ComposableFunction18,
    ComposableFunction19,
    ComposableFunction20,
    ComposableFunction21 {
    /**
     * Single held scope; recordScope stores a new scope here when
     * ComposableLambdaSupport.replaceableWith accepts the old one, otherwise in scopes.
     */
    var scope: Invalidatable? = null
    /**
     * Overflow list, created on the first scope the single slot rejects and emptied by setBlock.
     */
    var scopes: ArrayList<Invalidatable>? = null

    /**
     * Reads c.currentRecomposeScope, so it only records something while a restart group is open;
     * each render method calls it right after startRestartGroup.
     */
    fun recordScope(c: Composer) {
        if (tracked) {
            val currentScope = c.currentRecomposeScope
            if (currentScope != null) {
                c.recordUsed(currentScope)

                val scope = scope
                when {
                    ComposableLambdaSupport.replaceableWith(scope, currentScope) -> this.scope = currentScope
                    scopes == null -> scopes = arrayListOf<Invalidatable>(currentScope)
                    else -> {
                        val scopes = scopes!!
                        // Replaces the first entry that replaceableWith accepts and stops; for [A,
                        // B] with B replaceable by C the list becomes [A, C], and only when
                        // nothing matches is the new scope appended.
                        for (i in scopes.indices) {
                            if (ComposableLambdaSupport.replaceableWith(scopes[i], currentScope)) {
                                scopes[i] = currentScope
                                return
                            }
                        }
                        scopes.add(currentScope)
                    }
                }
            }
        }
    }

    /**
     * Blocks are compared with equals, so setting an equal block does nothing; replacing a null
     * block invalidates nothing.
     */
    fun setBlock(block: ComposableBlock) {
        if (this.block != block) {
            val isFirst = this.block == null
            this.block = block
            if (!isFirst && tracked) {
                // Invalidated scopes are dropped rather than kept, so the next run of the block
                // records them afresh through recordScope.
                scope?.invalidate()

                scope = null

                val scopes = scopes
                if (scopes != null) {
                    for (i in scopes.indices) {
                        val scope = scopes[i]
                        scope.invalidate()
                    }
                    scopes.clear()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int): Any? {
        p1.startRestartGroup(key).let { c ->
            recordScope(c)
            // The second bitsForSlot argument is 0 here and 1 to 4 in renderOne to renderFour,
            // matching the count of leading arguments; the first is 2 when the composer reports
            // this instance changed, else 1.
            val dirty = if (c.changed(this)) ComposableLambdaSupport.bitsForSlot(
                2,
                0
            ) else ComposableLambdaSupport.bitsForSlot(1, 0)
            // dirty or p2 keeps every bit the caller set and adds this lambda's bits before block
            // runs.
            val result = (block as Function2<Composer, Int, Any?>).invoke(
                c,
                dirty or p2
            )
            // The composer restarts this group by calling invoke again with its own flags; the ?.
            // skips registration when endRestartGroup returns null.
            c.endRestartGroup()?.updateScope = this as (Composer, Int) -> Unit
            return result
        }
    }

    fun renderOne(p1: Any?, composer: Composer, changed: Int): Any? {
        composer.startRestartGroup(key).let { c ->
            recordScope(c)
            val dirty = if (c.changed(this)) ComposableLambdaSupport.bitsForSlot(
                2,
                1
            ) else ComposableLambdaSupport.bitsForSlot(1, 1)
            val result = (block as TriFunction).invoke(
                p1,
                c,
                dirty or changed
            )
            // Unlike the wider overloads, the restart goes through ComposableLambdaUpdater, which
            // keeps changed and p1.
            c.endRestartGroup()?.updateScope = ComposableLambdaUpdater(changed, this, p1)
            return result
        }
    }

    fun renderTwo(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? {
        composer.startRestartGroup(key).let { c ->
            recordScope(c)
            val dirty = if (c.changed(this)) ComposableLambdaSupport.bitsForSlot(
                2,
                2
            ) else ComposableLambdaSupport.bitsForSlot(1, 2)
            val result = (block as QuadFunction).invoke(
                p1,
                p2,
                c,
                dirty or changed
            )
            // The restart ignores the flags the composer passes and reuses the captured arguments
            // with updateChangedFlags(changed) or 1.
            c.endRestartGroup()?.updateScope = { l: Composer, _: Int ->
                renderTwo(
                    p1,
                    p2,
                    l,
                    ChangedFlags.updateChangedFlags(changed) or 1
                )
            }
            return result
        }
    }

    fun renderThree(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int): Any? {
        composer.startRestartGroup(key).let { c ->
            recordScope(c)
            val dirty = if (c.changed(this)) ComposableLambdaSupport.bitsForSlot(
                2,
                3
            ) else ComposableLambdaSupport.bitsForSlot(1, 3)
            val result = (block as ComposableFunction5).invoke(
                p1,
                p2,
                p3,
                c,
                dirty or changed
            )
            c.endRestartGroup()?.updateScope = { l: Composer, _: Int ->
                renderThree(
                    p1,
                    p2,
                    p3,
                    l,
                    ChangedFlags.updateChangedFlags(changed) or 1
                )
            }
            return result
        }
    }

    fun renderFour(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int): Any? {
        composer.startRestartGroup(key).let { c ->
            recordScope(c)
            val dirty = if (c.changed(this)) ComposableLambdaSupport.bitsForSlot(
                2,
                4
            ) else ComposableLambdaSupport.bitsForSlot(1, 4)
            val result = (block as ThreeParamAction).invoke(
                p1,
                p2,
                p3,
                p4,
                c,
                dirty or changed
            )
            c.endRestartGroup()?.updateScope = { l: Composer, _: Int ->
                renderFour(
                    p1,
                    p2,
                    p3,
                    p4,
                    l,
                    ChangedFlags.updateChangedFlags(changed) or 1
                )
            }
            return result
        }
    }

    /**
     * Untyped entry used when this is called as a TriFunction; p2 must be a Composer and p3 a
     * Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return renderOne(p1, p2 as Composer, (p3 as Number).toInt())
    }

    /**
     * In each untyped overload the last two arguments are the composer and the changed flags; the
     * rest pass through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?, p4: Any?, p5: Any?): Any? {
        return renderTwo(p1, p2, p4 as Composer, (p5 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p6: Any?, p7: Any?, p8: Any?): Any? {
        return renderThree(p1, p2, p6, p7 as Composer, (p8 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?): Any? {
        return renderFour(p1, p2, p9, p10, p11 as Composer, (p12 as Number).toInt())
    }
}
