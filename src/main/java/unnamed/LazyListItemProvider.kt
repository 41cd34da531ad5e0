/*
 * Supplies a lazy list with its item count, key lookups and per-index composable content, all
 * drawn from the shared builder and key map. A key comes from keyIndexMap first and falls back to
 * the builder when the map returns null for that index. Rendering finds the interval that holds a
 * global index, turns it into a position local to that interval and invokes that interval's
 * content lambda there. Two providers are equal when they share the same builder, so snapState and
 * keyIndexMap play no part in equality or hashing.
 */
package unnamed

import androidx.compose.runtime.Composer

class LazyListItemProvider(
    val snapState: SliderSnapState,
    val builder: ItemListBuilder,
    val keyIndexMap: yG1
) : Ug1 {

    override fun a(): Int {
        return builder.f().b
    }

    override fun c(key: Any?): Int {
        return keyIndexMap.c(key)
    }

    override fun d(index: Int): Any {
        return keyIndexMap.a(index) ?: builder.g(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        return builder == other.builder
    }

    override fun hashCode(): Int {
        return builder.hashCode()
    }

    override fun h(index: Int, key: Any, composer: Composer, changed: Int) {
        val wrap = composer.p(-1201380429)
        // Change flags are only computed for arguments whose state the caller left unknown
        val flags = if ((changed and 6) == 0) (if (wrap.h(index)) 4 else 2) else 0
        val changedFlags = if ((changed and 0x30) == 0) (if (wrap.k(key)) 32 else 16) else 0
        val composerFlags = if ((changed and 0x180) == 0) (if (wrap.K(this)) 256 else 128) else 0
        val totalFlags = changed or flags or changedFlags or composerFlags
        // 146 is 0x92, so under mask 0x93 this needs the 2, 16 and 128 bits, which the checks
        // above set for an unchanged index, key and provider, plus a clear lowest bit. A changed
        // index sets 4 instead, leaving 0x2 clear, so the item is composed again.
        if ((totalFlags and 0x93) == 146 && wrap.t()) {
            wrap.y()
        } else {
            val composableLambda = GY.c(
                1142237095,
                { itemComposer: Composer, itemChanged: Int ->
                    if ((itemChanged and 3) != 2 || !itemComposer.t()) {
                        val interval = builder.c.c(index)
                        // For an interval starting at 10, global index 13 becomes local index 3.
                        val localIndex = index - interval.a
                        (interval.c as LazyTicketItemProvider).b.invoke(EmptyCallback, localIndex, itemComposer, 0)
                    } else {
                        itemComposer.y()
                    }
                },
                wrap
            )
            // The last argument repacks totalFlags for the new argument order. Shifting right by 3
            // and masking 0xe moves the key's bits into the first slot. Shifting left by 3 and
            // masking 0x70 moves the index bits into the second slot, and 0xc00 is then ORed in.
            QR3.f(
                key,
                index,
                snapState.z,
                composableLambda,
                wrap,
                ((totalFlags shr 3) and 0xe) or 0xc00 or ((totalFlags shl 3) and 0x70)
            )
        }
        // When wrap.X() returns a scope, it gets a lambda that calls h again with the same index
        // and key, passing changed with its lowest bit set through U44.u.
        val scopeUpdate = wrap.X()
        if (scopeUpdate != null) {
            scopeUpdate.d = { scopeComposer: Composer, _: Int ->
                h(index, key, scopeComposer, U44.u(changed or 1))
            }
        }
    }
}
