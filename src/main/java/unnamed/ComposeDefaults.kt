/*
 * Holds a shared zero-sized LazyMeasuredItem built once, and a remember helper that restores a
 * CalendarDay across recompositions and saved state.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.AlignmentLine

object ComposeDefaults {
    @JvmField
    val DEFAULT = run {
        // Reports 0 by 0 with no alignment lines, and its layout does nothing.
        val emptyLayout = object : MeasuredLayout {
            override fun getHeight(): Int = 0
            override fun getWidth(): Int = 0
            override fun layout() {}

            override fun alignmentLines(): Map<AlignmentLine, Int> = AnnotationFilter.EMPTY
        }
        val items = EmptyItems.INSTANCE
        val orientation = LayoutOrientation.Vertical
        val density = Factories.createDensity()
        val scope = ScopeFactory.create(EmptyContext.INSTANCE)

        LazyMeasuredItem(
            null,
            0,
            false,
            0f,
            emptyLayout,
            false,
            scope,
            density,
            0,
            UnitLambda.INSTANCE,
            items,
            0,
            0,
            0,
            orientation,
            0,
            0
        )
    }

    @JvmStatic
    fun remember(index: Int, composer: Composer, defaults: Int): CalendarDay {
        var initial = index
        // bit 0 of defaults: index was not passed
        if ((defaults and 1) != 0) {
            initial = 0
        }
        val inputs = arrayOf<Any>()
        val saver = CalendarDay.SAVER
        // Uses a non-short-circuit or, so both changed calls run on every composition; for example
        // defaults = 1 with index = 5 checks 0.
        val changed = composer.changed(initial) or composer.changed(0)
        var factory = composer.rememberedValue()
        // The factory is rebuilt on the first composition (Composer.Empty) or whenever a changed
        // check reports a change.
        if (changed || factory === Composer.Empty) {
            factory = CalendarDayFactory(initial, 0)
            composer.updateRememberedValue(factory)
        }
        // Passes no extra inputs and a null key, so the saver and the remembered factory alone set
        // the restored CalendarDay.
        return Saveables.rememberSaveable(inputs, saver, null, factory as Callback<*>, composer, 0, 4) as CalendarDay
    }
}
