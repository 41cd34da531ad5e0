/*
 * Passes Expanded to state.a when state.c.e().e(PartiallyExpanded) is false, otherwise
 * PartiallyExpanded.
 */
package unnamed

public suspend fun ModalSheetExpandCoroutine(state: Rx2) {
    val target = if (!state.c.e().e(Sx2.PartiallyExpanded)) {
        Sx2.Expanded
    } else {
        Sx2.PartiallyExpanded
    }

    state.a(target)
}
