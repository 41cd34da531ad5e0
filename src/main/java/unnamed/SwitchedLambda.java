/*
 * Packs fourteen unrelated single-argument functions into one class, picked by the id given at
 * construction. Most cases cast their argument to the type they expect, so a mismatched id and
 * argument fail with ClassCastException, and ids outside 0 to 13 return Unit without touching the
 * argument.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedLambda implements Function1 {
    public final int id;

    public SwitchedLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object message;
        switch (this.id) {
            case 0:
                CodeErrors codeErrors = (CodeErrors) obj;
                // A null argument yields null rather than a request.
                return codeErrors != null ? PaymentRequestExtension.toRequest(codeErrors) : null;
            case 1:
                ScreenEntryPoint screenEntryPoint = (ScreenEntryPoint) obj;
                ValueNotifier notifier = ScreenRegistry.notifier;
                // Registers the AddCoinRequest screen: the route comes from ScreenNameResolver,
                // the navigation callbacks come from ScreenRegistry.notifier, and the content
                // wraps a ScreenContentLambda for this entry point.
                String route = ScreenNameResolver.resolve(ReflectionAccess.factory, Screen.AddCoinRequest.class, screenEntryPoint, Screen.AddCoinRequest.class);
                Function1 executorProvider = (Function1) notifier.executorProvider;
                ScreenContentLambda content = new ScreenContentLambda(screenEntryPoint, 0);
                ComposableContent composableContent = new ComposableContent(true, -1607821852, content);
                ToastManager.composable(screenEntryPoint.builder, route, executorProvider, (Function1) notifier.rootEntry, (Function1) notifier.parentEntry, (Function1) notifier.currentBackStackEntry, (Function1) notifier.route, composableContent);
                return Unit.INSTANCE;
            // Cases 2, 10, 12 and 13 all just set the holder's flag to true.
            case 2:
                ((MutableFlagHolder) obj).value = true;
                return Unit.INSTANCE;
            case 3:
                return ((LanguageSearchState) obj).search;
            case 4:
                return Unit.INSTANCE;
            case 5:
                StoreResponse storeResponse = (StoreResponse) obj;
                // A null response gives a null message.
                if (storeResponse != null) {
                    message = storeResponse.message;
                } else {
                    message = null;
                }
                return message;
            case 6:
                NavRouter navRouter = (NavRouter) obj;
                // Cases 6 to 8 each build a presenter for one screen class from the router,
                // passing false as the last argument.
                return new TimeZoneAndLanguageSettingsPresenter(navRouter, ReflectionAccess.factory.getOrCreateKotlinClass(Screen.TimeZoneAndLanguageSettings.class), false);
            case 7:
                NavRouter navRouter2 = (NavRouter) obj;
                return new UnlockTransactionPresenter(navRouter2, ReflectionAccess.factory.getOrCreateKotlinClass(Screen.UnlockTransaction.class), false);
            case 8:
                NavRouter navRouter3 = (NavRouter) obj;
                return new ConfirmDomainSuccessPresenter(navRouter3, ReflectionAccess.factory.getOrCreateKotlinClass(Screen.ConfirmDomainSuccess.class), false);
            case 9:
                OrderModel orderModel = (OrderModel) obj;
                obj = orderModel.id;
                // Falls back to the order's hashCode when its id is null; an order with a null id
                // and hashCode 42 yields Integer 42.
                return obj == null ? Integer.valueOf(orderModel.hashCode()) : obj;
            case 10:
                ((MutableFlagHolder) obj).value = true;
                return Unit.INSTANCE;
            case 11:
                // Ignores its argument and returns a transition combining OffsetLambda(10) on a
                // 300 tween with standard easing, plus a fade on a 150 tween with decelerating
                // easing.
                return Transitions.combine(AnimationSpecs2.tween$default(300, 0, DefaultEasing.standard, 2), new OffsetLambda(10)).plus(Transitions.fade(AnimationSpecs2.tween$default(150, 0, DefaultEasing.decelerate, 2), 0.0f, 2));
            case 12:
                ((MutableFlagHolder) obj).value = true;
                return Unit.INSTANCE;
            case 13:
                ((MutableFlagHolder) obj).value = true;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
