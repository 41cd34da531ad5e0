/*
 * On invoke, sends a ScreenStarted intent to the view model's handleIntent, built from the tab in
 * the config pair plus the two stored filter options and the item list, then returns the unit
 * result.
 */
package unnamed;

import java.util.List;

public final class DeferredUpdateAction implements ResultSupplier {
   public final TransactionsHistoryViewModel host;
   public final ValuePair config;
   public final FilterOptions first;
   public final List items;
   public final FilterOptions second;

   public DeferredUpdateAction(
         TransactionsHistoryViewModel host, ValuePair config, FilterOptions first, List items, FilterOptions second
   ) {
      this.host = host;
      this.config = config;
      this.first = first;
      this.items = items;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      ValuePair config = this.config;
      TransactionsTab tab;
      // A null config sends a null tab rather than failing; otherwise its first element must be a
      // TransactionsTab.
      if (config != null) {
         tab = (TransactionsTab)config.first;
      } else {
         tab = null;
      }

      TransactionsIntent.ScreenStarted intent = new TransactionsIntent.ScreenStarted(tab, this.first, this.items, this.second);
      this.host.handleIntent(intent);
      return UnitResult.INSTANCE;
   }
}
