/*
 * Renders a depth-of-market panel from a State. The panel has a caption header, the ask levels,
 * the last price with a direction arrow, the bid levels, and a footer with a grouping selector and
 * a display-mode image. DepthOfMarketScreen gets a DepthOfMarketViewModel when the call needs one,
 * collects its uiState and events, caches two click callbacks and passes the current State to
 * DepthOfMarketContent. That function lays out the column and calls AsksTable, then BidsTable, and
 * each table pads its levels to a row count taken from the display mode and emits one DepthRow per
 * row. Every function folds per-parameter change bits into an int, hands shifted slices of it to
 * its children, and, when impl.X() yields a scope, stores a lambda that calls it again with bit 0
 * of changed set.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Emits the ask column. Levels are ordered by groupedPrice from high to low and cut to the lowest
 * rowCount prices, empty rows are padded above them, and each row is drawn as a DepthRow in the
 * sell colors. Fill fractions are computed against the shown ask rows plus the first rowCount
 * bids, so both tables use the same non-empty levels.
 */
@Suppress("UNCHECKED_CAST")
fun AsksTable(state: State, composer: Composer, changed: Int) {
    val impl = composer.p(501890365)
    // state owns bits 1 and 2 of changed. When both are 0 they are set to 4 if impl.k(state)
    // returns true and to 2 otherwise; bits the caller already set are kept.
    val dirty = if (changed and 6 == 0) (if (impl.k(state)) 4 else 2) or changed else changed
    // Skipping needs the low two bits to read exactly 2 (state's slot at 2 and bit 0 clear) and
    // impl.t() returning true. The restart lambda below passes changed or 1, so a restarted call
    // always runs the body.
    if (dirty and 3 == 2 && impl.t()) {
        impl.y()
    } else {
        val modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        val policy = ColumnPolicies.policy(Arrangements.top, Alignments.start, impl, 0)
        val keyHash = impl.P
        val locals = impl.Q()
        val materialized = androidx.compose.ui.c.c(impl, modifier)
        val factory = UiNode.create
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        // The column node gets its measure policy, locals, key hash and modifier in this order
        // through the UiNode setters; the same four-step sequence repeats for every layout node in
        // this file.
        NodeUpdater.set(impl, policy, UiNode.setMeasurePolicy)
        NodeUpdater.set(impl, locals, UiNode.setLocals)
        val setKeyHash = UiNode.setKeyHash
        // The key hash is written only when impl.O is true or the value compared against it
        // differs, so an unchanged hash causes no write.
        if (impl.O || !Equality.areEqual(impl.f(), keyHash)) {
            KeyHashUpdates.apply(keyHash, impl, keyHash, setKeyHash)
        }
        NodeUpdater.set(impl, materialized, UiNode.setModifier)
        val mode = state.displayMode
        // Ordinal 2 hides the asks by making rowCount 0, which leaves rows empty and skips the
        // loop; every other mode shows mode.rowCount rows. BidsTable does the same for ordinal 1.
        val rowCount = when (mode.ordinal) {
            2 -> 0
            else -> mode.rowCount
        }
        val book = state.orderBook
        // The comparator compares second to first, so levels run from the highest groupedPrice to
        // the lowest, and takeLast keeps the lowest rowCount of them. Example: grouped prices 105,
        // 101, 103, 102 with rowCount 3 sort to 105, 103, 102, 101 and keep 103, 102, 101. This
        // leaves the best ask last, right above the spread.
        val asks = CollectionOps.takeLast(
            rowCount,
            CollectionOps.sortedWith(book.asks, Comparator<OrderLevel> { first, second ->
                ComparisonOps.compareValues(second.groupedPrice, first.groupedPrice)
            }),
        )
        val rows = ArrayList<OrderLevel>(asks)
        // Empty rows go on top so the asks stay next to the spread
        if (rows.size < rowCount) {
            // Example: rowCount 5 with three asks gives missing 2, and two inserts at index 0
            // produce null, null, 103, 102, 101. Each OrderLevel(null, null) shows "--" for both
            // price and amount in DepthRow.
            val missing = rowCount - rows.size
            for (pad in 0 until missing) {
                rows.add(0, OrderLevel(null, null))
            }
        }
        impl.L(1362711419)
        val size = rows.size
        for (index in 0 until size) {
            val level = rows[index]
            val price = level.groupedPrice
            // This is mode.rowCount rather than the local rowCount. The two differ only for
            // ordinal 2, where the loop does not run, so DepthRow's first-row and last-row checks
            // count from rows.size.
            val totalRows = mode.rowCount
            // visible is rebuilt each iteration from the same inputs, so every row of this table
            // gets the same list: all padded ask rows followed by the first rowCount bids. Padding
            // rows bring null amounts into that list.
            val visible = CollectionOps.plus(rows, CollectionOps.take(book.bids, rowCount))
            val amount = level.amount
            val fraction = State.fillFraction(amount, visible)
            val colors = ThemeLocals.colors
            // The last three values are changed 0, changed1 0 and defaults 1792, which is 0x100 +
            // 0x200 + 0x400. Those three flags make DepthRow treat reversed, priceAlignedEnd and
            // verticalPadding as defaulted and set each to false, whatever is passed here.
            DepthRow(
                index,
                price,
                amount,
                totalRows,
                fraction,
                (impl.w(colors) as ColorToken).sellBackground(),
                (impl.w(colors) as ColorToken).sellText(),
                state.decimals,
                false,
                false,
                false,
                impl,
                0,
                0,
                1792,
            )
        }
        impl.V(false)
        impl.V(true)
    }
    val scope = impl.X()
    if (scope != null) {
        // Setting bit 0 on the restart call keeps the skip test at the top from passing.
        scope.block = { restartComposer, _ -> AsksTable(state, restartComposer, changed or 1) }
    }
}

/**
 * Emits the bid column: the first rowCount entries of book.bids in the order the book holds them,
 * padded with empty rows below, each drawn as a DepthRow in the buy colors. The row count, the
 * fill-fraction inputs and the DepthRow flags follow AsksTable with the sides swapped.
 */
@Suppress("UNCHECKED_CAST")
fun BidsTable(state: State, composer: Composer, changed: Int) {
    val impl = composer.p(-1982416191)
    val dirty = if (changed and 6 == 0) (if (impl.k(state)) 4 else 2) or changed else changed
    if (dirty and 3 == 2 && impl.t()) {
        impl.y()
    } else {
        val modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        val policy = ColumnPolicies.policy(Arrangements.top, Alignments.start, impl, 0)
        val keyHash = impl.P
        val locals = impl.Q()
        val materialized = androidx.compose.ui.c.c(impl, modifier)
        val factory = UiNode.create
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        NodeUpdater.set(impl, policy, UiNode.setMeasurePolicy)
        NodeUpdater.set(impl, locals, UiNode.setLocals)
        val setKeyHash = UiNode.setKeyHash
        if (impl.O || !Equality.areEqual(impl.f(), keyHash)) {
            KeyHashUpdates.apply(keyHash, impl, keyHash, setKeyHash)
        }
        NodeUpdater.set(impl, materialized, UiNode.setModifier)
        val mode = state.displayMode
        // Ordinal 1 hides the bids, mirroring AsksTable, where ordinal 2 hides the asks.
        val rowCount = when (mode.ordinal) {
            1 -> 0
            else -> mode.rowCount
        }
        val book = state.orderBook
        // No sort is applied here, so which bids appear depends on the order orderBook.bids
        // already has.
        val bids = CollectionOps.take(book.bids, rowCount)
        val rows = ArrayList<OrderLevel>(bids)
        // Empty rows go below so the bids stay next to the spread
        if (rows.size < rowCount) {
            val missing = rowCount - rows.size
            for (pad in 0 until missing) {
                // Example: rowCount 5 with two bids appends three OrderLevel(null, null) rows. The
                // real bids stay on top, next to the last price, and the empty rows fall to the
                // bottom.
                rows.add(OrderLevel(null, null))
            }
        }
        impl.L(-1003675937)
        val size = rows.size
        for (index in 0 until size) {
            val level = rows[index]
            val price = level.groupedPrice
            val totalRows = mode.rowCount
            // The comparator and the ask slice below are rebuilt each iteration, but the resulting
            // list is the same for every row: the padded bid rows followed by the lowest rowCount
            // asks by groupedPrice.
            val byPriceDescending = Comparator<OrderLevel> { first, second ->
                ComparisonOps.compareValues(second.groupedPrice, first.groupedPrice)
            }
            val visible = CollectionOps.plus(
                rows,
                CollectionOps.takeLast(rowCount, CollectionOps.sortedWith(book.asks, byPriceDescending)),
            )
            val amount = level.amount
            val fraction = State.fillFraction(amount, visible)
            val colors = ThemeLocals.colors
            DepthRow(
                index,
                price,
                amount,
                totalRows,
                fraction,
                (impl.w(colors) as ColorToken).buyBackground(),
                (impl.w(colors) as ColorToken).buyText(),
                state.decimals,
                false,
                false,
                false,
                impl,
                0,
                0,
                1792,
            )
        }
        impl.V(false)
        impl.V(true)
    }
    val scope = impl.X()
    if (scope != null) {
        scope.block = { restartComposer, _ -> BidsTable(state, restartComposer, changed or 1) }
    }
}

/**
 * Builds the panel as one column: a header row with price and amount captions, AsksTable, a row
 * with the last price and arrow, BidsTable, a divider and a footer row. onAmountClick goes to the
 * grouping selector and onPriceClick to the display-mode image.
 */
fun DepthOfMarketContent(
    modifier: Modifier,
    state: State,
    onPriceClick: Callback<Unit>,
    onAmountClick: Callback<Unit>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.p(169759955)
    // Each parameter owns a slot of bits in changed: modifier at 0x6 (4 or 2), state at 0x30 (32
    // or 16), onPriceClick at 0x180 (256 or 128) and onAmountClick at 0xc00 (2048 or 1024). A slot
    // is filled only when the caller left it at 0, and the higher value is used when the check on
    // impl returns true.
    var dirty = if (changed and 6 == 0) (if (impl.K(modifier)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (impl.k(state)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (impl.k(onPriceClick)) 256 else 128)
    }
    val dirtyAll = if (changed and 0xc00 == 0) dirty or (if (impl.k(onAmountClick)) 2048 else 1024) else dirty
    // 0x493 masks bit 0 and the low bit of each of the four slots. 1170 is 0x492, so the body is
    // skipped only when every slot reads its lower value (2, 16, 128, 1024), bit 0 is clear and
    // impl.t() returns true.
    if (dirtyAll and 0x493 == 1170 && impl.t()) {
        impl.y()
    } else {
        val startPadding = 8f
        val endPadding = Dimens.SmallSpacing
        val smallSpace = 4f
        val padded = androidx.compose.foundation.layout.g.j(modifier, startPadding, smallSpace, endPadding, 0.0f, 8)
        val columnPolicy = ColumnPolicies.policy(Arrangements.top, Alignments.start, impl, 0)
        val columnKeyHash = impl.P
        val columnLocals = impl.Q()
        val columnModifier = androidx.compose.ui.c.c(impl, padded)
        val factory = UiNode.create
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        val setMeasurePolicy = UiNode.setMeasurePolicy
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        val setLocals = UiNode.setLocals
        NodeUpdater.set(impl, columnLocals, setLocals)
        val setKeyHash = UiNode.setKeyHash
        if (impl.O || !Equality.areEqual(impl.f(), columnKeyHash)) {
            KeyHashUpdates.apply(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = UiNode.setModifier
        NodeUpdater.set(impl, columnModifier, setModifier)

        // Header: price and amount captions
        val headerModifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        val headerPolicy = RowPolicies.policy(Arrangements.spaceBetween, Alignments.top, impl, 6)
        val headerKeyHash = impl.P
        val headerLocals = impl.Q()
        val headerMaterialized = androidx.compose.ui.c.c(impl, headerModifier)
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        NodeUpdater.set(impl, headerPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, headerLocals, setLocals)
        if (impl.O || !Equality.areEqual(impl.f(), headerKeyHash)) {
            KeyHashUpdates.apply(headerKeyHash, impl, headerKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, headerMaterialized, setModifier)
        // The price caption is formatted with state.priceCurrency and the amount caption with
        // state.amountCurrency. Both use the small style and secondaryText color; only the amount
        // caption gets TextAlignValue(6).
        val priceLabel = StringResources.format(
            com.belvirel.bundle.R.string.spot_depth_of_market_price,
            arrayOf<Any?>(state.priceCurrency),
            impl,
        )
        val typography = ThemeLocals.typography
        val priceLabelStyle = (impl.w(typography) as TypographyToken).small
        val colors = ThemeLocals.colors
        TextViews.text(
            priceLabel, null, (impl.w(colors) as ColorToken).secondaryText(), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, priceLabelStyle, impl, 0, 0, 65530,
        )
        val amountLabel = StringResources.format(
            com.belvirel.bundle.R.string.spot_depth_of_market_amount,
            arrayOf<Any?>(state.amountCurrency),
            impl,
        )
        val amountLabelStyle = (impl.w(typography) as TypographyToken).small
        TextViews.text(
            amountLabel, null, (impl.w(colors) as ColorToken).secondaryText(), 0L, null, null, null, 0L, null,
            TextAlignValue(6), 0L, 0, false, 0, 0, null, amountLabelStyle, impl, 0, 0, 65018,
        )
        impl.V(true)
        // Spacers of 4, 2, 2 and 4 separate the header, the asks, the last-price row, the bids and
        // the divider, in that order.
        Spacers.vertical(smallSpace, impl)
        // Shifting by 3 moves state's slot to the first slot: state's 32 or 16 becomes 4 or 2, the
        // values AsksTable and BidsTable read for their state parameter. The same shifted value,
        // masked with 0x380, later turns onAmountClick's 2048 or 1024 into 256 or 128 for
        // GroupingSelector's third parameter.
        val childChanged = dirtyAll shr 3
        val stateChanged = childChanged and 0xe
        AsksTable(state, impl, stateChanged)
        val tinySpace = 2f
        Spacers.vertical(tinySpace, impl)

        // Last price with its direction arrow
        val centerVertically = Alignments.centerVertically
        val startArrangement = Arrangements.start
        val pricePolicy = RowPolicies.policy(startArrangement, centerVertically, impl, 48)
        val priceKeyHash = impl.P
        val priceLocals = impl.Q()
        val priceMaterialized = androidx.compose.ui.c.c(impl, Modifier)
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        NodeUpdater.set(impl, pricePolicy, setMeasurePolicy)
        NodeUpdater.set(impl, priceLocals, setLocals)
        if (impl.O || !Equality.areEqual(impl.f(), priceKeyHash)) {
            KeyHashUpdates.apply(priceKeyHash, impl, priceKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, priceMaterialized, setModifier)
        val lastPrice = state.lastPrice
        // A null lastPrice shows "--" but still takes its color from isPriceDown, while the arrow
        // below is only drawn for a non-null price.
        val lastPriceText = lastPrice?.let {
            NumberFormats.format(NumberFormats.normalize(Numbers.toBigDecimal(it)))
        } ?: "--"
        val lastPriceStyle = (impl.w(typography) as TypographyToken).large
        val isPriceDown = state.isPriceDown
        val lastPriceColor: Long
        // A falling price uses the sell text color and every other case the buy text color; the
        // arrow repeats the same choice.
        if (isPriceDown) {
            impl.L(1804866791)
            lastPriceColor = (impl.w(colors) as ColorToken).sellText()
        } else {
            impl.L(1804867625)
            lastPriceColor = (impl.w(colors) as ColorToken).buyText()
        }
        impl.V(false)
        TextViews.text(
            lastPriceText, null, lastPriceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            lastPriceStyle, impl, 0, 0, 65530,
        )
        impl.L(1804869205)
        if (lastPrice != null) {
            val arrowModifier = androidx.compose.foundation.layout.i.n(Modifier, 16f)
            // ic_arrow2_down is chosen when isPriceDown is true and ic_arrow2_up otherwise, with
            // 16f passed for the icon's size.
            val arrow = if (isPriceDown) {
                com.belvirel.bundle.R.drawable.ic_arrow2_down
            } else {
                com.belvirel.bundle.R.drawable.ic_arrow2_up
            }
            val arrowColor: Long
            if (isPriceDown) {
                impl.L(1804877191)
                arrowColor = (impl.w(colors) as ColorToken).sellText()
            } else {
                impl.L(1804878025)
                arrowColor = (impl.w(colors) as ColorToken).buyText()
            }
            impl.V(false)
            IconViews.icon(arrowModifier, arrow, arrowColor, null, impl, 6, 8)
        }
        impl.V(false)
        impl.V(true)
        Spacers.vertical(tinySpace, impl)
        BidsTable(state, impl, stateChanged)
        Spacers.vertical(smallSpace, impl)
        Dividers.divider(impl, SizeModifiers.fill(Modifier, 1.0f))

        // Footer: grouping selector and display mode toggle
        val footerModifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        val footerPolicy = RowPolicies.policy(startArrangement, centerVertically, impl, 48)
        val footerKeyHash = impl.P
        val footerLocals = impl.Q()
        val footerMaterialized = androidx.compose.ui.c.c(impl, footerModifier)
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        NodeUpdater.set(impl, footerPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, footerLocals, setLocals)
        if (impl.O || !Equality.areEqual(impl.f(), footerKeyHash)) {
            KeyHashUpdates.apply(footerKeyHash, impl, footerKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, footerMaterialized, setModifier)
        // The selector is weighted to take the remaining width of the footer row, shows
        // state.groupingLabel() and receives onAmountClick. childChanged and 0x380 gives it
        // onAmountClick's change bits.
        GroupingSelector(
            androidx.compose.foundation.layout.g.j(
                RowScopeImpl.instance.weight(Modifier, 1.0f, true),
                0.0f,
                0.0f,
                startPadding,
                0.0f,
                11,
            ),
            state.groupingLabel(),
            onAmountClick,
            impl,
            childChanged and 0x380,
        )
        // The display-mode image gets its painter from DisplayModeIcons for state.displayMode and
        // uses onPriceClick as its click action through clickableNoIndication.
        ImageViews.image(
            ClickModifiers.clickableNoIndication(Modifier, null, false, onPriceClick, impl, 3),
            DisplayModeIcons.painter(state.displayMode, impl),
            null,
            null,
            null,
            0.0f,
            null,
            impl,
            0,
            124,
        )
        impl.V(true)
        impl.V(true)
    }
    val scope = impl.X()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            DepthOfMarketContent(modifier, state, onPriceClick, onAmountClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Connects a DepthOfMarketViewModel to DepthOfMarketContent. It collects uiState and events,
 * caches an effect handler and two click callbacks, and passes the current State on.
 */
@Suppress("UNCHECKED_CAST")
fun DepthOfMarketScreen(
    modifier: Modifier,
    viewModel: DepthOfMarketViewModel,
    composer: Composer,
    changed: Int,
) {
    var viewModel = viewModel
    val impl = composer.p(555812055)
    // modifier uses slot 0x6. viewModel's slot 0x30 is set to 16 without any check, so the
    // viewModel argument always reads as the lower value.
    var dirty = if (changed and 6 == 0) (if (impl.K(modifier)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or 0x10
    }
    // 0x13 covers bits 0, 1 and 4, and 18 is 2 + 16. The body can be skipped only with bit 0
    // clear, modifier at its lower value and impl.t() returning true.
    if (dirty and 0x13 == 18 && impl.t()) {
        impl.y()
    } else {
        impl.r0()
        // A restarted call (bit 0 set) keeps the view model it was given unless impl.c0() returns
        // true. Otherwise a view model is fetched for the current ViewModelStoreOwner and replaces
        // the argument.
        if (changed and 1 != 0 && !impl.c0()) {
            impl.y()
        } else {
            impl.e(1890788296)
            // A missing owner throws IllegalStateException instead of proceeding.
            val owner = ViewModelOwners.current(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ViewModelFactories.create(owner, impl)
            impl.e(1729797275)
            // An owner that implements HasDefaultExtras supplies its own creation extras; any
            // other owner gets ViewModelExtras.Empty.instance.
            val extras = if (owner is HasDefaultExtras) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                ViewModelExtras.Empty.instance
            }
            val created = ViewModelProviders.get(DepthOfMarketViewModel::class.java, owner, factory, extras, impl)
            impl.V(false)
            impl.V(false)
            // viewModel is a local var, so the restart lambda at the end reads this assigned
            // instance rather than the original argument.
            viewModel = created as DepthOfMarketViewModel
        }
        // Clearing viewModel's slot (0x70) and then masking with 0xe passes only modifier's bits
        // on, matching DepthOfMarketContent's first parameter.
        val contentDirty = dirty and 0x70.inv()
        impl.W()
        val uiState = FlowStates.collect(viewModel.uiState, impl, 0)
        val effectHost = impl.w(HostLocals.effectHost) as EffectHost
        impl.L(1615306792)
        // ShowDepthEffect is rebuilt when any check on effectHost, uiState or viewModel returns
        // true, or when the value read back is Composer.Empty; otherwise the stored handler is
        // reused.
        val effectInvalid = impl.K(effectHost) or impl.K(uiState) or impl.K(viewModel)
        var effect = impl.f()
        val empty = Composer.Empty
        if (effectInvalid || effect === empty) {
            effect = ShowDepthEffect(effectHost, viewModel, uiState)
            impl.E(effect)
        }
        val onEvent = effect as (Any?) -> Unit
        impl.V(false)
        // Events from viewModel.events go to that handler, which was built from the effect host,
        // the view model and the collected state.
        EventCollectors.collect(viewModel.events, onEvent, impl, 0)
        // The collected value is cast to State with no check, so uiState must hold State values.
        val value = uiState.value as State
        impl.L(1615345513)
        val priceClickInvalid = impl.K(viewModel)
        var priceClick = impl.f()
        // Both click callbacks are rebuilt only when the check on viewModel returns true or the
        // value read back is Composer.Empty. ViewModelCallback feeds the display-mode image and
        // ViewModelAction feeds the grouping selector.
        if (priceClickInvalid || priceClick === empty) {
            priceClick = ViewModelCallback(viewModel, 0)
            impl.E(priceClick)
        }
        val onPriceClick = priceClick as Callback<Unit>
        impl.V(false)
        impl.L(1615349095)
        val amountClickInvalid = impl.K(viewModel)
        var amountClick = impl.f()
        if (amountClickInvalid || amountClick === empty) {
            amountClick = ViewModelAction(viewModel, 3)
            impl.E(amountClick)
        }
        val onAmountClick = amountClick as Callback<Unit>
        impl.V(false)
        DepthOfMarketContent(modifier, value, onPriceClick, onAmountClick, impl, contentDirty and 0xe)
    }
    val scope = impl.X()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            DepthOfMarketScreen(modifier, viewModel, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws one order-book row: an animated bar painted behind the row, the formatted price at the top
 * start and the formatted amount at the top end. The bar follows fillFraction through an animated
 * value that starts at 0.
 */
@Suppress("UNCHECKED_CAST")
fun DepthRow(
    index: Int,
    price: Double?,
    amount: Double?,
    rowCount: Int,
    fillFraction: Float,
    barColor: Long,
    textColor: Long,
    decimals: Int,
    reversed: Boolean,
    priceAlignedEnd: Boolean,
    verticalPadding: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var reversed = reversed
    var priceAlignedEnd = priceAlignedEnd
    var verticalPadding = verticalPadding
    val impl = composer.p(-1399492470)
    // The slots are index 0x6, price 0x30, amount 0x180, rowCount 0xc00, fillFraction 0x6000,
    // barColor 0x30000, textColor 0x180000, decimals 0xc00000, reversed 0x6000000 and
    // priceAlignedEnd 0x30000000. verticalPadding gets slot 0x6 of changed1 because the first int
    // has no room left.
    var dirty = if (changed and 6 == 0) (if (impl.h(index)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (impl.K(price)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (impl.K(amount)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (impl.h(rowCount)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (impl.g(fillFraction)) 16384 else 8192)
    }
    if (0x30000 and changed == 0) {
        dirty = dirty or (if (impl.i(barColor)) 131072 else 65536)
    }
    if (0x180000 and changed == 0) {
        dirty = dirty or (if (impl.i(textColor)) 1048576 else 524288)
    }
    if (changed and 0xc00000 == 0) {
        dirty = dirty or (if (impl.h(decimals)) 8388608 else 4194304)
    }
    // Bits 0x100, 0x200 and 0x400 of defaults mark reversed, priceAlignedEnd and verticalPadding
    // as not supplied. Their slots are then filled with both bits (0x6000000, 0x30000000, 6), and
    // the values are forced to false inside the body.
    val reversedDefault = defaults and 0x100
    if (reversedDefault != 0) {
        dirty = dirty or 0x6000000
    } else if (changed and 0x6000000 == 0) {
        dirty = dirty or (if (impl.c(reversed)) 67108864 else 33554432)
    }
    val alignDefault = defaults and 0x200
    if (alignDefault != 0) {
        dirty = dirty or 0x30000000
    } else if (0x30000000 and changed == 0) {
        dirty = dirty or (if (impl.c(priceAlignedEnd)) 536870912 else 268435456)
    }
    val paddingDefault = defaults and 0x400
    val dirty1 = if (paddingDefault != 0) {
        changed1 or 6
    } else if (changed1 and 6 == 0) {
        changed1 or (if (impl.c(verticalPadding)) 4 else 2)
    } else {
        changed1
    }
    // 0x12492493 masks bit 0 and the low bit of all ten slots, and 306783378 is 0x12492492.
    // Skipping needs every slot at its lower value, bit 0 clear, changed1's low bits at 2 and
    // impl.t() returning true.
    if (dirty and 0x12492493 == 306783378 && dirty1 and 3 == 2 && impl.t()) {
        impl.y()
    } else {
        if (reversedDefault != 0) {
            reversed = false
        }
        if (alignDefault != 0) {
            priceAlignedEnd = false
        }
        if (paddingDefault != 0) {
            verticalPadding = false
        }
        // No outer spacing on the first and the last row
        val topPadding = if (index == 0) 0f else 2f
        val bottomPadding = if (index == rowCount - 1) 0f else 2f
        impl.L(-1154807778)
        var remembered = impl.f()
        val empty = Composer.Empty
        if (remembered === empty) {
            // The animated fill begins at 0 and is only created when the value read back is
            // Composer.Empty, so the bar starts empty and then moves toward its fraction.
            remembered = AnimatedValues.of(0.0f)
            impl.E(remembered)
        }
        val animatedFill = remembered as AnimatedValue<Float, *>
        impl.V(false)
        val key: Float = fillFraction
        impl.L(-1154805817)
        // The animation block is rebuilt when the check on animatedFill returns true or
        // fillFraction's slot reads 16384, the value written when impl.g(fillFraction) returned
        // true.
        val animationInvalid = impl.k(animatedFill) or (dirty and 0xe000 == 16384)
        var animation = impl.f()
        if (animationInvalid || animation === empty) {
            // Each run animates the stored value toward the current fillFraction using
            // AnimationSpecs.tween(250).
            val animateFill: suspend (Any?) -> Unit = {
                animatedFill.animateTo(fillFraction, AnimationSpecs.tween(250))
            }
            animation = animateFill
            impl.E(animation)
        }
        val launch = animation as suspend (Any?) -> Unit
        impl.V(false)
        val childChanged = dirty shr 12
        // fillFraction is passed as the key next to the animation block, and the block captures
        // that same fraction as its target.
        Effects.launched(impl, key, launch)
        val base = Modifier
        val barModifier: Modifier
        if (reversed) {
            impl.L(-1439038628)
            impl.L(-1154798334)
            // The painter is rebuilt when barColor's slot reads 131072 or the check on
            // animatedFill returns true. A reversed row uses ReversedBarPainter and any other row
            // uses BarPainter; both read animatedFill and barColor.
            val painterInvalid = ((0x70000 and dirty) == 131072) or impl.k(animatedFill)
            var painter = impl.f()
            if (painterInvalid || painter === empty) {
                painter = ReversedBarPainter(animatedFill, barColor)
                impl.E(painter)
            }
            val draw = painter as (Any?) -> Unit
            impl.V(false)
            barModifier = androidx.compose.ui.draw.a.a(base, draw)
            impl.V(false)
        } else {
            impl.L(-1438743384)
            impl.L(-1154788810)
            val painterInvalid = ((0x70000 and dirty) == 131072) or impl.k(animatedFill)
            var painter = impl.f()
            if (painterInvalid || painter === empty) {
                painter = BarPainter(animatedFill, barColor)
                impl.E(painter)
            }
            val draw = painter as (Any?) -> Unit
            impl.V(false)
            barModifier = androidx.compose.ui.draw.a.a(base, draw)
            impl.V(false)
        }
        // barModifier is appended with then after the base modifier call, so the bar drawing
        // belongs to the row box. topPadding and bottomPadding are added around it only when
        // verticalPadding is true.
        val filled = androidx.compose.foundation.layout.i.d(base, 1.0f).then(barModifier)
        val rowModifier = if (verticalPadding) {
            androidx.compose.foundation.layout.g.j(filled, 0.0f, topPadding, 0.0f, bottomPadding, 5)
        } else {
            filled
        }
        val topStart = Alignments.topStart
        val boxPolicy = BoxPolicies.policy(topStart, false)
        val keyHash = impl.P
        val locals = impl.Q()
        val materialized = androidx.compose.ui.c.c(impl, rowModifier)
        val factory = UiNode.create
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        NodeUpdater.set(impl, boxPolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(impl, locals, UiNode.setLocals)
        val setKeyHash = UiNode.setKeyHash
        if (impl.O || !Equality.areEqual(impl.f(), keyHash)) {
            KeyHashUpdates.apply(keyHash, impl, keyHash, setKeyHash)
        }
        NodeUpdater.set(impl, materialized, UiNode.setModifier)
        val boxScope = androidx.compose.foundation.layout.d.a_4
        // Price and amount sit in the same box, the price aligned with topStart and the amount
        // with Alignments.topEnd.
        val priceModifier = boxScope.b(androidx.compose.foundation.layout.i.d(base, 1.0f), topStart)
        val priceText = price?.let {
            NumberFormats.format(NumberFormats.normalize(Numbers.toBigDecimal(it)))
        } ?: "--"
        val typography = ThemeLocals.typography
        val priceStyle = (impl.w(typography) as TypographyToken).small
        val priceAlign = TextAlignValue(6)
        // TextAlignValue(6) goes to the price only when priceAlignedEnd is true and to the amount
        // only when it is false; the other text gets null. childChanged and 0x380 hands
        // textColor's change bits on, since 1048576 shr 12 is 256.
        TextViews.text(
            priceText, priceModifier, textColor, 0L, null, null, null, 0L, null,
            if (priceAlignedEnd) priceAlign else null, 0L, 0, false, 0, 0, null, priceStyle, impl,
            childChanged and 0x380, 0, 65016,
        )
        // Example for the amount below: 1.0E-5 passes through BigDecimal.valueOf with scale 6, so
        // toPlainString gives "0.000010" before AmountFormats.withDecimals receives it.
        val amountModifier = boxScope.b(androidx.compose.foundation.layout.i.d(base, 1.0f), Alignments.topEnd)
        // A null amount, as in padding rows, shows "--". A non-null amount is written in plain
        // decimal notation and is then cut to state.decimals.
        val amountText = amount?.let { java.math.BigDecimal.valueOf(it).toPlainString() }
            ?.let { AmountFormats.withDecimals(decimals, 62, it) } ?: "--"
        val amountStyle = (impl.w(typography) as TypographyToken).small
        val amountColor = (impl.w(ThemeLocals.colors) as ColorToken).primaryText()
        val amountAlign = TextAlignValue(6)
        TextViews.text(
            amountText, amountModifier, amountColor, 0L, null, null, null, 0L, null,
            if (!priceAlignedEnd) amountAlign else null, 0L, 0, false, 0, 0, null, amountStyle, impl, 0, 0, 65016,
        )
        impl.V(true)
    }
    val scope = impl.X()
    if (scope != null) {
        // The restart call passes reversed, priceAlignedEnd and verticalPadding as they stand
        // after the body, along with the same defaults, so defaulted flags resolve to false again.
        scope.block = { restartComposer, _ ->
            DepthRow(
                index, price, amount, rowCount, fillFraction, barColor, textColor, decimals,
                reversed, priceAlignedEnd, verticalPadding, restartComposer, changed or 1, changed1, defaults,
            )
        }
    }
}

/**
 * Draws the grouping selector: a rounded, bordered row with the label taking the free width and a
 * chevron icon after it. onClick is attached to the clipped modifier.
 */
fun GroupingSelector(
    modifier: Modifier,
    label: StyledText,
    onClick: Callback<Unit>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.p(641065668)
    // The slots are modifier 0x6, label 0x30 and onClick 0x180, and each is filled only when the
    // caller left it at 0.
    var dirty = if (changed and 6 == 0) (if (impl.K(modifier)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (impl.K(label)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (impl.k(onClick)) 256 else 128)
    }
    // 0x93 masks bit 0 and the low bit of each slot, and 146 is 0x92 = 2 + 16 + 128. Skipping
    // needs all three slots at their lower values, bit 0 clear and impl.t() returning true.
    if (dirty and 0x93 == 146 && impl.t()) {
        impl.y()
    } else {
        val cornerRadius = 10f
        // The modifier is clipped to a rounded shape with radius 10 before onClick is attached.
        // The border below uses a new shape of the same radius, so the outline follows the clip.
        val clickable = androidx.compose.foundation.b.c(
            ClipModifiers.clip(modifier, RoundedShapes.of(cornerRadius)),
            false,
            null,
            null,
            onClick,
            7,
        )
        val colors = ThemeLocals.colors
        // The stroke is 1 wide in the theme border color, and its width and brush are passed to
        // BorderModifiers.border.
        val stroke = Borders.stroke((impl.w(colors) as ColorToken).border(), 1f)
        val shape = RoundedShapes.of(cornerRadius)
        val brush = stroke.brush
        val sized = androidx.compose.foundation.layout.i.e(
            androidx.compose.foundation.layout.g.h(
                BorderModifiers.border(clickable, stroke.width, brush, shape),
                Dimens.SmallSpacing,
                0.0f,
                2,
            ),
            36f,
        )
        val centerVertically = Alignments.centerVertically
        val policy = RowPolicies.policy(Arrangements.spaceBetween, centerVertically, impl, 54)
        val keyHash = impl.P
        val locals = impl.Q()
        val materialized = androidx.compose.ui.c.c(impl, sized)
        val factory = UiNode.create
        impl.s()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.C()
        }
        NodeUpdater.set(impl, policy, UiNode.setMeasurePolicy)
        NodeUpdater.set(impl, locals, UiNode.setLocals)
        val setKeyHash = UiNode.setKeyHash
        if (impl.O || !Equality.areEqual(impl.f(), keyHash)) {
            KeyHashUpdates.apply(keyHash, impl, keyHash, setKeyHash)
        }
        NodeUpdater.set(impl, materialized, UiNode.setModifier)
        val rowScope = RowScopeImpl.instance
        val textModifier = rowScope.weight(Modifier, 1.0f, true)
        val style = (impl.w(ThemeLocals.typography) as TypographyToken).medium
        // Shifting dirty by 3 moves label's 32 or 16 to 4 or 2, the slot of styledText's first
        // argument, which is the label.
        TextViews.styledText(
            label, textModifier, (impl.w(colors) as ColorToken).primaryText(), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, style, impl, dirty shr 3 and 0xe, 0, 131064,
        )
        // The chevron uses 16f for its size and the iconTint color, the same size value the
        // last-price arrow uses.
        IconViews.icon(
            androidx.compose.foundation.layout.i.n(Modifier, 16f),
            com.belvirel.bundle.R.drawable.ic_chevron_down,
            (impl.w(colors) as ColorToken).iconTint(),
            null,
            impl,
            6,
            8,
        )
        impl.V(true)
    }
    val scope = impl.X()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            GroupingSelector(modifier, label, onClick, restartComposer, changed or 1)
        }
    }
}
