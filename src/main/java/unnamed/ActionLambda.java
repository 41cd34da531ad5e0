/*
 * One Function1 whose behaviour is chosen by kind: 0 forwards a picked wallet date field to a
 * convert view model, 1 fills a lazy list host from a ListState, 2 maps a page index to an auth
 * type, and any other kind copies an AdditionalInput with new text. The primary and secondary
 * fields hold the captured objects, and each branch casts them to its own types.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    public final Object primary;
    public final Object secondary;
    /**
     * Selects the branch in invoke; 0, 1 and 2 are explicit, and every other value takes the
     * default branch.
     */
    public final int kind;

    public ActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2 = obj;
        switch (this.kind) {
            case 0:
                DateField it = (DateField) obj2;
                ((SelectionFlags) this.primary).setChecked(false);
                SessionEvent.WalletChangeRequested sessionEventWalletChangeRequested = new SessionEvent.WalletChangeRequested(it);
                ((ConvertHostViewModel) this.secondary).handleIntent(sessionEventWalletChangeRequested);
                return Unit.INSTANCE;
            case 1:
                ComposeContentHost renderContent = (ComposeContentHost) obj2;
                ListState state = (ListState) this.primary;
                boolean empty = state.isEmpty;
                boolean loading = state.isLoading;
                // An empty, settled list gets the nothing-found block; it still reaches the else
                // branch below, which adds zero rows, so only the block is visible.
                if (empty && !loading) {
                    NothingFoundContent nothingFoundContent = new NothingFoundContent();
                    ComposeContentHost.showContent(renderContent, null, new ComposableLambda(true, -1598903017, nothingFoundContent), 3);
                }
                List<ListItem2> content = state.items;
                // A null item list is treated like loading and renders the single "loading" entry
                // instead of rows.
                if (loading || content == null) {
                    ComposeContentHost.showContent(renderContent, "loading", CloseButtonContents.contentColumn, 2);
                } else {
                    int count = content.size();
                    ItemKeySelector itemKeySelector = new ItemKeySelector(content);
                    ItemSelector itemSelector = new ItemSelector(content);
                    ItemContent itemContent = new ItemContent(content, (Function1) this.secondary);
                    renderContent.intercept(count, itemKeySelector, itemSelector, new ComposableLambda(true, -632812321, itemContent));
                }
                return Unit.INSTANCE;
            case 2:
                int index = ((Integer) obj2).intValue();
                // The index must lie within authTypePages, or get throws before the callback runs.
                Object type = ((AuthScreenState) this.secondary).authTypePages.get(index);
                ((Function1) this.primary).invoke(type);
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj2;
                // Copies the captured input with the typed string, passing false and 5 on to copy
                // as given, and hands the copy to the callback.
                AdditionalInput value = AdditionalInput.copy((AdditionalInput) this.secondary, it2, false, 5);
                ((Function1) this.primary).invoke(value);
                return Unit.INSTANCE;
        }
    }
}
