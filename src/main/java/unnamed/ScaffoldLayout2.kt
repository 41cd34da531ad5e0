/*
 * Measure policy for a scaffold screen. Given a measuring scope and constraints, it measures the
 * top bar, snackbar, FAB, bottom bar and main content in that order, and it returns a layout of
 * the full incoming size. Later steps use earlier results: the FAB and bottom bar heights decide
 * the vertical offsets of the FAB and the snackbar. The bar placeables and heights are also handed
 * to mm2, which builds the main content. Final positioning is delegated to km2, which receives
 * every placeable list and computed offset.
 */
package unnamed

import androidx.compose.runtime.Composer

class ScaffoldLayout(
    val topBar: Function2<Composer, Int, Unit>,
            val snackbar: Function2<Composer, Int, Unit>,
            val fab: Function2<Composer, Int, Unit>,
            val fabPosition: Int,
            val insets: kj3,
            val bottomBar: Function2<Composer, Int, Unit>,
            val mainContent: FY
) : Function2<QK2, R30, Any> {
    /**
     * F is called once per um2 slot with that slot's content, and the returned list is measured
     * with N; a1(tm2.a_4) supplies the margin used around the FAB.
     */
    override fun invoke(provider: QK2, constraints: R30): Any {
        val focusedId = provider
        val rawConstraints = constraints.a
        val w = R30.i(rawConstraints)
        val h = R30.h(rawConstraints)
        // w and h become the layout size. commonConstraints is the copy R30.b makes with four
        // zeros and flag 10, and every slot is measured with it or with an inset-reduced version
        // of it.
        val commonConstraints = R30.b(rawConstraints, 0, 0, 0, 0, 10)

        // 1. Measure TopBar
        val topBarList = focusedId.F(um2.TopBar, topBar)
        val topBarPlaceables = topBarList.map { it.N(commonConstraints) }
        // A slot's height is its tallest placeable, or 0 when the slot emits nothing; b_4 serves
        // as height and a_4 as width throughout.
        val topBarHeight = if (topBarPlaceables.isEmpty()) 0 else topBarPlaceables.maxBy { it.b_4 }.b_4

        // 2. Measure Snackbar, inside the horizontal and bottom insets
        val snackbarList = focusedId.F(um2.Snackbar, snackbar)
        val snackbarPlaceables = snackbarList.map {
            // The constraints shrink horizontally by insets d plus b and vertically by inset c.
            // For example, insets of 16, 16 and 48 take 32 from the width and 48 from the height.
            it.N(
                R21.M(
                    commonConstraints,
                    -insets.d(focusedId, focusedId.layoutDirection) - insets.b(focusedId, focusedId.layoutDirection),
                    -insets.c(focusedId)
                )
            )
        }
        val snackbarHeight = if (snackbarPlaceables.isEmpty()) 0 else snackbarPlaceables.maxBy { it.b_4 }.b_4
        val snackbarWidth = if (snackbarPlaceables.isEmpty()) 0 else snackbarPlaceables.maxBy { it.a_4 }.a_4

        // 3. Calculate FAB Position; FABs with a zero width or height are dropped
        var fabPlacement: uD0? = null
        val fabList = focusedId.F(um2.Fab, fab)
        val fabPlaceables = fabList.mapNotNull {
            val placeable = it.N(
                R21.M(
                    commonConstraints,
                    -insets.d(focusedId, focusedId.layoutDirection) - insets.b(focusedId, focusedId.layoutDirection),
                    -insets.c(focusedId)
                )
            )
            if (placeable.b_4 == 0 || placeable.a_4 == 0) null else placeable
        }

        if (fabPlaceables.isNotEmpty()) {
            // Width and height are maxima taken independently, so they can come from different
            // FABs.
            val fabPlacementWidth = focusedId.let { fabPlaceables.maxOf { it.a_4 } }
            val fabPlacementHeight = focusedId.let { fabPlaceables.maxOf { it.b_4 } }
            // Example: with w = 400, a margin of 16 and a width of 56, the trailing side in LTR
            // gives 400 - 16 - 56 = 328, and the centred case gives (400 - 56) / 2 = 172.
            val fabLeftX = when (fabPosition) {
                0 ->
                    // FAB is aligned to the leading side
                    if (focusedId.layoutDirection == ee1.Ltr) {
                        focusedId.a1(
                            tm2.a_4
                        )
                    } else w - focusedId.a1(
                        tm2.a_4
                    ) - fabPlacementWidth

                2, 3 ->
                    // FAB is aligned to the trailing side
                    if (focusedId.layoutDirection == ee1.Ltr) {
                        (w - focusedId.a1(
                            tm2.a_4
                        ) - fabPlacementWidth)
                    } else focusedId.a1(
                        tm2.a_4
                    )

                else -> (w - fabPlacementWidth) / 2
            }

            // uD0 keeps the left x and the height; the height is read back below as it.b.
            fabPlacement = uD0(fabLeftX, fabPlacementHeight)
        }

        // 4. Measure BottomBar
        val bottomBarList =
            focusedId.F(
                um2.BottomBar,
                FY(true, -2146438447, om2(bottomBar)),
            )
        val bottomBarPlaceables = bottomBarList.map { it.N(commonConstraints) }
        // The height stays null rather than 0 when no bar is emitted, so the offsets below fall
        // back to the bottom inset.
        val bottomBarHeight =
            if (bottomBarPlaceables.isEmpty()) null else bottomBarPlaceables.maxBy { it.b_4 }.b_4

        // Distance from the bottom edge to the top of the FAB:
        // above the bottom bar, or above the bottom inset when there is no bottom bar or the position is 3
        val fabOffsetFromBottom = fabPlacement?.let {
            // Example: a bottom bar of 80, a FAB of 56 and a margin of 16 give 152. With position
            // 3 or no bar, and a bottom inset of 24, they give 16 + 56 + 24 = 96.
            if (bottomBarHeight != null && fabPosition != 3) {
                bottomBarHeight + it.b + focusedId.a1(tm2.a_4)
            } else {
                focusedId.a1(tm2.a_4) + it.b + insets.c(focusedId)
            }
        }

        // Snackbar sits above the FAB, else above the bottom bar, else above the bottom inset
        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            // Example: a snackbar of 48 above a FAB offset of 152 gives 200. With no FAB and no
            // bottom bar, it gives 48 plus the bottom inset. With no snackbar the offset is 0.
            snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.c(focusedId))
        } else 0

        // 5. Measure MainContent
        val mainContentList = focusedId.F(
            um2.MainContent,
            FY(
                true,
                -1213360416,
                mm2(
                    insets,
                    focusedId,
                    topBarPlaceables,
                    topBarHeight,
                    bottomBarPlaceables,
                    bottomBarHeight,
                    mainContent
                )
            )
        )
        // The main content is composed only after the bars are measured, because mm2 needs their
        // placeables and heights.
        val mainContentPlaceables = mainContentList.map { it.N(commonConstraints) }

        // d1 builds the result at the full w by h size with the alignment lines from mx0.a. km2
        // receives its arguments by position, so any change here must keep km2's parameter order.
        return focusedId.d1(w, h, mx0.a,
            km2(
                mainContentPlaceables,
                topBarPlaceables,
                snackbarPlaceables,
                bottomBarPlaceables,
                fabPlacement,
                w,
                snackbarWidth,
                insets,
                focusedId,
                h,
                snackbarOffsetFromBottom,
                bottomBarHeight,
                fabPlaceables, fabOffsetFromBottom
            )
        )
    }
}
