/*
 * Composable that shows a pager of network pages, with an optional page indicator above it. It
 * first builds a dirty bitmask from changed and from how list, selection and the default content
 * compare. It then either skips, or builds remembered callbacks, a pager state tied to list, a
 * coroutine scope and a scroll action. A box holds a column with the indicator, followed by the
 * pager, whose pages are drawn by NetworkPageContent. At the end it stores NetworkListRestart with
 * the values for the next recomposition.
 */
package unnamed

import androidx.compose.runtime.Composer

fun NetworkList(
    modifier: androidx.compose.ui.e?,
    list: List<*>?,
    onClick: oN0?,
    onSelect: oN0?,
    selection: ItemSelection?,
    function: Function1<Any?, Any?>?,
    composer: Composer,
    changed: Int
) {
    val defaultContent = NetworkListSingletons.defaultContent
    val group = composer.p(-2027612459)
    // Changed-flags of the parameters, as laid out by the Compose compiler.
    val modifierFlags = changed or 6
    // A true group.k(list) adds 32 and a false one adds 16. If the caller already set bits in
    // 0x30, those bits are kept instead.
    val listFlags = (if ((changed and 0x30) == 0) modifierFlags or (if (group.k(list)) 32 else 16) else modifierFlags) or 0xd80
    val selectionFlags = (if ((changed and 0x6000) == 0) listFlags or (if (group.K(selection)) 16384 else 8192) else listFlags) or 0x30000
    // Worked case with changed = 0 and every check false: 6, then 22, 3478, 11670, 208278 and
    // finally 732566. Masked with 0x92493 this gives 599186, so the body can be skipped.
    val dirty = if ((0x180000 and changed) == 0) selectionFlags or (if (group.k(defaultContent)) 1048576 else 524288) else selectionFlags
    val nextModifier: androidx.compose.ui.e?
    val nextOnClick: oN0?
    val nextOnSelect: oN0?
    val nextFunction: Function1<Any?, Any?>?
    if ((0x92493 and dirty) == 599186 && group.t()) {
        group.y()
        nextModifier = modifier
        nextOnClick = onClick
        nextOnSelect = onSelect
        nextFunction = function
    } else {
        val companion = androidx.compose.ui.e.a.a
        val empty = Composer.a.a
        group.L(10787712)
        var remembered = group.f()
        // Each group.f() result is compared with Composer.a.a. Only on a match is a new value
        // built and stored with group.E.
        if (remembered === empty) {
            remembered = IndexedCallback(12)
            group.E(remembered)
        }
        nextFunction = remembered as Function1<Any?, Any?>
        group.V(false)
        group.L(10790860)
        val listChanged = group.k(list)
        var pageCountSource = group.f()
        // Rebuilt whenever group.k(list) reports a change, so the provider handed to OS1.b always
        // wraps the current list.
        if (listChanged || pageCountSource === empty) {
            pageCountSource = ListCallback(list, 2)
            group.E(pageCountSource)
        }
        val pageCountProvider = pageCountSource as oN0
        group.V(false)
        val pagerState = OS1.b(pageCountProvider, group, 0, 3)
        val scopeHolder = group.f()
        val scope = ((if (scopeHolder === empty) dt.b(jw0.g(group), group) else scopeHolder) as J10).a
        val ref = yd2()
        group.L(10795196)
        var scrollAction = group.f()
        // Stored only the first time, so the action keeps the pagerState, scope and nextFunction
        // seen at that point.
        if (scrollAction === empty) {
            scrollAction = PagerScrollAction(pagerState, scope, nextFunction, null)
            group.E(scrollAction)
        }
        val onPage = scrollAction as Function1<Any?, Any?>
        var visibility = GroupOutlines.switchGroup(10812076, group, false)
        if (visibility === empty) {
            // The indicator visibility state starts as false.
            visibility = Zd2.j(false, xa1.e)
            group.E(visibility)
        }
        val indicatorVisible = visibility as lE1<*>
        group.V(false)

        // Outer box
        val boxPolicy = NC.e(wb.a.a, false)
        val boxHash = group.P
        val boxLocals = group.Q()
        val boxModifier = androidx.compose.ui.c.c(group, companion)
        val factory = Y00.a.b
        group.s()
        // The box and the column use the same steps. A new node is made from factory when group.O
        // is set, otherwise group.C() runs. Policy, locals, hash and modifier are then applied
        // with the shared setters.
        if (group.O) {
            group.l(factory)
        } else {
            group.C()
        }
        val setPolicy = Y00.a.g
        A93.l(group, boxPolicy, setPolicy)
        val setLocals = Y00.a.f
        A93.l(group, boxLocals, setLocals)
        val setHash = Y00.a.j
        if (group.O || group.f() != boxHash) {
            KeyHashOutlines.update(boxHash, group, boxHash, setHash)
        }
        val setModifier = Y00.a.d
        A93.l(group, boxModifier, setModifier)

        // Column holding the page indicator
        val fullWidth = Sf.s(companion, 1.0f)
        val columnPolicy = FW.a(Ao.c, wb.a.m, group, 0)
        val columnHash = group.P
        val columnLocals = group.Q()
        val columnModifier = androidx.compose.ui.c.c(group, fullWidth)
        group.s()
        if (group.O) {
            group.l(factory)
        } else {
            group.C()
        }
        A93.l(group, columnPolicy, setPolicy)
        A93.l(group, columnLocals, setLocals)
        if (group.O || group.f() != columnHash) {
            KeyHashOutlines.update(columnHash, group, columnHash, setHash)
        }
        A93.l(group, columnModifier, setModifier)
        val pages = pagerState.n()
        // With zero pages, pageTotal is null and no indicator is added. With 3 pages, the
        // indicator gets 3 and the current page from pagerState.j().
        val pageTotal: Int? = if (pages == 0) null else pages
        group.L(1783561124)
        if (pageTotal != null) {
            val indicatorModifier = androidx.compose.foundation.layout.g.h(
                androidx.compose.foundation.layout.g.j(companion, 0.0f, 24f, 0.0f, 0.0f, 13),
                Dimensions.horizontalPadding, 0.0f, 2
            )
            val indicatorPages = pagerState.n()
            val currentPage = pagerState.j()
            val color = Palette.indicatorColor
            group.L(-881191826)
            var indicatorClick = group.f()
            if (indicatorClick === empty) {
                // A click on the indicator goes through ForwardingCallback to the same onPage
                // action that the pages receive.
                indicatorClick = ForwardingCallback(1, onPage)
                group.E(indicatorClick)
            }
            val onIndicatorClick = indicatorClick as oN0
            group.V(false)
            PagerIndicator.show(
                indicatorModifier, indicatorPages, currentPage, color, 0L, 0L, onIndicatorClick,
                indicatorVisible.value as Boolean, group, 1572864
            )
        }
        group.V(false)
        group.L(1783578302)
        group.V(false)
        // The two V(true) calls pair with the two s() openings: this one closes the column, and
        // the one after the pager closes the box.
        group.V(true)
        val contentPadding = Dimensions.horizontalPadding
        nextModifier = companion
        uS1.a(
            pagerState, null, null, null, 0, contentPadding, null, null, false, false, null, null, null,
            GY.c(1387473661, NetworkPageContent(list, selection, ref, onPage, indicatorVisible), group),
            group, 100663296, 3072, 7902
        )
        group.V(true)
        // In this branch the restart gets the default modifier companion and null for both click
        // callbacks.
        nextOnClick = null
        nextOnSelect = null
    }
    val restartScope = group.X()
    if (restartScope != null) {
        restartScope.d = NetworkListRestart(nextModifier, list, nextOnClick, nextOnSelect, selection, nextFunction, changed)
    }
}
