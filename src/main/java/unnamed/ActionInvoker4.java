/*
 * Wraps a set of unrelated one-argument callbacks in one Function1, and the final switchId picks
 * which branch invoke runs on every call. The branches set navigation options, build navigators
 * for the language and sign-in screens, and register the support-ticket and referral-program
 * destinations in a navigation graph. Others unwrap envelopes and error bodies while tolerating
 * null, and map a notification-settings response into UI models. Each branch casts its argument to
 * the type it expects, so a caller must pair a switchId with a matching argument or invoke throws
 * ClassCastException.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;
import com.belvirel.navigation.NavigationBarGraphs;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker4 implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 10 each have their own case, and any other value,
     * including negatives, falls to the default error-body branch.
     */
    public final int switchId;

    public ActionInvoker4(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            // Cases 0, 3 and 8 only cast the argument to their expected type and return Unit, so a
            // wrong argument type is their only possible failure.
            case 0:
                ItemListData itemListData = (ItemListData) obj;
                return Unit.INSTANCE;
            // Only turns on launchSingleTop on the options holder; no other flag is touched.
            case 1:
                ((MutableFlagHolder) obj).launchSingleTop = true;
                return Unit.INSTANCE;
            // Configures options for moving to a tab. It pops back to the route of the tab
            // overview graph, sets the id-based pop target to -1, and turns on saveState,
            // launchSingleTop and restoreState.
            case 2:
                MutableFlagHolder destinationFlag = (MutableFlagHolder) obj;
                NavigationBarGraphs.TabOverviewGraph tabOverviewGraph = NavigationBarGraphs.TabOverviewGraph.instance;
                // getClass() acts as a null check on the singleton before its route is looked up.
                tabOverviewGraph.getClass();
                destinationFlag.popUpTo(NavDestination2.INSTANCE.routeOf(tabOverviewGraph));
                destinationFlag.setPopUpToId(-1);
                // A fresh PopUpOptions is built with saveState on, but only its inclusive value is
                // copied over; saveState on the holder is set directly a few lines below.
                PopUpOptions popUpOptions = new PopUpOptions();
                popUpOptions.saveState = true;
                Unit popUpResult = Unit.INSTANCE;
                destinationFlag.inclusive = popUpOptions.inclusive;
                destinationFlag.saveState = true;
                destinationFlag.launchSingleTop = true;
                destinationFlag.restoreState = true;
                return Unit.INSTANCE;
            case 3:
                Unit unitValue = (Unit) obj;
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 build a navigator bound to the given router and to the class
                // reference of the target screen, passing false as the last argument.
                NavRouter navRouter = (NavRouter) obj;
                KClassRef languageDisplayClass = ReflectionAccess.FACTORY.classOf(Screen.LanguageDisplay.class);
                return new LanguageDisplayNavigator(navRouter, languageDisplayClass, false);
            case 5:
                NavRouter navRouter2 = (NavRouter) obj;
                KClassRef signInClass = ReflectionAccess.FACTORY.classOf(Screen.SignIn.class);
                return new SignInNavigator(navRouter2, signInClass, false);
            case 6:
                // Cases 6 and 7 register a destination on the entry point's navGraphBuilder. The
                // route comes from ScreenNameResolver for the screen class, and the transition
                // functions are read from the fields of the shared defaultTransitions notifier,
                // which must therefore hold Function1 values. The content is wrapped in a
                // TrackedComposableLambda.
                ScreenEntryPoint screenEntryPoint = (ScreenEntryPoint) obj;
                ValueNotifier valueNotifier = ScreenRegistry.defaultTransitions;
                String str = ScreenNameResolver.routeFor(ReflectionAccess.FACTORY, Screen.SupportNewTicket.class, screenEntryPoint, Screen.SupportNewTicket.class);
                Function1 enterTransition = (Function1) valueNotifier.executorProvider;
                SupportTicketContent supportTicketContent = new SupportTicketContent(screenEntryPoint);
                TrackedComposableLambda composableLambda = new TrackedComposableLambda(true, -1607821852, supportTicketContent);
                AnnotationOps.composable(screenEntryPoint.navGraphBuilder, str, enterTransition, (Function1) valueNotifier.applicationContext, (Function1) valueNotifier.lock, (Function1) valueNotifier.currentValue, (Function1) valueNotifier.listeners, composableLambda);
                return Unit.INSTANCE;
            case 7:
                ScreenEntryPoint screenEntryPoint2 = (ScreenEntryPoint) obj;
                ValueNotifier valueNotifier2 = ScreenRegistry.defaultTransitions;
                String str2 = ScreenNameResolver.routeFor(ReflectionAccess.FACTORY, Screen.ReferralProgram.class, screenEntryPoint2, Screen.ReferralProgram.class);
                Function1 enterTransition2 = (Function1) valueNotifier2.executorProvider;
                ScreenContent screenContent = new ScreenContent(screenEntryPoint2, 1);
                TrackedComposableLambda composableLambda2 = new TrackedComposableLambda(true, -1607821852, screenContent);
                AnnotationOps.composable(screenEntryPoint2.navGraphBuilder, str2, enterTransition2, (Function1) valueNotifier2.applicationContext, (Function1) valueNotifier2.lock, (Function1) valueNotifier2.currentValue, (Function1) valueNotifier2.listeners, composableLambda2);
                return Unit.INSTANCE;
            case 8:
                Unit unitValue2 = (Unit) obj;
                return Unit.INSTANCE;
            case 9:
                // A null envelope gives null instead of throwing.
                DataEnvelope dataEnvelope = (DataEnvelope) obj;
                return dataEnvelope != null ? dataEnvelope.data : null;
            case 10:
                // Maps the response tree of bot, categories, settings and transports into models.
                // A null response or null result yields null rather than an empty list. Each
                // nested null list becomes a null field in its model rather than an empty one.
                SettingsNotificationsResponse settingsNotificationsResponse = (SettingsNotificationsResponse) obj;
                if (settingsNotificationsResponse != null) {
                    Iterable result = settingsNotificationsResponse.result;
                    if (result != null) {
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(result, 10));
                        for (SettingsNotificationDto settingsNotificationDto : (Iterable<SettingsNotificationDto>) result) {
                            // The bot is read without a null check, so every notification in the
                            // result must carry one. Its link is also copied into every transport
                            // toggle built below.
                            SettingsNotificationBotDto bot = settingsNotificationDto.bot;
                            SettingsNotificationBotModel settingsNotificationBotModel = new SettingsNotificationBotModel(bot.isConnected, bot.id, bot.title, bot.description, bot.link, bot.icon, bot.username, bot.buttonText, bot.status);
                            Iterable iterable = settingsNotificationDto.categories;
                            ArrayList arrayList2;
                            if (iterable != null) {
                                arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                                for (SettingsNotificationCategoryDto settingsNotificationCategoryDto : (Iterable<SettingsNotificationCategoryDto>) iterable) {
                                    Iterable iterable2 = settingsNotificationCategoryDto.settings;
                                    ArrayList arrayList3;
                                    if (iterable2 != null) {
                                        arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
                                        for (SettingsNotificationSettingItemDto settingsNotificationSettingItemDto : (Iterable<SettingsNotificationSettingItemDto>) iterable2) {
                                            Iterable iterable3 = settingsNotificationSettingItemDto.transports;
                                            String enabledTransports;
                                            // The summary lists the names of transports whose
                                            // enabled value is exactly Boolean.TRUE, dropping
                                            // false or null flags and null names. Example:
                                            // email(true), push(false), sms(null) gives "email",
                                            // while email(true) and push(true) give "email, push".
                                            if (iterable3 != null) {
                                                ArrayList enabledItems = new ArrayList();
                                                for (Object transport : iterable3) {
                                                    if (EqualityUtils.areEqual(((SettingsNotificationTransportDto) transport).enabled, Boolean.TRUE)) {
                                                        enabledItems.add(transport);
                                                    }
                                                }
                                                ArrayList enabledNames = new ArrayList();
                                                for (SettingsNotificationTransportDto transportDto : (ArrayList<SettingsNotificationTransportDto>) enabledItems) {
                                                    String transportName = transportDto.name;
                                                    if (transportName != null) {
                                                        enabledNames.add(transportName);
                                                    }
                                                }
                                                enabledTransports = CollectionUtils2.joinToString(enabledNames, ", ", null, null, null, 62);
                                            } else {
                                                enabledTransports = null;
                                            }
                                            ArrayList transportModels;
                                            // Unlike the summary, every transport becomes a toggle
                                            // model, and a null enabled flag is shown as off.
                                            if (iterable3 != null) {
                                                transportModels = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable3, 10));
                                                for (SettingsNotificationTransportDto transportDto : (Iterable<SettingsNotificationTransportDto>) iterable3) {
                                                    Boolean enabledFlag = transportDto.enabled;
                                                    boolean isEnabled = enabledFlag != null ? enabledFlag.booleanValue() : false;
                                                    transportModels.add(new ToggleItemModel(isEnabled, transportDto.available, transportDto.name, null, bot.link, 8));
                                                }
                                            } else {
                                                transportModels = null;
                                            }
                                            String str3 = settingsNotificationSettingItemDto.title;
                                            String str4 = settingsNotificationSettingItemDto.description;
                                            String str5 = settingsNotificationSettingItemDto.key;
                                            arrayList3.add(new SettingsNotificationItemModel(str5, str3, enabledTransports, str4, transportModels));
                                        }
                                    } else {
                                        arrayList3 = null;
                                    }
                                    arrayList2.add(new SettingsNotificationCategoryModel(settingsNotificationCategoryDto.category, settingsNotificationCategoryDto.title, settingsNotificationCategoryDto.translation, arrayList3));
                                }
                            } else {
                                arrayList2 = null;
                            }
                            arrayList.add(new SettingsNotificationModel(settingsNotificationBotModel, arrayList2));
                        }
                        return arrayList;
                    }
                }
                return null;
            // Like case 9, a null body yields a null message instead of throwing.
            default:
                ErrorBody errorBody = (ErrorBody) obj;
                return errorBody != null ? errorBody.message : null;
        }
    }

    /**
     * Selects branch 10, so an instance built this way always maps notification-settings
     * responses.
     */
    public ActionInvoker4(TransferRepository transferRepository) {
        this.switchId = 10;
    }
}
