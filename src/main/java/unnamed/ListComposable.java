/*
 * Captures the arguments of a MerchantsList call so the list can be recomposed later from a
 * Function2 callback. invoke casts its first argument to a Composer, casts and null-checks the
 * Integer second argument without using it, and forwards the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemSelected;
    public final String query;
    public final Function1 onQueryChange;
    public final boolean isLoading;
    public final int changed;

    public ListComposable(Modifier modifier, List list, Function1 function1, Function1 function12, String str, Function1 function13, boolean z, int i) {
        this.modifier = modifier;
        this.items = list;
        this.onItemClick = function1;
        this.onItemSelected = function12;
        this.query = str;
        this.onQueryChange = function13;
        this.isLoading = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed has its lowest bit set before ComposeUtils.updateChangedFlags converts it, so 4
        // becomes 5; the other values pass through unchanged, in the order they were captured.
        MerchantsScreenKt.MerchantsList(this.modifier, this.items, this.onItemClick, this.onItemSelected, this.query, this.onQueryChange, this.isLoading, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
