/*
 * Function2 that re-invokes ScreenContentKt.ScreenContent with the six values captured at
 * construction and the Composer it receives as its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda12 implements Function2 {
    public final List $items;
    public final Function1 $onBlockClick;
    public final ResultSupplier $onSearchClick;
    public final int $verticalOffset;
    public final androidx.compose.ui.e $compactStrings;
    public final ScreenScrollState $isRefreshing;
    public final boolean $pageIndex;

    public ScreenContentLambda12(androidx.compose.ui.e compactStrings, List items, ScreenScrollState isRefreshing, boolean pageIndex, Function1 onBlockClick, ResultSupplier onSearchClick, int verticalOffset) {
        this.$compactStrings = compactStrings;
        this.$items = items;
        this.$isRefreshing = isRefreshing;
        this.$pageIndex = pageIndex;
        this.$onBlockClick = onBlockClick;
        this.$onSearchClick = onSearchClick;
        this.$verticalOffset = verticalOffset;
    }

    /**
     * The second argument must be a non-null Integer, or getClass() throws; its value is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The int captured as $verticalOffset serves as the changed flags. Its lowest bit is set
        // before updateChangedFlags, so 2 becomes 3.
        ScreenContentKt.ScreenContent(this.$compactStrings, this.$items, this.$isRefreshing, this.$pageIndex, this.$onBlockClick, this.$onSearchClick, (Composer) obj, ComposeUtils.updateChangedFlags(this.$verticalOffset | 1));
        return Unit.INSTANCE;
    }
}
