/*
 * Holds Compose lambdas, each wrapped in a ComposableBlock with a fixed integer key. Three are
 * kept as fields. The blocks built in the init sections are created and then dropped. Each lambda
 * without a parameter renders nothing: it only skips its group when the composer is skipping.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposableSingletons8 {
    /**
     * Blocks made here are not stored. Only the side effects of the ComposableBlock constructor
     * remain.
     */
    init {
        ComposableBlock(false, 20777959, { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        })
        ComposableBlock(false, -212732681, { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        })
        ComposableBlock(false, 2086581188, object : TriFunction<ViewState, Composer, Int, Unit> {
            override fun invoke(state: ViewState, composer: Composer, changed: Int) {
                var dirty = changed
                // When bits 1–2 of changed are clear, the state flags are filled from the result
                // of K: true sets 4 and false sets 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.K(state)) 4 else 2
                }
                // Skipping needs bits 4 and 1 set and bit 0 clear. For example, changed 16 with K
                // false gives dirty 18 and skips while skipping. With K true it gives 20, masks to
                // 16 and renders.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ViewStateContent.render(state, null, null, composer, dirty and 0xe)
                }
            }
        })
        ComposableBlock(false, 10046167, { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        })
    }

    /**
     * Draws nothing. The low two bits equal to 2 while skipping only end the group early.
     */
    @JvmField
    val emptyContent = ComposableBlock(false, 2069405901, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    @JvmField
    val emptySlot = ComposableBlock(false, -231850563, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    /**
     * Same flag handling as the unnamed block above. render receives dirty masked to 0xe, which
     * keeps bits 1–3 for the state parameter.
     */
    @JvmField
    val viewStateContent = ComposableBlock(false, -147687984, object : TriFunction<ViewState, Composer, Int, Unit> {
        override fun invoke(state: ViewState, composer: Composer, changed: Int) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.K(state)) 4 else 2
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ViewStateContent.render(state, null, null, composer, dirty and 0xe)
            }
        }
    })

    /**
     * Runs after the fields above are initialised, because Kotlin runs initialisers in declaration
     * order.
     */
    init {
        ComposableBlock(false, -900670499, { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        })
    }
}
