/*
 * One Function1 class whose behaviour is picked by the kind fixed at construction. invoke casts
 * its argument to the type that kind expects. Depending on kind, it maps a response DTO to a
 * model, sets a flag, builds a navigation destination, registers a composable route or pulls a
 * number out of a response. An argument of another type throws ClassCastException. Any kind
 * outside 0 to 17 runs the whitelist mapping in the default branch.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; it never changes after construction.
     */
    public final int kind;

    public LambdaDispatcher(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {


            case 0: {
                ResultHolder resultHolder = (ResultHolder)p1;
                // A null holder maps to null rather than to a model.
                return resultHolder != null ? resultHolder.toModel() : null;
            }
            case 1: {
                MutableFlagHolder mutableFlagHolder = (MutableFlagHolder)p1;
                // Sets the holder's flag and returns Unit; kinds 8 and 15 do exactly the same.
                mutableFlagHolder.flag = true;
                return Unit.INSTANCE;
            }
            case 2: {
                AmountFilterDto dto = (AmountFilterDto)p1;
                return dto != null ? AmountFilterMapper.mapToModel(dto) : null;
            }
            case 3: {
                Unit unitValue = (Unit)p1;
                // The argument is only cast; the call always returns Unit.
                return Unit.INSTANCE;
            }
            case 4: {
                ViewModelExtras creationExtras = (ViewModelExtras)p1;
                // Each call builds a new state handle from the creation extras and a new view
                // model around it, so nothing is shared between calls.
                StateHandle handle = StateHandleFactory.create(creationExtras);

                StatefulViewModel vm = new StatefulViewModel(handle);
                return vm;
            }
            case 5: {
                NavRouter navRouter = (NavRouter)p1;
                // The destination is bound to the given router and to the DevOptions screen class.
                DevOptionsDestination op = new DevOptionsDestination(
                        navRouter, ClassReflection.factory.classOf(Screen.DevOptions.class), false);
                return op;
            }
            case 6: {
                NavRouter navRouter = (NavRouter)p1;
                // Same construction as kind 5, but for the SettingsPromoCode screen.
                SettingsPromoCodeDestination dest = new SettingsPromoCodeDestination(
                        navRouter, ClassReflection.factory.classOf(Screen.SettingsPromoCode.class), false);
                return dest;
            }
            case 7: {
                ScreenEntryPoint entry = (ScreenEntryPoint)p1;

                ValueNotifier vn = ScreenRegistry.transitions;
                // The route string is derived from the SettingsPromoCode screen class together
                // with the entry point.
                String s = ScreenNameResolver.routeFor(
                        ClassReflection.factory, Screen.SettingsPromoCode.class,
                        entry, Screen.SettingsPromoCode.class);
                // The transition functions all come from the shared ScreenRegistry.transitions
                // holder, so every route registered this way uses the same transitions.
                Function1 apLes = (Function1) vn.executorProvider;
                ScreenNavigatorHost sNH = new ScreenNavigatorHost(entry, 1);
                // Wraps the screen host as composable content that addComposable attaches under
                // the route.
                ComposableContent compLam = new ComposableContent(true, -1607821852, sNH);

                Function1 contextFn = (Function1) vn.applicationContext;
                Function1 lockFn = (Function1) vn.lock;
                Function1 apPlus = (Function1) vn.currentValue;
                Function1 popFun = (Function1) vn.listeners;

                // Adds the route with its transitions and content to the entry's navigation graph
                // builder.
                AnnotationOps.addComposable(entry.navGraphBuilder,
                        s, apLes, contextFn, lockFn, apPlus, popFun, compLam);

                return Unit.INSTANCE;
            }
            case 8: {
                MutableFlagHolder mutableFlagHolder = (MutableFlagHolder)p1;
                mutableFlagHolder.flag = true;
                return Unit.INSTANCE;
            }
            case 9: {
                Market market = (Market)p1;
                MarketQuote quote = market.quote;
                Double price;
                double d;
                // A missing quote or missing price both give 0.0; for example, a market with no
                // quote returns 0.0 boxed as a Double.
                if (quote != null && (price = quote.price) != null) {
                    d = price;
                } else {
                    d = 0.0d;
                }
                return d;
            }
            case 10: {
                ScreenEntryPoint entry = (ScreenEntryPoint)p1;

                ValueNotifier vn = ScreenRegistry.transitions;
                // Same registration steps as kind 7, for the StakingForm screen with a
                // StakingFormHost.
                String s = ScreenNameResolver.routeFor(
                        ClassReflection.factory, Screen.StakingForm.class,
                        entry, Screen.StakingForm.class);
                Function1 apLes = (Function1) vn.executorProvider;
                StakingFormHost lnn = new StakingFormHost(entry, 1);
                ComposableContent compLam = new ComposableContent(true, -1607821852, lnn);

                Function1 contextFn = (Function1) vn.applicationContext;
                Function1 lockFn = (Function1) vn.lock;
                Function1 apPlus = (Function1) vn.currentValue;
                Function1 popFun = (Function1) vn.listeners;

                AnnotationOps.addComposable(entry.navGraphBuilder,
                        s, apLes, contextFn, lockFn, apPlus, popFun, compLam);

                return Unit.INSTANCE;
            }
            case 11: {
                AccountData accountData = (AccountData)p1;
                ArrayList percentages = null;
                UserStakedModel userStakedModel = null;
                Object ret = null;
                // A null account gives null. Otherwise a StakingOverviewModel is always built,
                // even when the overview is null, in which case all three of its parts are null.
                if (accountData != null) {
                    StakingOverviewDto overview = accountData.serviceHolder;

                    Iterable offers;
                    ArrayList<OfferModel> offersList;
                    if (overview != null && (offers = overview.serviceHolder) != null) {
                        // Each list is pre-sized through CollectionUtils.sizeOrDefault before it
                        // is filled.
                        offersList = new ArrayList<>(CollectionUtils.sizeOrDefault(offers, 10));
                        for (OfferDto offerDto : (Iterable<OfferDto>) offers) {
                            Number periodDays = offerDto.periodDays;
                            // A period of 30 becomes "30 days"; a null period stays null instead
                            // of becoming text.
                            String days = periodDays != null ? periodDays.intValue() + " days" : null;
                            offersList.add(new OfferModel
                                    (offerDto.apr, offerDto.currencyCode, offerDto.currencyIconUrl, days));
                        }
                    } else {
                        offersList = null;
                    }

                    Iterable staked;
                    ArrayList<StakedModel> stakes;
                    // Stakes stay null when there is no overview or no staked list, which is
                    // different from an empty list.
                    if (overview != null && (staked = overview.staked) != null) {
                        stakes = new ArrayList<>(CollectionUtils.sizeOrDefault(staked, 10));
                        for (StakedDto stakedDto : (Iterable<StakedDto>) staked) {
                            stakes.add(new StakedModel(
                                    stakedDto.availableReward,
                                    stakedDto.currencyCode,
                                    stakedDto.currencyIconUrl,
                                    stakedDto.isExistsBurnable,
                                    stakedDto.staked,
                                    stakedDto.currencyHex,
                                    stakedDto.totalReward));
                        }
                    } else {
                        stakes = null;
                    }

                    if (overview != null) {
                        UserStakedDto userStakedDto = overview.userStaked;
                        if (userStakedDto != null) {
                            Iterable distribution = userStakedDto.percentageDistribution;
                            // A missing distribution leaves percentages null, but the user-staked
                            // model is still built with the other fields.
                            if (distribution != null) {
                                percentages = new ArrayList<>(CollectionUtils.sizeOrDefault(distribution, 10));
                                for (PercentageDistributionDto item : (Iterable<PercentageDistributionDto>) distribution) {
                                    percentages.add(new PercentageDistributionModel(
                                            item.currencyCode, item.percentage));
                                }
                            }
                            userStakedModel = new UserStakedModel(
                                    userStakedDto.availableReward,
                                    userStakedDto.currencyCode,
                                    userStakedDto.currencySymbol,
                                    userStakedDto.staked,
                                    userStakedDto.totalReward,
                                    userStakedDto.isExistsBurnable,
                                    percentages);
                        }
                    }
                    ret = new StakingOverviewModel(offersList, stakes, userStakedModel);
                }
                return ret;
            }
            case 12: {
                ScreenEntryPoint entry = (ScreenEntryPoint)p1;
                // Calls showSupportTicketsScreen with the entry first, then registers the
                // SupportChat route by the same steps as kind 7.
                ScreenComposables2.showSupportTicketsScreen(entry);

                ValueNotifier vn = ScreenRegistry.transitions;
                String s = ScreenNameResolver.routeFor(
                        ClassReflection.factory, Screen.SupportChat.class,
                        entry, Screen.SupportChat.class);
                Function1 apLes = (Function1) vn.executorProvider;
                SupportChatHost lnn = new SupportChatHost(entry, 1);
                ComposableContent compLam = new ComposableContent(true, -1607821852, lnn);

                Function1 contextFn = (Function1) vn.applicationContext;
                Function1 lockFn = (Function1) vn.lock;
                Function1 apPlus = (Function1) vn.currentValue;
                Function1 popFun = (Function1) vn.listeners;

                AnnotationOps.addComposable(entry.navGraphBuilder,
                        s, apLes, contextFn, lockFn, apPlus, popFun, compLam);

                return Unit.INSTANCE;
            }
            case 13: {
                AuthSocketTokenDto authSocketTokenDto = (AuthSocketTokenDto)p1;
                // Returns the auth field, or null for a null response.
                return authSocketTokenDto != null ? authSocketTokenDto.auth : null;
            }
            case 14: {
                ScreenEntryPoint entry = (ScreenEntryPoint)p1;
                // Hands the entry a NavGraphActions built with kind 9 to configure its navigation
                // graph.
                entry.configureNavGraph(new NavGraphActions(9));
                return Unit.INSTANCE;
            }
            case 15: {
                MutableFlagHolder mutableFlagHolder = (MutableFlagHolder)p1;
                mutableFlagHolder.flag = true;
                return Unit.INSTANCE;
            }
            case 16: {
                int i = 0;
                UnreadNotificationsResponse unreadNotificationsResponse = (UnreadNotificationsResponse)p1;
                NotificationsCountDto notificationsCountDto;
                if (unreadNotificationsResponse != null) {
                    notificationsCountDto = unreadNotificationsResponse.result;
                } else notificationsCountDto = null;
                Integer integer = null;
                if (notificationsCountDto != null) integer = notificationsCountDto.count;
                // The count falls back to 0 when the response, its result or the count is null.
                if (integer != null) i = integer;
                return i;
            }
            case 17: {
                CodeErrors codeErrors = (CodeErrors)p1;
                // A null input maps to null; otherwise the errors are turned into a request.
                return codeErrors != null ? RequestMappers.toRequest(codeErrors) : null;
            }
            default: {
                WhitelistCheckCodeResponse whitelistCheckCodeResponse = (WhitelistCheckCodeResponse)p1;

                WhitelistCheckCodeModel model = null;
                if (whitelistCheckCodeResponse != null) {
                    WhitelistCheckCodeDto c = whitelistCheckCodeResponse.result;
                    if (c != null) {
                        Integer integer = c.serviceHolder;
                        // A non-zero integer becomes true and zero becomes false, while null stays
                        // null. For example, 0 and 5 give (false, true).
                        Boolean first = integer != null ? Boolean.valueOf(integer != 0) : null;
                        Integer integer2 = c.statusFlag;
                        Boolean second = integer2 != null ? Boolean.valueOf(integer2 != 0) : null;
                        model = new WhitelistCheckCodeModel(first, second);
                    }
                }
                // Null when the response or its result is null.
                return model;
            }
        }
    }
}
