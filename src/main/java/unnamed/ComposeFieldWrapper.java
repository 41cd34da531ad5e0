/*
 * Captures the search query, its change callback, the pagination state, the item model, the
 * model-event callback and one action. When Compose invokes it with a Composer, it replays them
 * into VaspSearchScreenKt.SearchContent. The integer argument is unboxed but unused; the flags
 * come from the stored changed value with bit 0 set.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFieldWrapper implements Function2 {
    public final String query;
    public final Function1 onQueryChange;
    public final PaginationState pagination;
    public final VaspItemModel model;
    public final Function1 onModelEvent;
    public final ResultSupplier action;
    /**
     * Flags captured at construction and reused on every invoke, not the ones passed in.
     */
    public final int changed;

    public ComposeFieldWrapper(String str, Function1 function1, PaginationState paginationState, VaspItemModel vaspItemModel, Function1 function12, ResultSupplier resultSupplier, int i) {
        this.query = str;
        this.onQueryChange = function1;
        this.pagination = paginationState;
        this.model = vaspItemModel;
        this.onModelEvent = function12;
        this.action = resultSupplier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        VaspSearchScreenKt.SearchContent(this.query, this.onQueryChange, this.pagination, this.model, this.onModelEvent, this.action, (Composer) obj, ComposeFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
