/*
 * Dispatches one composable body on the type field: p1 is the scope or item, p2 the Composer and
 * p3 an integer of flag bits. Type 0 draws the captured string as themed text, and type 1 builds a
 * swipe-dismissible snackbar for an entry. Type 2 draws a bar chart from the captured list, and
 * any other type shows the country search screen with a callback built from the captured function.
 * Each branch tests bits of p3 together with composer.t() to choose between calling only
 * composer.y() and running its body, and every branch returns Unit.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeLambdaWrapper2(
    @JvmField val captured: Any?,
    @JvmField val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                val scope = p1 as ModifierFactory
                val composer = p2 as Composer
                // The body runs unless p3 masked with 17 equals 16 and t() returns true. For
                // example, p3 = 17 always runs it, while p3 = 16 depends on t().
                if ((((p3 as Number).toInt() and 17) != 16 || (!composer.t()))) {
                    // The text style comes from ThemeHost's current context, and the color comes
                    // from the ThemeColors2 read with systemBarsStyleLocal.
                    val style = ThemeHost.currentContext(composer).textStyle
                    val color = (composer.w(ThemeHost.systemBarsStyleLocal) as ThemeColors2).textColor()
                    TextStyleText(
                        captured as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65530
                    )
                } else {
                    composer.y()
                }
            }

            1 -> {
                val entry = p1 as SnackbarEntry
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When bits 2 and 4 are both clear, bit 4 is set if K(entry) returns true and bit
                // 2 otherwise, so p3 = 16 becomes 20 or 18.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.K(entry)) 4 else 2)
                }
                // Only a value of 18 after masking with 19 lets t() decide to skip; 20 or 2 always
                // run the body.
                if ((intValue and 19) == 18 && composer.t()) {
                    composer.y()
                } else {
                    val visuals = entry.visuals()
                    val styled = visuals as? StyledSnackbarVisuals
                    val containerColorOf = styled?.colors?.containerColor
                    composer.L(1909225438)
                    // A container color supplied by StyledSnackbarVisuals wins. With no styled
                    // visuals or no color, the CONTAINER theme role is resolved, and the content
                    // color below follows the same rule with CONTENT. Each lookup sits between an
                    // L call with its own integer key and a matching D call.
                    val containerColorValue = containerColorOf?.invoke(composer, 0)
                    composer.D()
                    composer.L(1909224069)
                    val containerColor = if (containerColorValue == null) {
                        ThemeColorResolver.resolve(ColorRole.CONTAINER, composer)
                    } else {
                        containerColorValue.value
                    }
                    composer.D()
                    val contentColorOf = styled?.colors?.contentColor
                    composer.L(1909229470)
                    val contentColorValue = contentColorOf?.invoke(composer, 0)
                    composer.D()
                    composer.L(1909228170)
                    val contentColor = if (contentColorValue == null) {
                        ThemeColorResolver.resolve(ColorRole.CONTENT, composer)
                    } else {
                        contentColorValue.value
                    }
                    composer.D()
                    val shape = CornerShapes.rounded(10)
                    composer.L(1909236147)
                    // The dismiss callback is rebuilt when the bits masked with 14 equal 4 (20
                    // qualifies, 18 does not) or when f() returns Composer.a.a. Otherwise the
                    // value from f() is reused.
                    val invalid = (intValue and 14) == 4
                    var remembered = composer.f()
                    if (invalid || remembered === Composer.a.a) {
                        remembered = IndexedCallback(entry, 7)
                        composer.E(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    composer.D()
                    // The swipe state wraps that callback, and the content lambda receives the
                    // styled visuals, the captured host model, the rounded shape, both resolved
                    // colors and the entry.
                    SwipeDismiss.box(
                        SwipeDismiss.rememberState(function, composer),
                        SnackbarLambdas.background,
                        null,
                        false,
                        false,
                        false,
                        ComposableLambdas.remember(
                            -1498815856,
                            SnackbarContentLambda(
                                styled,
                                captured as SnackbarHostModel,
                                shape,
                                containerColor,
                                entry,
                                contentColor
                            ),
                            composer
                        ),
                        composer,
                        1572912
                    )
                }
            }

            2 -> {
                val scope = p1 as ModifierFactory
                val composer = p2 as Composer
                // This is the inverse of the type 0 test, using the same 17 and 16 bits.
                if ((((p3 as Number).toInt() and 17) == 16 && (composer.t()))) {
                    composer.y()
                } else {
                    BarChart(null, captured as List<Color2>, false, false, composer, 0, 13)
                }
            }

            else -> {
                val supplier = p1 as ResultSupplier
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    // Uses the same bit handling as type 1, with k(supplier) choosing bit 4 or bit
                    // 2.
                    intValue = intValue or (if (composer.k(supplier)) 4 else 2)
                }
                if ((intValue and 19) == 18 && composer.t()) {
                    composer.y()
                } else {
                    composer.L(560551019)
                    val callback = captured as Function1<*, *>
                    // Unlike type 1, the callback is also rebuilt when K(callback) returns true,
                    // in addition to the bit check and the Composer.a.a check.
                    val invalid = ((intValue and 14) == 4) or composer.K(callback)
                    var remembered = composer.f()
                    if (invalid || remembered === Composer.a.a) {
                        remembered = SupplierCallback(2, supplier, callback)
                        composer.E(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    composer.D()
                    CountrySearchScreen(function, composer, 0)
                }
            }
        }
        return Unit
    }
}
