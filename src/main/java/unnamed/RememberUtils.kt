/*
 * Helpers that keep one ComposableLambda per composer slot. The value from f() is compared by
 * identity with Composer.Empty: on a match a new lambda is built and passed to E, otherwise the
 * stored value is cast to ComposableLambda and its block replaced. areEquivalent compares two
 * invalidation scopes and shiftBits computes a shifted bit field.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object RememberUtils {
    /**
     * Calls q with the key rotated left by one bit (e.g. 1 becomes 2, and the top bit moves to bit
     * 0) and RememberKey before reading the slot, and H after, in that order.
     */
    fun Composer.rememberLambdaHolder(
        i: Int,
        block: Lambda<*>
    ): ComposableLambda {
        q(
            i.rotateLeft(1),
            RememberKey
        )
        return f().let {
            if (it === Composer.Empty) {
                ComposableLambda(true, i, block).also {
                    E(
                        it
                    )
                }
            } else {
                (it as ComposableLambda).also {
                    it.block = block
                }
            }
        }.also {
            H()
        }
    }

    /**
     * A null first scope counts as equivalent; otherwise both must be ScopeUpdateScope, and they
     * match when the first is invalid, when they are equal, or when they share a block.
     */
    fun areEquivalent(scopeUpdateScope: Invalidatable?, it: Invalidatable?): Boolean {
        return if (scopeUpdateScope != null) {
            if (scopeUpdateScope !is ScopeUpdateScope || it !is ScopeUpdateScope) {
                false
            } else if (!scopeUpdateScope.isValid || scopeUpdateScope == it || scopeUpdateScope.block == it.block) {
                true
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Unlike rememberLambdaHolder, this makes no q or H calls, and it assigns block even to a
     * newly built lambda.
     */
    fun rememberCachedLambda(
        blockHash: Int,
        block: ComposableBlock,
        validationScope: Composer
    ): ComposableLambda {
        return validationScope.f().let {
            if (it === Composer.Empty) {
                ComposableLambda(true, blockHash, block).also {
                    validationScope.E(
                        it
                    )
                }
            } else {
                it as ComposableLambda
            }
        }.also {
            it.block = block
        }
    }

    /**
     * A fresh Object whose identity is the key; no other instance equals it.
     */
    val RememberKey = Any()

    /**
     * Shift count is (i1 % 10) × 3 + 1, e.g. i1 = 2 shifts index left by 7, so 1 becomes 128;
     * Kotlin's shl uses only the low five bits of the count.
     */
    fun shiftBits(index: Int, i1: Int): Int {
        return index shl (i1 % 10 * 3 + 1)
    }

}
