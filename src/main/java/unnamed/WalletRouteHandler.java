/*
 * Fills a compose content host for the wallet route: a keyed wallet header first, then a body
 * chosen from the current search state. While loading, a progress item is shown. Once loaded, an
 * empty result shows the empty-state text; otherwise a keyed item list uses the navigator, state
 * and result callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletRouteHandler implements Function1 {
    public final WeightScope dataSource;
    public final MutableState stateFlow;
    public final CountrySelectViewModel navigator;
    public final Function1 onResult;

    public WalletRouteHandler(WeightScope dataSource, MutableState stateFlow, CountrySelectViewModel navigator, Function1 onResult) {
        this.dataSource = dataSource;
        this.stateFlow = stateFlow;
        this.navigator = navigator;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object scope) {
        ComposeContentHost host = (ComposeContentHost) scope;
        WalletContent content = new WalletContent(dataSource);
        // Added before any branch, so the header appears in every state.
        ComposeContentHost.content(host, null, new KeyedContent(true, 1582147946, content), 3);
        MutableState flow = stateFlow;
        // Loading takes priority; searchResult is checked only after loading ends.
        if (!((CountrySearchState) flow.getValue()).isLoading) {
            if (((CountrySearchState) flow.getValue()).searchResult.isEmpty()) {
                ComposeContentHost.content(host, null, ToolbarButtons.emptyStateText, 3);
            } else {
                // Receives the state holder itself, not a snapshot of its value.
                ItemListContent3 listContent = new ItemListContent3(navigator, flow, onResult);
                ComposeContentHost.content(host, null, new KeyedContent(true, 834786123, listContent), 3);
            }
        } else {
            ComposeContentHost.showContent(host, 15, new ProgressLambda(8), ToolbarButtons.dialogContent, 4);
        }
        return Unit.INSTANCE;
    }
}
