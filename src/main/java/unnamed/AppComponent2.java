/*
 * Builds and holds the app's object graph. It holds the app-wide modules, one caching provider per
 * binding id, factory methods that make new objects on every call, and injectors for the
 * application, the main activity and the push service. Each provider field wraps a
 * SwitchingProvider that carries this component and an id. Its get switches on the id, reads what
 * it needs from sibling providers, and builds the object, and the DoubleCheck or SingleCheck
 * wrapper keeps that first result. On the network path, an environment check picks the base URLs
 * and the token store name, the token and preference stores feed the OkHttp interceptors, and that
 * one client backs three Retrofit instances from which every API interface is created. Nothing is
 * built until a provider's get first runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.belvirel.bundle.BelvirelApplication;
import com.belvirel.bundle.MainActivity;
import com.belvirel.bundle.pushservice.PushNotificationService;
import com.belvirel.bundle.data.network.worker.SendMessageWorker;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.json.Json;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * Every module is kept as a final field so that the switch cases can reach it through the
 * component at get time. CoroutineModule, PusherModule and SharedModule each fill more than one
 * field, so which instance guards which API depends only on the constructor's parameter order.
 */
public final class AppComponent2 extends AppComponentBase {
    /**
     * A self-reference that the child factory and builder methods pass on. It always equals this.
     */
    public final AppComponent2 component = this;
    public final ApplicationContextModule contextModule;
    public final LocaleModule localeModule;
    /**
     * Apart from null checks through getClass, this field is never used. The environment checks
     * call the static BlockingRunner.runBlocking instead.
     */
    public final BlockingRunner blockingRunner;
    public final CoroutineModule dispatcherModule;
    public final PusherModule pusherModule;
    public final SharedModule sharedModule;
    /**
     * apiModule and dispatcherModule are both CoroutineModule instances. DispatcherFactory.create
     * reads dispatcherModule, while apiModule is only null-checked before NetworkApi (id 29) and
     * TwoFactorApi (id 69) are created.
     */
    public final CoroutineModule apiModule;
    /**
     * Three fields have type SharedModule. sharedModule is null-checked for AuthApi and OAuthApi,
     * withdrawalModule for PayoutApi, and callerModule for WalletApi.
     */
    public final SharedModule withdrawalModule;
    public final UserModule userModule;
    /**
     * PusherModule fills two fields. pusherModule is null-checked for PusherApi (id 9) and
     * categoryModule for PayoutTaskApi (id 35).
     */
    public final PusherModule categoryModule;
    public final ServiceClientModule serviceClientModule;
    public final SharedModule callerModule;
    public final UpdateModule updateModule;
    public final AwardsModule awardsModule;
    public final ApiServiceModule serviceModule;
    public final NotificationModule notificationModule;
    public final MappingModule apiCallModule;
    public final AppScopeModule coroutineLauncher;
    public final ExchangeModule exchangeModule;
    public final BatchModule batchModule;
    public final ConvertModule assertions;
    public final HubModule hubModule;
    public final AnalyticsModule analyticsModule;
    public final MerchantPaymentModule dataUtils;
    public final P2pModule p2pModule;
    public final RemoteCallModule remoteCallModule;
    public final StakingModule stakingModule;
    public final PayoutModule payoutModule;
    public final TravelRuleModule deviceCapabilityProvider;
    public final ComposeUtils composeUtils;
    /**
     * Provider fields are assigned in the constructor. A field's type is the binding's declared
     * type, which can be an interface that the case's object implements. For example, id 54
     * returns a RemoteCallExecutor for WalletDataSource.
     */
    public final Provider<AppMetricaInitializer> appMetricaInitializerProvider;
    public final Provider<LocalizationSettings> localizationSettingsProvider;
    public final Provider<LocaleDataStore> localeDataStoreProvider;
    public final Provider<DataStoreWrapper> dataStoreWrapperProvider;
    public final Provider<EnvironmentSource> environmentStoreProvider;
    /**
     * Holds the name TokenStore opens, which is "auth_tokens_stage" or "auth_tokens" depending on
     * the environment check in id 7.
     */
    public final Provider<String> tokenStoreNameProvider;
    public final Provider<TokenStore> tokenStoreProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    public final Provider<Initializable> webViewManagerProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<Json> jsonFormatProvider;
    public final Provider<ProceedInterceptor> proceedInterceptorProvider;
    public final Provider<HttpLoggingInterceptor.Logger> loggerProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<NetworkCallbacksImpl> networkCallbacksProvider;
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    public final Provider<NetworkMonitorImpl> networkMonitorProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Retrofit> restClientProvider;
    /**
     * Each ValueWithStatus provider pairs an interface implementation made by Retrofit with the
     * shared Json. Because these providers are cached, each interface is created once per
     * component.
     */
    public final Provider<ValueWithStatus<PusherApi>> pusherApiProvider;
    public final Provider<ResponseHandler> apiResultHandlerProvider;
    public final Provider<CacheFileManager> cacheFileManagerProvider;
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<UserPinCodeStorage> pinCodeStorageProvider;
    public final Provider<PinCodeRepositoryImpl> dataStoreRepositoryProvider;
    public final Provider<FeatureEnablingDataStore> featureDataStoreProvider;
    /**
     * One ConcurrentInstanceCache per component. Every RequestExecutor made by
     * createRequestExecutor receives this same instance.
     */
    public final Provider<ConcurrentInstanceCache> instanceCacheProvider;
    public final Provider<ValueWithStatus<AuthApi>> coreApiProvider;
    public final Provider<ValueWithStatus<NetworkApi>> networkApiProvider;
    public final Provider<NetworkApiImpl> networkApiImplProvider;
    public final Provider<ExecutionOptions> executionOptionsProvider;
    public final Provider<ValueWithStatus<PayoutApi>> withdrawalApiProvider;
    public final Provider<WithdrawalRepositoryImpl> withdrawalRepositoryProvider;
    public final Provider<ActivityTracker> activityTrackerProvider;
    public final Provider<ValueWithStatus<UserApi>> userApiProvider;
    public final Provider<ValueWithStatus<PayoutTaskApi>> categoryApiProvider;
    public final Provider<ValueWithStatus<WhitelistApi>> serviceClientApiProvider;
    public final Provider<ValueWithStatus<UserApiService>> userApiServiceProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<LocalStore> localStoreProvider;
    public final Provider<ValueWithStatus<WalletApi>> apiService2Provider;
    public final Provider<ValueWithStatus<OAuthApi>> oAuthApiProvider;
    public final Provider<ValueWithStatus<FeatureApi>> featureApiProvider;
    public final Provider<ValueWithStatus<AwardsService>> awardsServiceProvider;
    public final Provider<ValueWithStatus<ApiService>> apiServiceProvider;
    public final Provider<TransferRequestUseCase> transferRequestUseCaseProvider;
    public final Provider<ValueWithStatus<NotificationApi>> notificationApiProvider;
    public final Provider<FetchRetryTask> fetchRetryTaskProvider;
    public final Provider<ValueWithStatus<ApiCallService>> apiCallServiceProvider;
    public final Provider<ValueWithStatus<HealthApi>> healthApiProvider;
    public final Provider<RequestUseCase> requestUseCaseProvider;
    public final Provider<DefaultScopedStateHolder> mainScopeRunnerProvider;
    public final Provider<StateFactory> stateFactoryProvider;
    public final Provider<HeaderSource> headerSourceProvider;
    public final Provider<ValueWithStatus<TradeService>> walletApiProvider;
    public final Provider<ValueWithStatus<FallbackService>> balanceApiProvider;
    public final Provider<WalletDataSource> walletDataSourceProvider;
    public final Provider<TradeWebSocket> tradeWebSocketProvider;
    public final Provider<String> exchangeSocketUrlProvider;
    public final Provider<Retrofit> exchangeRestClientProvider;
    public final Provider<ValueWithStatus<ExchangeSocketApi>> exchangeSocketApiProvider;
    public final Provider<ValueWithStatus<ExchangeApi>> exchangeApiProvider;
    public final Provider<ExchangeDataSource> exchangeRepositoryProvider;
    public final Provider<ValueWithStatus<HttpService>> httpServiceProvider;
    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;
    public final Provider<ValueWithStatus<ConvertApi>> apiService6Provider;
    public final Provider<ValueWithStatus<MerchantApi>> remoteApiServiceProvider;
    public final Provider<ValueWithStatus<MarketApi>> marketApiProvider;
    public final Provider<TokenRequestService> networkDataSourceProvider;
    public final Provider<ValueWithStatus<TwoFactorApi>> twoFactorApiProvider;
    public final Provider<TwoFactorRepository> twoFactorRepositoryProvider;
    public final Provider<ValueWithStatus<HubPageContentApi>> hubPageContentApiProvider;
    public final Provider<UpdateRepository> updateRepositoryProvider;
    /**
     * DoubleCheck-wrapped, so the whole component shares one SheetViewModel.
     */
    public final Provider<SheetViewModel> sheetViewModelProvider;
    public final Provider<VisibilityTracker> networkStatusRepositoryProvider;
    public final Provider<AuthGraphNavigator> authGraphNavigatorProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<ValueWithStatus<MerchantPaymentApi>> merchantPaymentApiProvider;
    /**
     * A single LoadStateHolder that every ServiceCaller from createMerchantPaymentsRepository
     * receives.
     */
    public final Provider<LoadStateHolder> dispatcher2Provider;
    public final Provider<ValueWithStatus<ExchangeOrderApi>> exchangeOrderApiProvider;
    public final Provider<ValueWithStatus<ExchangeOrderListApi>> exchangeOrderApi2Provider;
    public final Provider<ExchangeOrderSource> exchangeOrderRepositoryProvider;
    public final Provider<String> p2pBaseUrlProvider;
    public final Provider<Retrofit> p2pRestClientProvider;
    public final Provider<ValueWithStatus<P2pApi>> p2pApiProvider;
    public final Provider<ValueWithStatus<RemoteCallApi>> remoteCallApiProvider;
    public final Provider<RemoteCallRepository> remoteCallRepositoryProvider;
    public final Provider<ValueWithStatus<StakingApi>> stakingApiProvider;
    public final Provider<PusherManager> pusherManagerProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<ValueWithStatus<WalletPayoutApi>> walletPayoutApiProvider;
    public final Provider<EventChannel> eventChannelProvider;
    public final Provider<EventChannelHolder> serviceHolder2Provider;
    public final Provider<ValueWithStatus<TravelRuleApi>> travelRuleApiProvider;
    public final Provider<ValueWithStatus<SecurityApi>> securityApiProvider;
    /**
     * The one reCAPTCHA token source of the app, set up in a scope of its own on the component's
     * dispatcher the first time it is asked for.
     */
    public final Provider<ChannelCollector> channelCollector = DoubleCheck.provider(() -> createChannelCollector(this));

    /**
     * The constructor only stores the modules and wraps each id in its caching provider; no
     * binding is built here. Each provider is assigned after every provider its case reads. For
     * example, id 12's client comes after ids 2, 5, 11, 13, 14, 15 and 17. The cases read sibling
     * fields lazily, so the only rule is that no get runs before the constructor ends.
     */
    public AppComponent2(CoroutineModule apiModule, ApplicationContextModule contextModule, SharedModule sharedModule,
            AwardsModule awardsModule, PusherModule categoryModule, UpdateModule updateModule, ConvertModule assertions,
            AppScopeModule coroutineLauncher, CoroutineModule dispatcherModule, RemoteCallModule remoteCallModule,
            AnalyticsModule analyticsModule, HubModule hubModule, LocaleModule localeModule, MappingModule apiCallModule,
            ApiServiceModule serviceModule, MerchantPaymentModule dataUtils, BatchModule batchModule,
            BlockingRunner blockingRunner, NotificationModule notificationModule, P2pModule p2pModule,
            ExchangeModule exchangeModule, StakingModule stakingModule, PusherModule pusherModule,
            ComposeUtils composeUtils, TravelRuleModule deviceCapabilityProvider,
            SharedModule withdrawalModule, UserModule userModule, SharedModule callerModule,
            ServiceClientModule serviceClientModule, PayoutModule payoutModule) {
        this.contextModule = contextModule;
        this.localeModule = localeModule;
        this.blockingRunner = blockingRunner;
        this.dispatcherModule = dispatcherModule;
        this.pusherModule = pusherModule;
        this.sharedModule = sharedModule;
        this.apiModule = apiModule;
        this.withdrawalModule = withdrawalModule;
        this.userModule = userModule;
        this.categoryModule = categoryModule;
        this.serviceClientModule = serviceClientModule;
        this.callerModule = callerModule;
        this.updateModule = updateModule;
        this.awardsModule = awardsModule;
        this.serviceModule = serviceModule;
        this.notificationModule = notificationModule;
        this.apiCallModule = apiCallModule;
        this.coroutineLauncher = coroutineLauncher;
        this.exchangeModule = exchangeModule;
        this.batchModule = batchModule;
        this.assertions = assertions;
        this.hubModule = hubModule;
        this.analyticsModule = analyticsModule;
        this.dataUtils = dataUtils;
        this.p2pModule = p2pModule;
        this.remoteCallModule = remoteCallModule;
        this.stakingModule = stakingModule;
        this.payoutModule = payoutModule;
        this.deviceCapabilityProvider = deviceCapabilityProvider;
        this.composeUtils = composeUtils;

        // DoubleCheck caches the first result under a lock, so later gets from any thread return
        // that object. If the case throws, nothing is cached and the next get tries again.
        this.appMetricaInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.localizationSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.localeDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.dataStoreWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.environmentStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.tokenStoreNameProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.tokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.webViewManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.baseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.jsonFormatProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.proceedInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.networkCallbacksProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        this.appLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.restClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.pusherApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.apiResultHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.cacheFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.deepLinkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        this.pinCodeStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        this.dataStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.featureDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        this.instanceCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        this.coreApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        this.networkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        this.executionOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        this.withdrawalApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        this.withdrawalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        this.activityTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        this.userApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        this.networkApiImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        this.categoryApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        this.serviceClientApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
        this.userApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
        // SingleCheck, used here and for ids 90 and 91, caches without locking. Two threads racing
        // on the first get can each build and receive their own ErrorMapper, and later gets return
        // whichever one was stored.
        this.errorMapperProvider = SingleCheck.provider(new SwitchingProvider<>(this, 38));
        this.localStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        this.apiService2Provider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        this.oAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
        this.featureApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        this.awardsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        this.transferRequestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        this.notificationApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
        this.fetchRetryTaskProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
        this.apiCallServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        this.healthApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
        this.requestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        this.mainScopeRunnerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
        this.stateFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
        this.headerSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
        this.walletApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 55));
        this.balanceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 56));
        this.walletDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
        this.exchangeSocketUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
        this.exchangeRestClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 59));
        this.exchangeSocketApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
        this.exchangeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
        this.exchangeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 57));
        this.httpServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 63));
        this.httpRequestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 62));
        this.apiService6Provider = DoubleCheck.provider(new SwitchingProvider<>(this, 64));
        this.remoteApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 65));
        this.marketApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 67));
        this.networkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 66));
        this.twoFactorApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 69));
        this.twoFactorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 68));
        this.hubPageContentApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 70));
        this.updateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 71));
        this.sheetViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 72));
        this.networkStatusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 73));
        this.authGraphNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 74));
        this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 75));
        this.merchantPaymentApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 76));
        this.dispatcher2Provider = DoubleCheck.provider(new SwitchingProvider<>(this, 77));
        this.exchangeOrderApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 79));
        this.exchangeOrderApi2Provider = DoubleCheck.provider(new SwitchingProvider<>(this, 80));
        this.exchangeOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 78));
        this.p2pBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 83));
        this.p2pRestClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 82));
        this.p2pApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 81));
        this.remoteCallApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 85));
        this.remoteCallRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 84));
        this.stakingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 86));
        this.pusherManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 87));
        this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 88));
        this.walletPayoutApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 89));
        this.eventChannelProvider = SingleCheck.provider(new SwitchingProvider<>(this, 91));
        this.serviceHolder2Provider = SingleCheck.provider(new SwitchingProvider<>(this, 90));
        this.travelRuleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 92));
        this.securityApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 93));
        // Id 94 is assigned last and its case reads no other provider.
        this.tradeWebSocketProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 94));
    }

    /**
     * Every call returns a new CategoryRepository over the cached PayoutTaskApi holder (id 35) and
     * the shared ResponseHandler (id 20).
     */
    public static CategoryRepository createCategoryRepository(AppComponent2 owner) {
        return new CategoryRepository(owner.categoryApiProvider.get(), owner.apiResultHandlerProvider.get());
    }

    /**
     * Nothing is cached on this path. Each call makes a fresh NetworkRepository through
     * createCoreRepository, wraps it in a new CoreRepositoryHolder, and hands that to a new
     * interactor.
     */
    public static CoreInteractor createCoreInteractor(AppComponent2 owner) {
        return new CoreInteractor(new CoreRepositoryHolder(owner.createCoreRepository()));
    }

    public static RemoteDataRepository createRemoteDataRepository(AppComponent2 owner) {
        // Takes the ConvertApi holder from id 64. Its calls therefore go through the main Retrofit
        // and its base URL.
        return new RemoteDataRepository(owner.apiService6Provider.get(), new ResponseHandler());
    }

    public static ResourceProvider createResourceProvider(AppComponent2 owner) {
        // Gets the Context from the context module. The ResourceProvider is new on every call.
        return new ResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule));
    }

    public static ScopedMapHolder createEnvironmentReader(AppComponent2 owner) {
        // Every call wraps the one cached EnvironmentSource (id 8) in a new ScopedMapHolder. Ids
        // 7, 11, 60 and 83 each make their own reader here and pass it to
        // BlockingRunner.runBlocking.
        return new ScopedMapHolder(owner.environmentStoreProvider.get());
    }

    public static RequestExecutor createRequestExecutor(AppComponent2 owner) {
        // The cache (id 26) and options (id 31) are component-wide, but DispatcherFactory.create
        // runs on every call, so each executor gets whatever dispatcher the factory returns at
        // that moment. Ids 30, 45, 46, 49 and 62 each build their own executor through this
        // method.
        return new RequestExecutor(owner.instanceCacheProvider.get(), DispatcherFactory.create(owner.dispatcherModule),
                owner.executionOptionsProvider.get());
    }

    public static TransferRequestInteractor createTransferRequestInteractor(AppComponent2 owner) {
        // The cast is checked only at run time. The TransferRequestUseCase from id 45 must
        // implement TransferRequests, or this throws ClassCastException.
        return new TransferRequestInteractor((TransferRequests) owner.transferRequestUseCaseProvider.get());
    }

    public static RequestInteractor createRequestInteractor(AppComponent2 owner) {
        // Same pattern as createTransferRequestInteractor: the RequestUseCase from id 49 must be a
        // RequestSource, or this throws ClassCastException.
        return new RequestInteractor((RequestSource) owner.requestUseCaseProvider.get());
    }

    public static FetchRetryInteractor createFetchRetryInteractor(AppComponent2 owner) {
        // Same pattern again: the FetchRetryTask from id 46 must be a RetryTask for the cast to
        // succeed.
        return new FetchRetryInteractor((RetryTask) owner.fetchRetryTaskProvider.get());
    }

    public static WithdrawalInteractor createWithdrawalInteractor(AppComponent2 owner) {
        // The cast requires the WithdrawalRepositoryImpl from id 30 to be a PayoutRepository,
        // which WithdrawalRepositoryImpl implements.
        return new WithdrawalInteractor((PayoutRepository) owner.withdrawalRepositoryProvider.get());
    }

    public static SessionManager createSessionManager(AppComponent2 owner) {
        // Mixes shared and fresh parts. The pin-code repository, data store wrapper, instance
        // cache and token repository are the component's single instances. The FeatureFlags and
        // the NetworkRepository from createCoreRepository are new for each SessionManager.
        return new SessionManager(owner.dataStoreRepositoryProvider.get(), owner.dataStoreWrapperProvider.get(),
                new FeatureFlags(owner.featureDataStoreProvider.get()), owner.instanceCacheProvider.get(),
                owner.createCoreRepository(), owner.tokenRepositoryProvider.get());
    }

    public static ApiCallRepository createApiCallRepository(AppComponent2 owner) {
        // A new ApiCallRepository over the ApiCallService holder (id 48) and the shared handler
        // (id 20).
        return new ApiCallRepository(owner.apiCallServiceProvider.get(), owner.apiResultHandlerProvider.get());
    }

    public static MerchantBrandingRepository createApiRepository2(AppComponent2 owner) {
        // Builds a MerchantBrandingRepository. It takes the ApiService holder (id 44), the shared
        // handler, and the same CacheFileManager (id 21) that every PushRepository also receives.
        return new MerchantBrandingRepository(owner.apiServiceProvider.get(), owner.apiResultHandlerProvider.get(),
                owner.cacheFileManagerProvider.get());
    }

    public static ServiceCaller createMerchantPaymentsRepository(AppComponent2 owner) {
        // A new ServiceCaller per call, over the MerchantPaymentApi holder (id 76). It takes the
        // shared handler and the one LoadStateHolder from id 77.
        return new ServiceCaller(owner.merchantPaymentApiProvider.get(),
                owner.apiResultHandlerProvider.get(), owner.dispatcher2Provider.get());
    }

    public static ApiRequestExecutor createNotificationRepository(AppComponent2 owner) {
        // Wraps the NotificationApi holder of id 47, the same holder FetchRetryTask (id 46) uses.
        return new ApiRequestExecutor(owner.notificationApiProvider.get(), new ResponseHandler());
    }

    public static NetworkRequester createOAuthRepository(AppComponent2 owner) {
        // A new NetworkRequester over the OAuthApi holder (id 41) and the shared handler.
        return new NetworkRequester(owner.oAuthApiProvider.get(), owner.apiResultHandlerProvider.get());
    }

    public static ApiClient createStakingRepository(AppComponent2 owner) {
        // A new ApiClient over the StakingApi holder (id 86) and the shared handler.
        return new ApiClient(owner.stakingApiProvider.get(), owner.apiResultHandlerProvider.get());
    }

    public static StateRepository createStateRepository(AppComponent2 owner) {
        // A new StateRepository per call, all of them over the one cached StateFactory (id 52).
        return new StateRepository(owner.stateFactoryProvider.get());
    }

    public static SecurityRepository createSecurityRepository(AppComponent2 owner) {
        // Pairs the SecurityApi holder from id 93 with its own new ResponseHandler instead of id
        // 20's.
        return new SecurityRepository(owner.securityApiProvider.get(), new ResponseHandler());
    }

    public static ConvertRemoteSource createTravelRuleRepository(AppComponent2 owner) {
        // Builds a ConvertRemoteSource over the TravelRuleApi holder (id 92), with its own new
        // ResponseHandler.
        return new ConvertRemoteSource(owner.travelRuleApiProvider.get(), new ResponseHandler());
    }

    public static UserSettingsRepositoryImpl createUserSettingsRepository(AppComponent2 owner) {
        // The four helper objects built inline are new for each repository, and their numeric
        // arguments are passed exactly as written. The UserApiService holder (id 37), ErrorMapper
        // (id 38), LocalStore (id 39) and handler (id 20) are shared with every other repository
        // built here.
        return new UserSettingsRepositoryImpl(
                owner.userApiServiceProvider.get(),
                new ResponseMapper(11),
                new SettingsMapper(),
                new ServiceLogger(10),
                new AppDispatchers(5),
                owner.errorMapperProvider.get(),
                owner.localStoreProvider.get(),
                owner.apiResultHandlerProvider.get()
        );
    }

    public static ChannelCollector createChannelCollector(AppComponent2 owner) {
        // Besides the channelCollector field initializer, nothing calls this method. It receives
        // the Application itself rather than a plain Context, and its scope is created here and
        // handed to no other binding.
        return new CaptchaRepositoryRecaptchaImpl(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(owner.contextModule),
                CoroutineScopeKt.CoroutineScope(DispatcherFactory.create(owner.dispatcherModule)));
    }

    /**
     * The user repository of the settings and status use cases is the user settings repository.
     */
    public static TransferRepository createUserRepository(AppComponent2 owner) {
        // Returns a new UserSettingsRepositoryImpl on each call, so a caller of
        // createUserRepository and a caller of createUserSettingsRepository never share an
        // instance.
        return createUserSettingsRepository(owner);
    }

    /** Transfers between the user's own wallets, over the withdrawal side's PayoutApi; a new one on every call. */
    public static TransferRepositoryImpl createTransactionsRepository(AppComponent2 owner) {
        return new TransferRepositoryImpl(owner.withdrawalApiProvider.get(), owner.apiResultHandlerProvider.get());
    }

    public static ApiCaller createApiCaller(AppComponent2 owner) {
        // A new ApiCaller over the WalletApi holder (id 40) and the shared handler.
        return new ApiCaller(owner.apiService2Provider.get(), owner.apiResultHandlerProvider.get());
    }

    public static ServiceClient createServiceClient(AppComponent2 owner) {
        // A new ServiceClient over the WhitelistApi holder (id 36) and the shared handler.
        return new ServiceClient(owner.serviceClientApiProvider.get(), owner.apiResultHandlerProvider.get());
    }

    public static CoroutineApiClient createCoroutineApiClient(AppComponent2 owner) {
        // Combines the WalletPayoutApi holder (id 89) and the SingleCheck-cached
        // EventChannelHolder (id 90) with two new helpers, one of which is its own
        // ResponseHandler.
        return new CoroutineApiClient(owner.walletPayoutApiProvider.get(), owner.serviceHolder2Provider.get(),
                new WalletPayoutDependency(), new ResponseHandler());
    }

    public final NetworkRepository createCoreRepository() {
        // Only createCoreInteractor and createSessionManager call this. Each call builds a new
        // NetworkRepository over the cached AuthApi holder (id 27) and the shared handler.
        return new NetworkRepository(coreApiProvider.get(), apiResultHandlerProvider.get());
    }

    /** The equivalent currencies the server offers; a new one on every call. */
    public final CurrencyRepository createCurrencyRepository() {
        return new CurrencyRepository(userApiProvider.get(), apiResultHandlerProvider.get());
    }

    public final FeatureRepository createFeatureRepository() {
        // A new FeatureRepository over the FeatureApi holder (id 42) and the shared handler.
        return new FeatureRepository(featureApiProvider.get(), apiResultHandlerProvider.get());
    }

    public final ApiRepository createApiRepository() {
        // Combines two holders, MerchantApi (id 65) and HttpService (id 63), with a new
        // RequestFactory. Both holders are created from the main Retrofit.
        return new ApiRepository(remoteApiServiceProvider.get(), httpServiceProvider.get(), new RequestFactory(),
                apiResultHandlerProvider.get());
    }

    public final SessionExpiryHandler createSessionExpiryHandler() {
        // Its one caller is id 12, so the AuthInterceptor gets a handler of its own. That handler
        // wraps the same cached TokenRepository that every other token user receives.
        return new SessionExpiryHandler(tokenRepositoryProvider.get());
    }

    public final PushRepository createPusherRepository() {
        // Both inject and id 87 call this, so each gets a separate PushRepository. The
        // cacheFileManagerProvider value is passed as a FileStore, so CacheFileManager must be a
        // FileStore or the assignment below throws.
        ValueWithStatus<PusherApi> holder = pusherApiProvider.get();
        ResponseHandler handler = apiResultHandlerProvider.get();
        FileStore fileStore = cacheFileManagerProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        return new PushRepository(holder, handler, fileStore, context);
    }

    /**
     * Builds the component with a new instance of each module; the context module holds the
     * application context.
     */
    public static AppComponent2 create(Context context) {
        // Arguments must stay in constructor order. Because CoroutineModule, PusherModule and
        // SharedModule appear more than once, swapping two of them still compiles but changes
        // which module guards which API. For example, the first argument becomes apiModule and the
        // ninth becomes dispatcherModule, the one DispatcherFactory reads. BlockingRunner.INSTANCE
        // is the only argument not built here.
        return new AppComponent2(new CoroutineModule(), new ApplicationContextModule(context), new SharedModule(), new AwardsModule(),
                new PusherModule(), new UpdateModule(), new ConvertModule(), new AppScopeModule(), new CoroutineModule(),
                new RemoteCallModule(), new AnalyticsModule(), new HubModule(), new LocaleModule(), new MappingModule(),
                new ApiServiceModule(), new MerchantPaymentModule(), new BatchModule(), BlockingRunner.INSTANCE,
                new NotificationModule(), new P2pModule(), new ExchangeModule(), new StakingModule(), new PusherModule(),
                new ComposeUtils(), new TravelRuleModule(), new SharedModule(), new UserModule(), new SharedModule(),
                new ServiceClientModule(), new PayoutModule());
    }

    @Override
    public final BaseModule newViewModelComponent(ModuleArgs args) {
        // Every call makes a new ServiceModule, bound to this component and the given args.
        return new ServiceModule(component, args);
    }

    @Override
    public final IndexedFactory newComponentHandle() {
        // Every call makes a new IndexedFactory, bound to this component with the index passed as
        // written.
        return new IndexedFactory(component, 1);
    }

    @Override
    public final ChildComponentBuilder newChildBuilder() {
        // Every call makes a new builder bound to this component.
        return new ChildComponentBuilder(component);
    }

    /**
     * A process-wide field shared by every AppComponent2 in the process. It stays null until the
     * first web view manager is built.
     */
    private static CoroutineDispatcher cookieWrites;

    /**
     * One web-view cookie write at a time in the whole process: the manager starts a write per
     * emission, every component built in one process has its own manager, and the test host's
     * cookie manager is not thread-safe.
     */
    private static synchronized CoroutineDispatcher cookieWrites(CoroutineDispatcher pool) {
        // The first pool passed wins. A later call, even from another component with another
        // dispatcher, gets the single-lane view over that first pool. limitedParallelism makes a
        // view of the pool that runs at most one task at a time, without new threads.
        if (cookieWrites == null) cookieWrites = pool.limitedParallelism(1, null);
        return cookieWrites;
    }

    @Override
    public final void inject(BelvirelApplication application) {
        // Each field is assembled here; appInitializer gets its own PushRepository, so calling
        // inject again replaces it with a new chain. The web view manager is the component's one.
        application.appInitializer = new AppInitializer(new PusherConnector(createPusherRepository()), webViewManagerProvider.get());
        // WorkManager asks this factory for SendMessageWorker, whose use case it cannot pass.
        application.workerFactory = new AppWorkerFactory(Collections.singletonMap(SendMessageWorker.class.getName(),
                (context, parameters) -> new SendMessageWorker(context, parameters,
                        new SendSupportMessageUseCase(createPusherRepository()))));
        // The CrashReporter is built new on each inject and takes nothing from the graph.
        application.crashReporter = new CrashReporter();
    }

    @Override
    public final void inject(MainActivity activity) {
        // Both values are DoubleCheck-cached, so every injected MainActivity receives the same
        // DeepLinkHandler and AppLifecycleObserver.
        activity.deepLinkHandler = deepLinkHandlerProvider.get();
        // This is the same observer NetworkMonitorImpl (id 17) receives, so the activity and the
        // monitor hold one lifecycle object.
        activity.lifecycleObserver = appLifecycleObserverProvider.get();
    }

    @Override
    public final void inject(PushNotificationService service) {
        // Each injection gets a new scope on the dispatcher DispatcherFactory returns at that
        // moment, and no other binding holds that scope.
        service.parentScope = CoroutineScopeKt.CoroutineScope(DispatcherFactory.create(dispatcherModule));
        // The device key goes to the server through NetworkApiImpl; the messaging token is kept in
        // the settings store.
        service.deviceKeyRefresher = new DeviceKeyRefresher(networkApiImplProvider.get(),
                new TokenStorage(tokenRepositoryProvider.get()), dataStoreWrapperProvider.get());
    }

    // Creates the binding selected by its id each time it is requested.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * A back-reference used only inside get, so sibling providers and modules are read when
         * the object is built, not when this provider is made.
         */
        public final AppComponent2 component;
        /**
         * Selects the case in get. The constructor gives each id from 0 to 94 to exactly one
         * provider.
         */
        public final int id;

        /**
         * Only stores its arguments; nothing is resolved until get.
         */
        public SwitchingProvider(AppComponent2 component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Builds a new object on every call, and caching comes only from the wrapper around
            // this provider. The (T) casts are unchecked and erased, so a type mismatch shows up
            // as ClassCastException where the caller uses the result, not inside this switch.
            switch (id) {
                case 0:
                    {
                        // provideApplication returns the Application held by the context module,
                        // not just a Context.
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextModule);
                        return (T) new AppMetricaInitializer(application);
                    }
                case 1:
                    {
                        UserPreferencesStore dataStore = component.dataStoreWrapperProvider.get();
                        // Both are cached: the same DataStoreWrapper (id 2) and TokenRepository
                        // (id 5) that LanguageInterceptor and AuthInterceptor in id 12 use.
                        TokenProvider tokenProvider = component.tokenRepositoryProvider.get();
                        // The dispatcher comes straight from DispatcherFactory, not from a
                        // provider. Its cookie writes go one at a time (cookieWrites).
                        CoroutineDispatcher dispatcher = DispatcherFactory.create(component.dispatcherModule);
                        return (T) new WebViewManagerImpl(dataStore, tokenProvider, cookieWrites(dispatcher));
                    }
                case 2:
                    {
                        LocaleDataStore localeDataStore = component.localeDataStoreProvider.get();
                        // This DataStoreWrapper over id 3 is the UserPreferencesStore read by
                        // WebViewManagerImpl (id 1) and by LanguageInterceptor in id 12.
                        return (T) new DataStoreWrapper(localeDataStore);
                    }
                case 3:
                    {
                        Object companion = LocaleDataStore.Companion;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // This assignment is where LocaleSettings.DEFAULT from id 4 must prove to
                        // be a LocalizationSettings; a mismatch throws ClassCastException here.
                        LocalizationSettings settings = component.localizationSettingsProvider.get();
                        // The store gets the module's Context plus the one settings object from id
                        // 4.
                        return (T) new LocaleDataStore(context, settings);
                    }
                case 4:
                    {
                        // localeModule is only null-checked. The value is the shared
                        // LocaleSettings.DEFAULT, so every get of id 4 returns the same object.
                        component.localeModule.getClass();
                        LocaleSettings settings = LocaleSettings.DEFAULT;
                        Preconditions.checkNotNullFromProvides(settings);
                        return (T) settings;
                    }
                case 5:
                    {
                        TokenStore tokenStore = component.tokenStoreProvider.get();
                        // Wraps the one TokenStore from id 6. Because id 5 is cached, the OkHttp
                        // interceptors, HeaderSource, the web view manager, SessionManager and
                        // DeviceKeyRefresher all reach this same repository.
                        return (T) new TokenRepository(tokenStore);
                    }
                case 6:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // The store name comes from id 7, so the file TokenStore opens depends on
                        // the environment seen the first time id 7 is read.
                        String name = component.tokenStoreNameProvider.get();
                        return (T) new TokenStore(context, name);
                    }
                case 7:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        // The reader is new, but it wraps the cached EnvironmentSource of id 8.
                        ScopedMapHolder reader = AppComponent2.createEnvironmentReader(owner);
                        runner.getClass();
                        // For example, if runBlocking returns true, TokenStore opens
                        // "auth_tokens_stage"; otherwise it opens "auth_tokens". Since id 7 is
                        // cached, later changes to the stored environment do not switch the store
                        // within this component.
                        return BlockingRunner.runBlocking(reader) ? (T) "auth_tokens_stage" : (T) "auth_tokens";
                    }
                case 8:
                    {
                        Object companion = EnvironmentSource.Companion;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // EnvironmentSource reads through the module's Context, and the Companion
                        // read above is not passed on.
                        return (T) new EnvironmentSource(context);
                    }
                case 9:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.pusherModule.getClass();
                        // create returns an implementation of PusherApi whose calls go through the
                        // main Retrofit, and so through the id 11 base URL and the id 12 client.
                        PusherApi api = restClient.create(PusherApi.class);
                        Json json = component.jsonFormatProvider.get();
                        // Pairs the API with the shared Json. Every API case below repeats this
                        // shape, changing only the interface, the module that is null-checked and,
                        // for ids 58, 67 and 81, the Retrofit instance.
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 10:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        String baseUrl = owner.baseUrlProvider.get();
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Json json = component.jsonFormatProvider.get();
                        runner.getClass();
                        // The main Retrofit has a base URL, one JSON converter factory for
                        // "application/json" backed by the shared Json, and the id 12 client
                        // as its call factory. Ids 59 and 82 repeat exactly these steps with other
                        // base URLs, so keep the three cases in step.
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(baseUrl);
                        // MediaType.get throws IllegalArgumentException for a malformed string.
                        // This constant is fixed, so the converter is built the same way in ids 59
                        // and 82.
                        MediaType type = MediaType.get("application/json");
                        builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, type));
                        // callFactory makes Retrofit send calls through this exact OkHttpClient
                        // rather than one it builds itself.
                        builder.callFactory(client);
                        return (T) builder.build();
                    }
                case 11:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        // System.getProperty returns the "belvirel.server" JVM property whenever
                        // it is set, whatever the environment. Only when the property is unset
                        // does the stage or production default apply.
                        ScopedMapHolder reader = AppComponent2.createEnvironmentReader(owner);
                        // Id 11 is cached, so the URL chosen on the first get stays for the whole
                        // component, as do the Retrofit of id 10 and every interface made from it.
                        runner.getClass();
                        // Ids 7, 11 and 83 each build their own ScopedMapHolder and evaluate it
                        // separately. The token store name, the main base URL and the P2P base URL
                        // agree only if the stored environment is the same each time one of them
                        // is requested.
                        return BlockingRunner.runBlocking(reader) ? (T) System.getProperty("belvirel.server", "https://api-app.stage.example") : (T) System.getProperty("belvirel.server", "https://api-app.example/");
                    }
                case 12:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        // This OkHttpClient is also the call factory for the exchange Retrofit
                        // (id 59) and the P2P Retrofit (id 82). Every interceptor and timeout
                        // set in this case also applies to their calls.
                        UserPreferencesStore dataStore = owner.dataStoreWrapperProvider.get();
                        // The four gets on tokenRepositoryProvider in this case all return the
                        // same cached TokenRepository. The wrappers built around it are separate
                        // objects.
                        TokenProvider tokenProvider = owner.tokenRepositoryProvider.get();
                        AuthHeaderProvider headerProvider = new AuthHeaderProvider(tokenProvider);
                        // LanguageInterceptor gets its own AuthHeaderProvider, separate from the
                        // one AuthInterceptor receives below.
                        LanguageInterceptor languageInterceptor = new LanguageInterceptor(dataStore, headerProvider);
                        AppComponent2 current = component;
                        // AuthInterceptor is given the main base URL from id 11, even though this
                        // client also carries calls for the exchange and P2P Retrofit instances.
                        String baseUrl = current.baseUrlProvider.get();
                        TokenProvider handleTokens = current.tokenRepositoryProvider.get();
                        TokenStorage tokenHandle = new TokenStorage(handleTokens);
                        TokenProvider headerTokens = current.tokenRepositoryProvider.get();
                        AuthHeaderProvider authHeaderProvider = new AuthHeaderProvider(headerTokens);
                        TokenProvider refreshTokens = current.tokenRepositoryProvider.get();
                        TokenRefresher tokenRefresher = new TokenRefresher(refreshTokens);
                        SessionExpiryHandler expiryHandler = current.createSessionExpiryHandler();
                        AuthInterceptor authInterceptor = new AuthInterceptor(baseUrl, tokenHandle, authHeaderProvider,
                                tokenRefresher, expiryHandler);
                        Json json = component.jsonFormatProvider.get();
                        // ErrorInterceptor parses with the same Json that the Retrofit converters
                        // and NetworkLogger use.
                        ErrorInterceptor errorInterceptor = new ErrorInterceptor(json);
                        ProceedInterceptor proceedInterceptor = component.proceedInterceptorProvider.get();
                        HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                        NetworkMonitor networkMonitor = component.networkMonitorProvider.get();
                        // ConnectivityInterceptor reads the one cached NetworkMonitorImpl, the
                        // same monitor VisibilityTracker (id 73) wraps.
                        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(networkMonitor);
                        runner.getClass();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        // The call and connect timeouts both take 30 seconds. If one changes, check
                        // whether the other should change with it.
                        builder.callTimeout(30L, unit);
                        builder.connectTimeout(30L, unit);
                        // interceptors() returns the builder's live list of application
                        // interceptors, so adding to it configures the client. OkHttp runs them in
                        // list order on the way out and in reverse on the way back. A request
                        // therefore passes language, auth, error, proceed, logging and then
                        // connectivity before the network.
                        List<Interceptor> interceptors = builder.interceptors();
                        interceptors.add(languageInterceptor);
                        interceptors.add(authInterceptor);
                        interceptors.add(errorInterceptor);
                        interceptors.add(proceedInterceptor);
                        // Logging sits after the language, auth, error and proceed interceptors,
                        // so at BODY level it records the request as those four left it.
                        interceptors.add(loggingInterceptor);
                        interceptors.add(connectivityInterceptor);
                        // build copies the builder's settings, so later changes to this builder
                        // would not reach the returned client.
                        return (T) builder.build();
                    }
                case 13:
                    {
                        component.blockingRunner.getClass();
                        // This returns the static JsonDefaults.json itself. Every ValueWithStatus,
                        // Retrofit converter, ErrorInterceptor and NetworkLogger built here uses
                        // that one object.
                        Json json = JsonDefaults.json;
                        Preconditions.checkNotNullFromProvides(json);
                        return (T) json;
                    }
                case 14:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        // The Context is fetched and not used, and ProceedInterceptor takes no
                        // arguments.
                        ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule);
                        runner.getClass();
                        return (T) new ProceedInterceptor();
                    }
                case 15:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        HttpLoggingInterceptor.Logger logger = owner.loggerProvider.get();
                        // The application info comes from the module's Context, so the debuggable
                        // flag describes this installed package.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule);
                        // FLAG_DEBUGGABLE comes from the installed app's manifest. The level is
                        // therefore BODY (headers and bodies) for debuggable builds and NONE for
                        // all others. With NONE, the logger from id 16 receives no
                        // request output.
                        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                        runner.getClass();
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
                        interceptor.level(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                        return (T) interceptor;
                    }
                case 16:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        Json json = owner.jsonFormatProvider.get();
                        runner.getClass();
                        // NetworkLogger formats with the shared Json, and it is the logger that id
                        // 15's HttpLoggingInterceptor writes to.
                        return (T) new NetworkLogger(json);
                    }
                case 17:
                    {
                        // DispatcherFactory.create is called twice in this case, once for the
                        // monitor's dispatcher and once for its scope. Whether the two are the
                        // same object is up to the factory.
                        CoroutineDispatcher dispatcher = DispatcherFactory.create(component.dispatcherModule);
                        NetworkCallbacks callbacks = component.networkCallbacksProvider.get();
                        AppLifecycle observer = component.appLifecycleObserverProvider.get();
                        CoroutineDispatcher scopeDispatcher = DispatcherFactory.create(component.dispatcherModule);
                        // The scope is created here for this monitor only. Because id 17 is
                        // cached, the component has exactly one such scope.
                        CoroutineScope scopeProvider = CoroutineScopeKt.CoroutineScope(scopeDispatcher);
                        return (T) new NetworkMonitorImpl(dispatcher, callbacks, observer, scopeProvider);
                    }
                case 18:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // NetworkCallbacksImpl is given the module's Context and is cached, so one
                        // callback object serves the whole component.
                        return (T) new NetworkCallbacksImpl(context);
                    }
                case 19:
                    // Takes nothing from the graph. There is one instance per component, shared by
                    // MainActivity and NetworkMonitorImpl.
                    return (T) new AppLifecycleObserver();
                case 20:
                    {
                        BlockingRunner runner = component.blockingRunner;
                        // This provider hands out one shared ResponseHandler.
                        // Several create methods, such as createRemoteDataRepository and
                        // createNotificationRepository, build their own new ResponseHandler
                        // instead of taking this one.
                        ResponseHandler handler = new ResponseHandler();
                        runner.getClass();
                        return (T) handler;
                    }
                case 21:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        CoroutineDispatcher dispatcher = DispatcherFactory.create(component.dispatcherModule);
                        // This CacheFileManager is the FileStore that every PushRepository gets,
                        // and MerchantBrandingRepository uses it too.
                        return (T) new CacheFileManager(context, dispatcher);
                    }
                case 22:
                    return (T) new DeepLinkHandler();
                case 23:
                    {
                        UserPinCodeStorage storage = component.pinCodeStorageProvider.get();
                        // The repository and its storage (id 24) are each cached, so every
                        // SessionManager works with one pin-code store.
                        return (T) new PinCodeRepositoryImpl(storage);
                    }
                case 24:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        return (T) new UserPinCodeStorage(context);
                    }
                case 25:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // One data store per component. Each SessionManager wraps it in a new
                        // FeatureFlags.
                        return (T) new FeatureEnablingDataStore(context);
                    }
                case 26:
                    return (T) new ConcurrentInstanceCache();
                case 27:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.sharedModule.getClass();
                        AuthApi api = restClient.create(AuthApi.class);
                        Json json = component.jsonFormatProvider.get();
                        // The AuthApi holder that every NetworkRepository from
                        // createCoreRepository reads.
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 28:
                    {
                        ValueWithStatus<UserApi> holder = component.userApiProvider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // NetworkApiImpl takes the UserApi holder (id 34), not the NetworkApi
                        // holder of id 29. This cached instance is the one
                        // PushNotificationService's DeviceKeyRefresher receives.
                        return (T) new NetworkApiImpl(holder, handler);
                    }
                case 29:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.apiModule.getClass();
                        NetworkApi api = restClient.create(NetworkApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 30:
                    {
                        RequestExecutor executor = AppComponent2.createRequestExecutor(component);
                        // The same cached PayoutApi holder that TransferRequestUseCase (id 45) and
                        // every TransferRepositoryImpl receive.
                        ValueWithStatus<PayoutApi> holder = component.withdrawalApiProvider.get();
                        // AppUtils is built fresh with the number as shown, per repository
                        // instance.
                        AppUtils migrator = new AppUtils(13);
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        return (T) new WithdrawalRepositoryImpl(executor, holder, migrator, handler);
                    }
                case 31:
                    // One ExecutionOptions per component, passed to every RequestExecutor.
                    return (T) new ExecutionOptions();
                case 32:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.withdrawalModule.getClass();
                        PayoutApi api = restClient.create(PayoutApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 33:
                    {
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextModule);
                        // ActivityTracker receives the Application and is built once per
                        // component.
                        return (T) new ActivityTracker(application);
                    }
                case 34:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.userModule.getClass();
                        UserApi api = restClient.create(UserApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 35:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.categoryModule.getClass();
                        PayoutTaskApi api = restClient.create(PayoutTaskApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 36:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.serviceClientModule.getClass();
                        WhitelistApi api = restClient.create(WhitelistApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 37:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.userModule.getClass();
                        UserApiService api = restClient.create(UserApiService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 38:
                    return (T) new ErrorMapper();
                case 39:
                    // One LocalStore per component, shared by every UserSettingsRepositoryImpl.
                    return (T) new LocalStore();
                case 40:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.callerModule.getClass();
                        WalletApi api = restClient.create(WalletApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 41:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.sharedModule.getClass();
                        OAuthApi api = restClient.create(OAuthApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 42:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.updateModule.getClass();
                        FeatureApi api = restClient.create(FeatureApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 43:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.awardsModule.getClass();
                        AwardsService api = restClient.create(AwardsService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 44:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.serviceModule.getClass();
                        ApiService api = restClient.create(ApiService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 45:
                    {
                        RequestExecutor executor = AppComponent2.createRequestExecutor(component);
                        ValueWithStatus<PayoutApi> holder = component.withdrawalApiProvider.get();
                        // Shares the PayoutApi holder with id 30 but gets its own RequestExecutor,
                        // because createRequestExecutor builds a new executor on each call.
                        return (T) new TransferRequestUseCase(executor, holder);
                    }
                case 46:
                    {
                        RequestExecutor executor = AppComponent2.createRequestExecutor(component);
                        ValueWithStatus<NotificationApi> holder = component.notificationApiProvider.get();
                        // Uses the NotificationApi holder of id 47, which is also passed on by
                        // createNotificationRepository.
                        return (T) new FetchRetryTask(executor, holder);
                    }
                case 47:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.notificationModule.getClass();
                        NotificationApi api = restClient.create(NotificationApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 48:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.apiCallModule.getClass();
                        ApiCallService api = restClient.create(ApiCallService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 49:
                    {
                        RequestExecutor executor = AppComponent2.createRequestExecutor(component);
                        ValueWithStatus<HealthApi> holder = component.healthApiProvider.get();
                        // Shares the HealthApi holder of id 50 with ConfigurationRepositoryImpl
                        // (id 71).
                        return (T) new RequestUseCase(executor, holder);
                    }
                case 50:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.updateModule.getClass();
                        HealthApi api = restClient.create(HealthApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 51:
                    {
                        // The dispatcher is obtained before coroutineLauncher is null-checked, so
                        // a null module fails only after DispatcherFactory.create has run.
                        CoroutineDispatcher dispatcher = DispatcherFactory.create(component.dispatcherModule);
                        component.coroutineLauncher.getClass();
                        // DefaultScopedStateHolder and SheetViewModel (id 72) both receive the same
                        // StateHolderOptions.INSTANCE object rather than a presenter of their own.
                        StateHolderOptions scope = StateHolderOptions.INSTANCE;
                        return (T) new DefaultScopedStateHolder(dispatcher, scope);
                    }
                case 52:
                    return (T) new StateFactory();
                case 53:
                    {
                        TokenProvider tokenProvider = component.tokenRepositoryProvider.get();
                        AuthHeaderProvider headerProvider = new AuthHeaderProvider(tokenProvider);
                        // HeaderSource gets its own AuthHeaderProvider around the shared
                        // TokenRepository.
                        return (T) new HeaderSource(headerProvider);
                    }
                case 54:
                    {
                        ValueWithStatus<TradeService> walletHolder = component.walletApiProvider.get();
                        ValueWithStatus<FallbackService> balanceHolder = component.balanceApiProvider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // The WalletDataSource binding is a RemoteCallExecutor that combines the
                        // TradeService (id 55) and FallbackService (id 56) holders, both created
                        // from the main Retrofit.
                        return (T) new RemoteCallExecutor(walletHolder, balanceHolder, handler);
                    }
                case 55:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.exchangeModule.getClass();
                        TradeService api = restClient.create(TradeService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 56:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.exchangeModule.getClass();
                        FallbackService api = restClient.create(FallbackService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 57:
                    {
                        ValueWithStatus<ExchangeSocketApi> socketHolder = component.exchangeSocketApiProvider.get();
                        ValueWithStatus<ExchangeApi> exchangeHolder = component.exchangeApiProvider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // The ExchangeDataSource binding. It puts the socket holder (id 58) and
                        // the REST holder (id 61) under one shared handler.
                        return (T) new ExchangeRepository(socketHolder, exchangeHolder, handler);
                    }
                case 58:
                    {
                        AppComponent2 owner = component;
                        // ExchangeSocketApi (this case) and MarketApi (id 67) are the only
                        // interfaces created from exchangeRestClientProvider, whose base URL comes
                        // from id 60. ExchangeApi (id 61), TradeService, FallbackService and both order
                        // APIs are created from the main restClientProvider, even though they also
                        // check exchangeModule. The Retrofit an interface is created from
                        // decides which base URL its calls use.
                        Retrofit restClient = owner.exchangeRestClientProvider.get();
                        owner.exchangeModule.getClass();
                        ExchangeSocketApi api = restClient.create(ExchangeSocketApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 59:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        // Id 60's string becomes this Retrofit's base URL, so it must parse as an
                        // http or https URL, or baseUrl throws IllegalArgumentException.
                        String baseUrl = owner.exchangeSocketUrlProvider.get();
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Json json = component.jsonFormatProvider.get();
                        runner.getClass();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(baseUrl);
                        MediaType type = MediaType.get("application/json");
                        builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, type));
                        builder.callFactory(client);
                        return (T) builder.build();
                    }
                case 60:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        ScopedMapHolder reader = AppComponent2.createEnvironmentReader(owner);
                        runner.getClass();
                        // The reader is evaluated but its result is not used. For any stored
                        // environment, the value is the "belvirel.server.exchange" property or,
                        // when that is unset, its single default.
                        BlockingRunner.runBlocking(reader);
                        return (T) System.getProperty("belvirel.server.exchange", "https://exchange-ws.example/");
                    }
                case 61:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.exchangeModule.getClass();
                        ExchangeApi api = restClient.create(ExchangeApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 62:
                    {
                        RequestExecutor executor = AppComponent2.createRequestExecutor(component);
                        ValueWithStatus<HttpService> holder = component.httpServiceProvider.get();
                        // HttpRequestUseCase and createApiRepository share the HttpService holder
                        // of id 63.
                        return (T) new HttpRequestUseCase(executor, holder);
                    }
                case 63:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        // batchModule is null-checked both here and for MerchantApi in id 65.
                        owner.batchModule.getClass();
                        HttpService api = restClient.create(HttpService.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 64:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        // The ConvertModule field named assertions is only null-checked before
                        // ConvertApi is created.
                        owner.assertions.getClass();
                        ConvertApi api = restClient.create(ConvertApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 65:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.batchModule.getClass();
                        MerchantApi api = restClient.create(MerchantApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 66:
                    {
                        ValueWithStatus<MarketApi> holder = component.marketApiProvider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // The TokenRequestService binding is a NetworkDataSourceImpl over
                        // MarketApi (id 67), so its calls use the exchange Retrofit's base URL.
                        return (T) new NetworkDataSourceImpl(holder, handler);
                    }
                case 67:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.exchangeRestClientProvider.get();
                        owner.exchangeModule.getClass();
                        MarketApi api = restClient.create(MarketApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 68:
                    {
                        ValueWithStatus<TwoFactorApi> holder = component.twoFactorApiProvider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // A cached TwoFactorRepository over the TwoFactorApi holder (id 69) and
                        // the shared handler.
                        return (T) new TwoFactorRepository(holder, handler);
                    }
                case 69:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.apiModule.getClass();
                        TwoFactorApi api = restClient.create(TwoFactorApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 70:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.hubModule.getClass();
                        HubPageContentApi api = restClient.create(HubPageContentApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 71:
                    {
                        AppComponent2 owner = component;
                        UpdateModule module = owner.updateModule;
                        ValueWithStatus<HealthApi> holder = owner.healthApiProvider.get();
                        ResponseHandler handler = owner.apiResultHandlerProvider.get();
                        // The repository is built before updateModule is null-checked. A null
                        // module throws after this object exists but before it is returned, so
                        // DoubleCheck caches nothing.
                        UpdateRepository repository = new ConfigurationRepositoryImpl(holder, handler);
                        module.getClass();
                        return (T) repository;
                    }
                case 72:
                    {
                        component.coroutineLauncher.getClass();
                        // This is the same StateHolderOptions.INSTANCE that id 51 passes to
                        // DefaultScopedStateHolder. coroutineLauncher is only null-checked.
                        StateHolderOptions scope = StateHolderOptions.INSTANCE;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // SheetViewModel is cached for the whole component, so every get returns
                        // one instance built with the module's Context.
                        return (T) new SheetViewModel(scope, context);
                    }
                case 73:
                    {
                        NetworkMonitor networkMonitor = component.networkMonitorProvider.get();
                        // VisibilityTracker wraps the same NetworkMonitorImpl as the OkHttp
                        // client's ConnectivityInterceptor.
                        return (T) new VisibilityTracker(networkMonitor);
                    }
                case 74:
                    return (T) new AuthGraphNavigator();
                case 75:
                    {
                        component.analyticsModule.getClass();
                        // Returns the static Analytics.tracker as it stands.
                        // checkNotNullFromProvides throws NullPointerException if it is still null
                        // at the first get, and because nothing is cached after a throw, a later
                        // get reads the field again.
                        AnalyticsTracker tracker = Analytics.tracker;
                        Preconditions.checkNotNullFromProvides(tracker);
                        return (T) tracker;
                    }
                case 76:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.dataUtils.getClass();
                        MerchantPaymentApi api = restClient.create(MerchantPaymentApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 77:
                    // One LoadStateHolder per component, as the createMerchantPaymentsRepository
                    // comment above describes.
                    return (T) new LoadStateHolder();
                case 78:
                    {
                        ValueWithStatus<ExchangeOrderApi> orderHolder = component.exchangeOrderApiProvider.get();
                        ValueWithStatus<ExchangeOrderListApi> orderHolder2 = component.exchangeOrderApi2Provider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // The ExchangeOrderSource binding. Both order holders (ids 79 and 80) are
                        // created from the main Retrofit.
                        return (T) new ExchangeOrderRepository(orderHolder, orderHolder2, handler);
                    }
                case 79:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.exchangeModule.getClass();
                        ExchangeOrderApi api = restClient.create(ExchangeOrderApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 80:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.exchangeModule.getClass();
                        ExchangeOrderListApi api = restClient.create(ExchangeOrderListApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 81:
                    {
                        AppComponent2 owner = component;
                        // P2pApi is the only interface created from the P2P Retrofit of id 82.
                        Retrofit restClient = owner.p2pRestClientProvider.get();
                        owner.p2pModule.getClass();
                        P2pApi api = restClient.create(P2pApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 82:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        String baseUrl = owner.p2pBaseUrlProvider.get();
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Json json = component.jsonFormatProvider.get();
                        runner.getClass();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(baseUrl);
                        MediaType type = MediaType.get("application/json");
                        builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, type));
                        builder.callFactory(client);
                        return (T) builder.build();
                    }
                case 83:
                    {
                        AppComponent2 owner = component;
                        BlockingRunner runner = owner.blockingRunner;
                        ScopedMapHolder reader = AppComponent2.createEnvironmentReader(owner);
                        runner.getClass();
                        // This is the P2P counterpart of id 11. Only id 82 reads it, as that
                        // Retrofit's base URL.
                        return BlockingRunner.runBlocking(reader) ? (T) System.getProperty("belvirel.server.p2p", "https://api-p2p.stage.example") : (T) System.getProperty("belvirel.server.p2p", "https://p2p-api.example/");
                    }
                case 84:
                    {
                        ValueWithStatus<RemoteCallApi> holder = component.remoteCallApiProvider.get();
                        ResponseHandler handler = component.apiResultHandlerProvider.get();
                        // A cached RemoteCallRepository over the RemoteCallApi holder (id 85) and
                        // the shared handler.
                        return (T) new RemoteCallRepository(holder, handler);
                    }
                case 85:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.remoteCallModule.getClass();
                        RemoteCallApi api = restClient.create(RemoteCallApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 86:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.stakingModule.getClass();
                        StakingApi api = restClient.create(StakingApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 87:
                    {
                        // PusherManager gets a PushRepository from createPusherRepository. That
                        // is a different instance from the one inject builds for
                        // pusherInitializer.
                        PushRepository repository = component.createPusherRepository();
                        // PusherManager is cached, so its PushRepository lives as long as the
                        // component does.
                        return (T) new PusherManager(repository);
                    }
                case 88:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                        // DeviceInfo is built once per component from the module's Context.
                        return (T) new DeviceInfo(context);
                    }
                case 89:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        owner.payoutModule.getClass();
                        WalletPayoutApi api = restClient.create(WalletPayoutApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 90:
                    {
                        // EventChannelHolder reads eventChannelProvider (id 91). The constructor
                        // assigns that provider before this one.
                        EventChannel channel = component.eventChannelProvider.get();
                        // With SingleCheck on both ids, the holder keeps whichever EventChannel id
                        // 91 returned to this call. Under a first-use race, that channel may
                        // differ from the one later gets of id 91 return.
                        return (T) new EventChannelHolder(channel);
                    }
                case 91:
                    // A new EventChannel with no dependencies. Other code reaches it through id
                    // 91's SingleCheck cache and the EventChannelHolder of id 90.
                    return (T) new EventChannel();
                case 92:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        // The TravelRuleModule field named deviceCapabilityProvider is only
                        // null-checked before TravelRuleApi is created.
                        owner.deviceCapabilityProvider.getClass();
                        TravelRuleApi api = restClient.create(TravelRuleApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 93:
                    {
                        AppComponent2 owner = component;
                        Retrofit restClient = owner.restClientProvider.get();
                        // composeUtils is the module null-checked before SecurityApi is created.
                        owner.composeUtils.getClass();
                        SecurityApi api = restClient.create(SecurityApi.class);
                        Json json = component.jsonFormatProvider.get();
                        return (T) new ValueWithStatus<>(api, json);
                    }
                case 94:
                    // The trade socket connects as it is built; one socket serves every screen.
                    return (T) new TradeWebSocketClient();
                default:
                    {
                        // Reached only for an id that has no case. Each id the constructor passes,
                        // 0 through 94, has one, so adding a provider means adding its case here
                        // as well.
                        throw new AssertionError(id);
                    }
            }
        }
    }
}
