/*
 * One Function1 whose behaviour is picked by kind. Some branches map profile or network DTOs to
 * domain lists, some build presenters or register navigation screens, and others only set a flag,
 * write a preference or return the unit result. In the mapping branches, a null input or null
 * nested field gives null rather than throwing.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class KindMapper implements Function1 {
   public final int kind;

   public KindMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            ProfileData profile = (ProfileData)o;
            if (profile != null) {
               Iterable items = profile.items;
               if (items != null) {
                  // Capacity comes from CollectionUtils.collectionSizeOrDefault with 10 as the
                  // fallback; one authorization is added per item, in order.
                  ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                  for (ItemDto item : (Iterable<ItemDto>)items) {
                     list.add(AuthorizationMapper.toAuthorization(item));
                  }

                  return list;
               }
            }

            return null;
         }
         case 1:
            // Passes the input through with only a cast, so any other type throws
            // ClassCastException.
            return (UploadResult)o;
         case 2: {
            PreferenceWriter2 writer = (PreferenceWriter2)o;
            PropertyRef<Object>[] properties = AccessibilityStores.PROPERTIES;
            PreferenceKey key = AccessibilityKeys.MARKER;
            UnitResult unit = UnitResult.INSTANCE;
            // Stores the unit value under AccessibilityKeys.MARKER through the writer and returns
            // that same value.
            writer.set(key, unit);
            return unit;
         }
         case 3: {
            UnitResult unit = (UnitResult)o;
            return UnitResult.INSTANCE;
         }
         case 4: {
            NavRouter router = (NavRouter)o;
            ClassRef screenClass = ClassRefs.factory.classRef(Screen.TransferSuccess.class);
            // Both presenter branches pass the router, a class reference to the target screen, and
            // false.
            return new TransferSuccessPresenter(router, screenClass, false);
         }
         case 5: {
            NavRouter router = (NavRouter)o;
            ClassRef screenClass = ClassRefs.factory.classRef(Screen.PaymentAccuracy.class);
            return new PaymentAccuracyPresenter(router, screenClass, false);
         }
         case 6:
            ((MutableFlagHolder)o).flag = true;
            return UnitResult.INSTANCE;
         case 7: {
            ScreenEntryPoint entryPoint = (ScreenEntryPoint)o;
            TransitionSet transitions = ScreenRegistry.TRANSITIONS;
            // Builds the route string for Screen.P2P from the entry point, then registers it on
            // the entry point's graph builder with the shared transition set and a composable
            // wrapping NavigationScreen.
            String route = RouteNames.routeFor(ClassRefs.factory, Screen.P2P.class, entryPoint, Screen.P2P.class);
            Function1 enterTransition = (Function1)transitions.enterTransition;
            NavigationScreen screen = new NavigationScreen(entryPoint);
            ComposableContent content = new ComposableContent(true, -1607821852, screen);
            NavGraphBuilders.addScreen(
               entryPoint.navGraphBuilder,
               route,
               enterTransition,
               (Function1)transitions.exitTransition,
               (Function1)transitions.popEnterTransition,
               (Function1)transitions.popExitTransition,
               (Function1)transitions.sizeTransform,
               content
            );
            // Runs only after the P2P screen is registered, and only in this branch; the
            // SourceOfRate branch below registers its screen and stops.
            ScreenComposables2.showWebViewScreen(entryPoint);
            return UnitResult.INSTANCE;
         }
         case 8: {
            ScreenEntryPoint entryPoint = (ScreenEntryPoint)o;
            TransitionSet transitions = ScreenRegistry.TRANSITIONS;
            String route = RouteNames.routeFor(ClassRefs.factory, Screen.SourceOfRate.class, entryPoint, Screen.SourceOfRate.class);
            Function1 enterTransition = (Function1)transitions.enterTransition;
            NavigationRoute navigationRoute = new NavigationRoute(entryPoint, 1);
            ComposableContent content = new ComposableContent(true, -1607821852, navigationRoute);
            NavGraphBuilders.addScreen(
               entryPoint.navGraphBuilder,
               route,
               enterTransition,
               (Function1)transitions.exitTransition,
               (Function1)transitions.popEnterTransition,
               (Function1)transitions.popExitTransition,
               (Function1)transitions.sizeTransform,
               content
            );
            return UnitResult.INSTANCE;
         }
         case 9: {
            ItemData item = (ItemData)o;
            return UnitResult.INSTANCE;
         }
         case 10: {
            WalletBalancesResponse response = (WalletBalancesResponse)o;
            if (response != null) {
               WalletBalancesDto data = response.data;
               if (data != null) {
                  Iterable items = data.items;
                  ArrayList<WalletBalanceItem> list;
                  if (items != null) {
                     // Each WalletBalanceItem copies the DTO's id, balances, currency fields,
                     // transferable flag, allocation and colour, leaving the remaining slots null.
                     list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                     for (WalletBalanceDto balance : (Iterable<WalletBalanceDto>)items) {
                        list.add(
                           new WalletBalanceItem(
                              1244194, null, null, null, null, balance.isTransferable, null, null, balance.id, balance.balance, balance.balanceEquivalent, balance.currency, balance.currencyIcon, balance.currencyName, balance.equivalentCurrencyCode, balance.equivalentCurrencySymbol, null, null, balance.percentageAllocation, balance.currencyHex, null
                           )
                        );
                     }
                  } else {
                     // Null items still yield a WalletBalanceResult, with a null list, as long as
                     // data is present.
                     list = null;
                  }

                  ResponseMetaDto metaDto = data.meta;
                  // Meta is converted only when present; otherwise the result carries null.
                  ResponseMeta meta = metaDto != null ? ComponentFactory.convertModel(metaDto) : null;
                  return new WalletBalanceResult(list, meta);
               }
            }

            return null;
         }
         default: {
            ItemsResponse response = (ItemsResponse)o;
            if (response != null) {
               Iterable items = response.items;
               if (items != null) {
                  ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                  for (ItemResponse item : (Iterable<ItemResponse>)items) {
                     // The default branch covers every kind other than 0 to 10 and maps each entry
                     // to an ItemModel of its key and value.
                     list.add(new ItemModel(item.key, item.value));
                  }

                  return list;
               }
            }

            return null;
         }
      }
   }
}
