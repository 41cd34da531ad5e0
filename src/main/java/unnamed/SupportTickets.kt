package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

fun SupportTicketsRoute(navigator: SupportNavigator, composer: Composer, changed: Int) {
    val a1 = composer.p(-2076577022)
    // The low three bits describe navigator: 4 means changed, 2 means unchanged. Bit 8 selects
    // whether K or k compares it.
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) a1.K(navigator) else a1.k(navigator)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && a1.t()) {
        a1.y()
    } else {
        a1.e(1890788296)
        // Composition fails if no ViewModelStoreOwner is provided.
        val he = rm1.a(a1)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val iw = KW0.a(he, a1)
        a1.e(1729797275)
        // DV0 owners supply their default creation extras; any other owner falls back to ld0.a.b.
        val ld = if (he is DV0) {
            he.getDefaultViewModelCreationExtras()
        } else {
            ld0.a.b
        }

        val xe = Ce3.b(
            SupportTicketsViewModel::class.java,
            he,
            iw,
            ld,
            a1
        )
        // These two calls close the groups opened by e(1890788296) and e(1729797275).
        a1.V(false)
        a1.V(false)
        val n1 = xe as SupportTicketsViewModel

        val tickets = JI0.a(n1.tickets, a1, 0)
        val uiState = JI0.a(n1.uiState, a1, 0)
        val state = bi1.a(0, a1, 3)
        val o = a1.f()
        val a2 = Composer.a.a
        // a3 comes from a J10 kept in the slot and created on the first pass from jw0.g(a1).
        val a3 = ((if (o === a2) dt.b(jw0.g(a1), a1) else o) as J10).a

        a1.L(1048668698)
        val z = a1.K(n1)
        var o1 = a1.f()
        // Each callback below is remembered and rebuilt only when its key changes, so
        // SupportTicketsScreen receives stable instances.
        if (z || o1 === a2) {
            o1 = SupportTicketsDisposeEffect(n1)
            a1.E(o1)
        }
        val function = o1 as Function1<Ej1, Bj1>
        a1.V(false)
        // Keyed on Unit, so the effect is registered once for as long as this route stays
        // composed.
        qj1.a(Unit, null, function, a1, 6)

        a1.L(1048674335)
        val z1 = a1.K(state) or a1.k(a3)
        val i5 = dirty and 0xe
        // navigator counts as changed when its bits equal 4, or when bit 8 is set and k reports a
        // change.
        val z2 = z1 or (i5 == 4 || (dirty and 8) != 0 && a1.k(navigator))
        var o2 = a1.f()
        if (z2 || o2 === a2) {
            o2 = SupportTicketsEventHandler(state, a3, navigator, 1)
            a1.E(o2)
        }
        val function1 = o2 as Function1<Any?, Unit>
        a1.V(false)
        EventObserver.observe(n1.events, function1, a1, 0)
        val value = uiState.value as SupportTicketsUiState
        val value1 = tickets.value as PaginationState<SupportTicket>

        a1.L(1048689098)
        val z3 = a1.K(n1)
        var o3 = a1.f()
        if (z3 || o3 === a2) {
            o3 = RefreshAction(n1, 8)
            a1.E(o3)
        }
        val n2 = o3 as Function0<Unit>
        a1.V(false)

        a1.L(1048691437)
        val z4 = a1.K(n1)
        var o4 = a1.f()
        if (z4 || o4 === a2) {
            o4 = CloseAction(n1, 10)
            a1.E(o4)
        }
        val n3 = o4 as Function0<Unit>
        a1.V(false)

        a1.L(1048693741)
        val z5 = a1.K(n1)
        var o5 = a1.f()
        if (z5 || o5 === a2) {
            o5 = OpenAction(n1, 6)
            a1.E(o5)
        }
        val n4 = o5 as Function0<Unit>
        a1.V(false)

        a1.L(1048696078)
        val z6 = a1.K(n1)
        var o6 = a1.f()
        if (z6 || o6 === a2) {
            o6 = SelectAction(n1, 2)
            a1.E(o6)
        }
        val function2 = o6 as (SupportTicket) -> Unit
        a1.V(false)

        a1.L(1048698613)
        val newTicketChanged = i5 == 4 || (dirty and 8) != 0 && a1.k(navigator)
        var o7 = a1.f()
        if (newTicketChanged || o7 === a2) {
            // This bound reference is recomputed only when navigator changes, and the same holds
            // for navigateBack below.
            val reference = navigator::navigateToNewTicket
            a1.E(reference)
            o7 = reference
        }
        a1.V(false)
        val n5 = o7 as Function0<Unit>

        a1.L(1048700110)
        val backChanged = i5 == 4 || (dirty and 8) != 0 && a1.k(navigator)
        var o8 = a1.f()
        if (backChanged || o8 === a2) {
            val reference = navigator::navigateBack
            a1.E(reference)
            o8 = reference
        }
        a1.V(false)
        val n6 = o8 as Function0<Unit>

        a1.L(1048701651)
        val z7 = a1.K(n1)
        var o9 = a1.f()
        if (z7 || o9 === a2) {
            o9 = ItemClickAction(n1, 4)
            a1.E(o9)
        }
        val function3 = o9 as (SupportTicket) -> Unit
        a1.V(false)

        // 512 sets bit 0x200, so SupportTicketsScreen compares items with k rather than K.
        SupportTicketsScreen(value, state, value1, n2, n3, n4, function2, n5, n6, function3, a1, 512)

        // The dialog and its remembered callbacks are composed only while isCloseDialogVisible is
        // true.
        if ((uiState.value as SupportTicketsUiState).isCloseDialogVisible) {
            val e1 = androidx.compose.foundation.layout.g.h(
                androidx.compose.foundation.layout.i.d(androidx.compose.ui.e.a.a, 1.0f),
                28.0f,
                0.0f,
                2
            )
            val os = arrayOf<Any>()
            val d1 = UiText.resource(R.string.components_modals_delete_merchant_yes, *os)
            val d2 = UiText.resource(R.string.tickets_close_ticket)
            val d3 = UiText.resource(R.string.alert_close_ticket)
            val qr = qr0(3, false, false)
            // The confirm button's action is remembered per n1 inside this lambda's own composer.
            val fy = GY.c(988276306, { composer1: Composer, changed1: Int ->
                if ((changed1 and 3) == 2 && composer1.t()) {
                    composer1.y()
                } else {
                    composer1.L(-678290381)
                    val z10 = composer1.K(n1)
                    var o15 = composer1.f()
                    if (z10 || o15 === Composer.a.a) {
                        o15 = DialogConfirmAction(n1, 5)
                        composer1.E(o15)
                    }
                    val n10 = o15 as Function0<Unit>
                    composer1.D()
                    DialogButton.render(null, n10, SupportTicketsComposables.closeTicketLabel, composer1, 384, 1)
                }
                Unit
            }, a1)

            a1.L(1048737492)
            val z8 = a1.K(n1)
            var o10 = a1.f()
            if (z8 || o10 === a2) {
                o10 = DialogDismissAction(n1, 4)
                a1.E(o10)
            }
            val n8 = o10 as Function0<Unit>
            a1.V(false)

            a1.L(1048734772)
            val z9 = a1.K(n1)
            var o11 = a1.f()
            if (z9 || o11 === a2) {
                o11 = DialogCancelAction(n1, 4)
                a1.E(o11)
            }
            val n9 = o11 as Function0<Unit>
            a1.V(false)

            ConfirmationDialog.render(e1, d1, d2, d3, null, fy, n8, n9, qr, a1, 100859910, 16)
        }
    }
    // Registers a restart lambda so the route can recompose alone, with the same navigator and
    // flags.
    val hc = a1.X()
    if (hc != null) {
        hc.d = ComposableRestarter(navigator, changed, 2)
    }
}

/**
 * Stateless screen: state arrives as parameters and every action as a callback.
 */
fun SupportTicketsScreen(
    uiState: SupportTicketsUiState,
    state: LazyListState,
    items: PaginationState<SupportTicket>,
    onRefresh: () -> Unit,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onSelect: (SupportTicket) -> Unit,
    onNewTicket: () -> Unit,
    onBack: () -> Unit,
    onItemClick: (SupportTicket) -> Unit,
    composer: Composer,
    changed: Int
) {
    val a1 = composer.p(2087437062)
    // Collect which parameters changed since the last composition
    var dirty = if ((changed and 6) == 0) {
        (if (a1.k(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter owns a three-bit slot, so onRefresh, the fourth, uses 0x1c00. Within its
    // slot, 2048 marks it changed and 1024 marks it unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (a1.K(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) a1.K(items) else a1.k(items)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (a1.k(onRefresh)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (a1.k(onClose)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (a1.k(onOpen)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (a1.k(onSelect)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (a1.k(onNewTicket)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (a1.k(onBack)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (a1.k(onItemClick)) 536870912 else 268435456)
    }
    // Skips the body only when every slot reports unchanged and the composer allows skipping.
    if ((0x12492493 and dirty) == 306783378 && a1.t()) {
        a1.y()
    } else {
        val a2 = androidx.compose.ui.e.a.a
        val ys = NC.e(wb.a.a, false)
        val i3 = a1.P
        val z = a1.Q()
        val e1 = androidx.compose.ui.c.c(a1, a2)
        val nodeFactory = Y00.a.b
        a1.s()
        if (a1.O) {
            a1.l(nodeFactory)
        } else {
            a1.C()
        }
        val g = Y00.a.g
        A93.l(a1, ys, g)
        val f = Y00.a.f
        A93.l(a1, z, f)
        val j = Y00.a.j
        if (a1.O || a1.f() != i3) {
            ComposeOutlines.setKeyHash(i3, a1, i3, j)
        }
        val d = Y00.a.d
        A93.l(a1, e1, d)

        val e2 = androidx.compose.foundation.layout.i.c(a2, 1.0f)
        val b1 = ThemeLocals.colors
        val e3 = androidx.compose.foundation.a.a(e2, (a1.w(b1) as AppColors).screenBackground, pd2.a)
        val gw = FW.a(Ao.c, wb.a.m, a1, 0)
        val i4 = a1.P
        val z1 = a1.Q()
        val e4 = androidx.compose.ui.c.c(a1, e3)
        a1.s()
        if (a1.O) {
            a1.l(nodeFactory)
        } else {
            a1.C()
        }
        A93.l(a1, gw, g)
        A93.l(a1, z1, f)
        if (a1.O || a1.f() != i4) {
            ComposeOutlines.setKeyHash(i4, a1, i4, j)
        }
        A93.l(a1, e4, d)

        val d1 = StringValues.resource(R.string.tickets_tickets)
        val g1 = dW.g
        val b2 = BarBackground.Solid((a1.w(b1) as AppColors).topBarBackground)
        val integer: Int = R.drawable.ic_close
        val integer1: Int = R.drawable.ic_plus
        // Shifting by 3 moves each slot to the caller's numbering. For example, onRefresh's 0x1c00
        // becomes 0x380, the third-argument slot Ar.c expects.
        val i5 = dirty shr 3
        // onBack's slot moves down 15 bits and onNewTicket's down 3 to line up with AppTopBar's
        // flag positions.
        AppTopBar.render(
            null, null, false, null, g1, 0L, null, 0.0f, 0.0f, 0.0f, integer, false, null, onBack, null, integer1,
            onNewTicket, null, false, d1, 0, null, null, null, 0.0f, null, null, b2, null, false, null, null, a1, 24576,
            ((dirty shr 15) and 0x1c00) or (0x380000 and i5), 0, 0, 2012634095, 1
        )
        Ar.c(null, items.isRefreshing, onRefresh, GY.c(-139444104, { _: PC, composer1: Composer, changed1: Int ->
            if ((changed1 and 0x11) == 16 && composer1.t()) {
                composer1.y()
            } else {
                val e5 = androidx.compose.foundation.layout.i.c(androidx.compose.ui.e.a.a, 1.0f)
                val s = androidx.compose.foundation.layout.g.a(Dimens.horizontalPadding, 0.0f, 2)
                val i6 = Ao.g(12.0f)
                val fy = GY.c(1868886419, TicketItemContent(onItemClick, onSelect), composer1)
                val fy1 = GY.c(1726410721, NewTicketContent(onNewTicket), composer1)
                PagedList.render(
                    e5, s, i6, false, false, state, items, false, false, onClose, onOpen,
                    SupportTicketsComposables.listLoadingContent, fy, fy1, null,
                    SupportTicketsComposables.listErrorContent, null, composer1, 2097542, 200112, 82328
                )
            }
            Unit
        }, a1), a1, (i5 and 0x380) or 0xc00, 1)
        // Closes the node opened before AppTopBar. The last V(true) closes the outer node.
        a1.V(true)
        a1.L(22034198)
        // Composed after the list, and only while isLoading is true.
        if (uiState.isLoading) {
            LoadingOverlay.render(null, a1, 6)
        }
        a1.V(false)
        a1.V(true)
    }
    // The restart lambda keeps every argument and the original changed flags.
    val hc = a1.X()
    if (hc != null) {
        hc.d = SupportTicketsScreenRestarter(
            uiState, state, items, onRefresh, onClose, onOpen, onSelect, onNewTicket, onBack, onItemClick, changed
        )
    }
}
