// Entries of unnamed/ServiceModule.java whose view model is not in the build yet. Not compiled.
// Each entry goes back into ServiceModule, under the same index, when its view model comes into
// the build: its provider field, its constructor line, its builder.put line (raise the
// MapBuilder count by one) and its case in ProviderFactory.get(). The typed DoubleCheck fields and
// the static helpers go back with the first case that reads them. Keys and constructed classes
// are this version's view models; a case whose arguments are still those of the other version
// says so above its return, with the constructor it must meet. Entries whose key matches no view
// model of this version are kept as they were, under their old key.

// ---- Fields (ServiceModule, after the provider fields)
  public final ProviderFactory provider1;

  /**
   * Each field below holds an unwrapped ProviderFactory, so every get() on it runs its index's
   * case again. Every case here builds its result with new, so each lookup returns a fresh object,
   * unlike the DoubleCheck-wrapped fields further down.
   */
  public final ProviderFactory provider2;

  public final ProviderFactory provider3;

  public final ProviderFactory provider8;

  public final ProviderFactory provider16;

  public final ProviderFactory provider20;

  public final ProviderFactory provider23;

  public final ProviderFactory provider25;

  public final ProviderFactory provider27;

  public final ProviderFactory provider38;

  public final ProviderFactory provider41;

  public final ProviderFactory provider44;

  public final ProviderFactory provider49;

  public final ProviderFactory provider52;



  public final ProviderFactory provider63;


  public final ProviderFactory provider67;

  public final ProviderFactory provider68;

  public final ProviderFactory provider70;

  public final ProviderFactory provider72;

  public final ProviderFactory provider74;

  public final ProviderFactory provider76;

  public final ProviderFactory provider81;

  public final ProviderFactory provider86;

  public final ProviderFactory provider88;

  public final ProviderFactory provider89;

  public final ProviderFactory provider91;

  public final ProviderFactory provider92;

  public final ProviderFactory provider96;

  public final ProviderFactory provider99;

  public final ProviderFactory provider100;

  public final ProviderFactory provider103;

  public final ProviderFactory provider108;

  public final ProviderFactory provider123;

  public final ProviderFactory provider124;

  public final ProviderFactory provider125;

  public final ProviderFactory provider127;


  /**
   * These four typed fields hold Dagger DoubleCheck wrappers. A wrapper runs its ProviderFactory's
   * case on the first get() and returns that same instance afterwards, so AddressResolver,
   * NetworkClient, CoinCache and SignInApi are each built at most once per ServiceModule. The type
   * argument must match the class that the index's case constructs, because get() returns its
   * result through an unchecked (T) cast.
   */
  public final Provider<AddressResolver> appInfoProvider;

  public final Provider<NetworkClient> deviceInfoProvider;

  public final Provider<CoinCache> coinCacheProvider;

  public final Provider<SignInApi> signInApiProvider;

// ---- Constructor lines (ServiceModule(AppComponent2, ModuleArgs), in this order)
    this.provider1 = new ProviderFactory<>(component, this, 1);
    /**
     * The third argument is the index whose case get() runs. It picks both the group and the
     * label: index 16 runs in the first group because 16 / 100 is 0, then reaches case 16. An
     * index with no matching case never reaches any of the cases here.
     */
    this.provider2 = new ProviderFactory<>(component, this, 2);
    this.provider3 = new ProviderFactory<>(component, this, 3);
    this.provider8 = new ProviderFactory<>(component, this, 8);
    // Indices 12 and 13 are wrapped by DoubleCheck.provider and assigned before provider11, because case 11 reads
    // these two fields. get() reads owner fields only when it runs, and each consumer here is
    // created after the fields it reads.
    this.appInfoProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 12));
    this.deviceInfoProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 13));
    this.provider16 = new ProviderFactory<>(component, this, 16);
    this.provider20 = new ProviderFactory<>(component, this, 20);
    this.provider23 = new ProviderFactory<>(component, this, 23);
    this.provider25 = new ProviderFactory<>(component, this, 25);
    this.provider27 = new ProviderFactory<>(component, this, 27);
    this.provider38 = new ProviderFactory<>(component, this, 38);
    this.provider41 = new ProviderFactory<>(component, this, 41);
    this.provider44 = new ProviderFactory<>(component, this, 44);
    this.provider49 = new ProviderFactory<>(component, this, 49);
    this.provider52 = new ProviderFactory<>(component, this, 52);
    this.provider63 = new ProviderFactory<>(component, this, 63);
    this.provider67 = new ProviderFactory<>(component, this, 67);
    this.provider68 = new ProviderFactory<>(component, this, 68);
    this.provider70 = new ProviderFactory<>(component, this, 70);
    this.provider72 = new ProviderFactory<>(component, this, 72);
    this.provider74 = new ProviderFactory<>(component, this, 74);
    this.provider76 = new ProviderFactory<>(component, this, 76);
    this.provider81 = new ProviderFactory<>(component, this, 81);
    this.provider86 = new ProviderFactory<>(component, this, 86);
    this.provider88 = new ProviderFactory<>(component, this, 88);
    this.provider89 = new ProviderFactory<>(component, this, 89);
    this.provider91 = new ProviderFactory<>(component, this, 91);
    this.provider92 = new ProviderFactory<>(component, this, 92);
    this.provider96 = new ProviderFactory<>(component, this, 96);
    this.provider99 = new ProviderFactory<>(component, this, 99);
    this.provider100 = new ProviderFactory<>(component, this, 100);
    this.provider103 = new ProviderFactory<>(component, this, 103);
    /**
     * Index 106 is wrapped the same way as 12 and 13, so every reader of coinCacheProvider in this
     * module gets the one CoinCache that case 106 builds.
     */
    this.coinCacheProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 106));
    this.provider108 = new ProviderFactory<>(component, this, 108);
    this.provider123 = new ProviderFactory<>(component, this, 123);
    this.provider124 = new ProviderFactory<>(component, this, 124);
    this.provider125 = new ProviderFactory<>(component, this, 125);
    this.provider127 = new ProviderFactory<>(component, this, 127);
    /**
     * Index 134 follows the same pattern. It falls in the second group because 134 / 100 is 1.
     */
    this.signInApiProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 134));

// ---- buildBindingMap()
    builder.put(g4.class, provider1);
    /**
     * Each put keys a class to the provider that builds it, and the key must be the class that the
     * provider's case constructs. For example, BrandPreviewViewModel.class maps to provider20,
     * whose case 20 returns new BrandPreviewViewModel(). Pairing a key with another provider would
     * hand out an object of a different class under that key.
     */
    builder.put(o5.class, provider2);
    builder.put(ActionViewModel.class, provider3);
    builder.put(CounterpartyViewModel.class, provider8);
    // provider11 builds AuthorizationViewModel, which takes the instances from appInfoProvider and deviceInfoProvider.
    // Those two indices, 12 and 13, have no entry of their own, which is why the list jumps from
    // provider11 to provider14.
    builder.put(Qw.class, provider16);
    builder.put(BrandPreviewViewModel.class, provider20);
    builder.put(ChangeCurrencyPairViewModel.class, provider23);
    builder.put(GV.class, provider25);
    builder.put(t30.class, provider27);
    builder.put(EnvironmentViewModel.class, provider38);
    builder.put(AvailableCountriesViewModel.class, provider41);
    builder.put(aP0.class, provider44);
    builder.put(cd1.class, provider49);
    builder.put(Qd1.class, provider52);
    builder.put(ux1.class, provider63);
    builder.put(StatefulViewModel.class, provider67);
    builder.put(IJ1.class, provider68);
    builder.put(zK1.class, provider70);
    builder.put(gO1.class, provider72);
    builder.put(VerificationViewModel.class, provider74);
    builder.put(wV1.class, provider76);
    builder.put(dY1.class, provider81);
    builder.put(r52.class, provider86);
    builder.put(ba2.class, provider88);
    builder.put(sc2.class, provider89);
    builder.put(ReferralProgramViewModel.class, provider91);
    builder.put(Hf2.class, provider92);
    builder.put(ux2.class, provider96);
    builder.put(KD2.class, provider99);
    builder.put(AE2.class, provider100);
    builder.put(StakingViewModel2.class, provider103);
    builder.put(YH2.class, provider108);
    /**
     * Only the plain provider fields appear as values in this map. The DoubleCheck-wrapped
     * providers for 106 and 134 have no key here and are reached only through their fields.
     */
    builder.put(I33.class, provider123);
    builder.put(B53.class, provider124);
    builder.put(a93.class, provider125);
    builder.put(Ng3.class, provider127);

// ---- ProviderFactory.get(), first group (index / 100 == 0)
            case 1:
              /**
               * Each AppComponent2 create* helper is called at the point of use, so g4's first and
               * third arguments come from two separate calls. Each wrapper also makes its own
               * networkApiImplProvider.get() call.
               */
              return (T) new g4(
                              AppComponent2.createWithdrawalInteractor(component),
                              new RemoteSourceAdapter(owner.component.networkApiImplProvider.get()),
                              AppComponent2.createSecurityManager(component),
                              new LocalCache(owner.component.networkApiImplProvider.get()));
            case 2:
              /**
               * RemoteSourceLoader and CacheLoader each call networkApiImplProvider.get()
               * separately. Whether they receive one shared instance depends on that provider's
               * scope.
               */
              return (T) new o5(
                              new RemoteSourceLoader(owner.component.networkApiImplProvider.get()),
                              new CacheLoader(owner.component.networkApiImplProvider.get()));
            case 3:
              // TransferCache takes two values from the component's providers, read when get()
              // runs for index 3.
              // Arguments still of the other version: ActionViewModel takes (TransferInfoUseCase).
              return (T) new ActionViewModel(new TransferCache(owner.component.withdrawalRepositoryProvider.get(), owner.component.channelCollector.get()));
            case 8:
              /**
               * createServiceClient(component) is called once per wrapper, five times for one
               * CounterpartyViewModel. createStatusUseCase(owner) goes through the module's static
               * helper, which cases 74 and 91 also call.
               */
              return (T) new CounterpartyViewModel(
                              new ItemListLoader(AppComponent2.createServiceClient(component)),
                              new MapperFlowCollector(AppComponent2.createServiceClient(component)),
                              ServiceModule.createStatusUseCase(owner),
                              new PaginateChatAction(AppComponent2.createServiceClient(component)),
                              new SubmitVerificationUseCase(AppComponent2.createServiceClient(component)),
                              new SearchInvoker(AppComponent2.createServiceClient(component)));
            /**
             * Cases 12 and 13 run at most once each per module, because their ProviderFactory
             * instances exist only inside the DoubleCheck wrappers. Each case makes its own
             * createNetworkRepository call.
             */
            case 12:
              return (T) new AddressResolver(AppComponent2.createNetworkRepository(component));
            case 13:
              return (T) new NetworkClient(AppComponent2.createNetworkRepository(component));
            /**
             * The braces give this case its own scope for context. Case 38 declares a variable
             * with the same name, and without braces the two declarations would share the switch
             * block and fail to compile.
             */
            case 16: {
              // The context module's Context is checked for null before it is handed to Qw.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new Qw(context, new MerchantListFetcher(owner.component.createCurrencyRepository()));
            }
            case 20:
              return (T) new BrandPreviewViewModel();
            case 23:
              return (T) new ChangeCurrencyPairViewModel(
                              ServiceModule.createOrderRequestHandler(owner),
                              new FlowSource(owner.component.scheduler.get()),
                              new EventWatcher(component.socketHolder.get()));
            case 25:
              return (T) new GV(component.scopedStateHolder.get(), new TradeMessageLoader(component.stringLookupProvider.get()));
            case 27:
              return (T) new t30();
            case 38: {
              // This makes the same provideContext call as case 16. EnvironmentViewModel takes the
              // environment reader first and the Context second.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new EnvironmentViewModel(AppComponent2.createEnvironmentReader(component), context);
            }
            case 41:
              // Arguments still of the other version: AvailableCountriesViewModel takes (AvailableCountriesUseCase, ContextProvider, EventHandlerDelegate).
              return (T) new AvailableCountriesViewModel(
                              new AvailableCountriesUseCase(owner.component.fetchSource.get()),
                              new ContextProvider(owner.component.fetchSource.get()),
                              AppComponent2.createResourceProvider(component));
            case 44:
              return (T) new aP0(new AddressDetailsSource(owner.component.withdrawalRepositoryProvider.get()));
            case 49:
              /**
               * Case 49 shares createGetUserPreferencesUseCase with case 91.
               * CurrencyConfigRepository is the only argument here that reads two component
               * sources: dataStoreWrapperProvider and createCurrencyRepository().
               */
              return (T) new cd1(
                              ServiceModule.createGetUserPreferencesUseCase(owner),
                              new CurrencyListSource(owner.component.networkApiImplProvider.get()),
                              new CurrencyConfigRepository(component.dataStoreWrapperProvider.get(), component.createCurrencyRepository()));
            case 52:
              return (T) new Qd1(new StateHolder8(owner.component.socketHolder.get()), AppComponent2.createTradingRepository(component), new PreferencesSource(owner.component.scheduler.get()));
            case 63:
              return (T) new ux1(new SelectionRepository(owner.component.createMerchantApi()), new NetworkInfoUseCase(owner.component.createMerchantApi()));
            case 67:
              // Arguments still of the other version: StatefulViewModel takes (StateHandle).
              return (T) new StatefulViewModel(AppComponent2.createWithdrawalInteractor(component));
            case 68:
              /**
               * createUserRepository(owner.component) is called once for each of the two transfer
               * sources, not shared between them.
               */
              return (T) new IJ1(
                              new TransferSource2(AppComponent2.createUserRepository(owner.component)),
                              new TransferSourceB(AppComponent2.createUserRepository(owner.component)));
            case 70:
              /**
               * createNotificationRepository is called three times, once each for the fetcher, the
               * flow handler and the hide use case. The user state manager sits second in the
               * argument order, between the fetcher and the flow handler.
               */
              return (T) new zK1(
                              new NotificationsFetcher(AppComponent2.createNotificationRepository(owner.component)),
                              AppComponent2.createUserStateManager(component),
                              new UnitFlowHandler(AppComponent2.createNotificationRepository(owner.component)),
                              new HideNotificationUseCase(AppComponent2.createNotificationRepository(owner.component)));
            case 72:
              /**
               * sessionProvider is read three times: for the loader, the updater and the cancel
               * use case. socketHolder2 feeds only the fetcher, and the trading repository comes
               * from its own AppComponent2 call.
               */
              return (T) new gO1(
                              new SessionLoader(owner.component.sessionProvider.get()),
                              new SessionFetcher(owner.component.socketHolder2.get()),
                              AppComponent2.createTradingRepository(component),
                              new SessionUpdater(owner.component.sessionProvider.get()),
                              new TradeOrderCancelUseCase(owner.component.sessionProvider.get()));
            case 74:
              // Arguments still of the other version: VerificationViewModel takes (TwoFactorRepository, KycRepository, SettingsRepository, WalletRepository, VerificationRepository, P2pRepository).
              return (T) new VerificationViewModel(
                              component.twoFactorRepositoryProvider.get(),
                              AppComponent2.createUserStateManager(component),
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createAccountStateManager(component),
                              ServiceModule.createStatusUseCase(owner),
                              new FeatureFlagsSource(component.featureDataStoreProvider.get()));
            case 76:
              return (T) new wV1(new Emitter(owner.component.createMerchantApi()));
            case 81:
              return (T) new dY1(
                              new ReportMapper(AppComponent2.createPaymentRepository(owner.component)),
                              new AccountTypeResolver(AppComponent2.createApiCaller(component)));
            case 86:
              return (T) new r52();
            case 88:
              return (T) new ba2();
            case 89:
              /**
               * The value from streamOpenerProvider.get() is passed straight in without a wrapper.
               * The other two arguments each make their own networkRequestApi.get() call.
               */
              return (T) new sc2(
                              new SyncSource(owner.component.networkRequestApi.get()),
                              new DataSourceSync(owner.component.networkRequestApi.get()),
                              component.streamOpenerProvider.get());
            case 91:
              /**
               * This case combines four sources, two of them static module helpers that other
               * cases also use. createStatusUseCase is shared with cases 8 and 74, and
               * createGetUserPreferencesUseCase with case 49.
               */
              return (T) new ReferralProgramViewModel(
                              new SearchResultMapper(AppComponent2.createUserRepository(owner.component)),
                              new ResultMapper7(AppComponent2.createUserSettingsRepository(component)),
                              ServiceModule.createStatusUseCase(owner),
                              ServiceModule.createGetUserPreferencesUseCase(owner));
            case 92:
              return (T) new Hf2(
                              new ResultMappingFlow(AppComponent2.createPaymentRepository(owner.component)),
                              new ItemsLoadAction(AppComponent2.createPaymentRepository(owner.component)));
            case 96:
              return (T) new ux2();
            case 99:
              /**
               * createMerchantApi() is called once per argument here, just as in cases 63 and 76.
               * Each of those view models therefore wraps its own merchant API call result.
               */
              return (T) new KD2(new MerchantsRequestHandler(owner.component.createMerchantApi()), new ConfigRepository(owner.component.createMerchantApi()));

// ---- ProviderFactory.get(), second group (index / 100 == 1)
            case 100:
              /**
               * Labels in this group keep their full index, so provider100 reaches case 100
               * directly. This case calls createOrderRequestHandler like case 23 does, and each
               * call builds a new handler.
               */
              return (T) new AE2(AppComponent2.createTradingRepository(component), ServiceModule.createOrderRequestHandler(owner));
            case 103:
              /**
               * Cases 103 and 108 both call createApiResultAdapter. StakingViewModel2 and YH2
               * therefore each get their own adapter, built over a separate
               * createStakingRepository call.
               */
              return (T) new StakingViewModel2(ServiceModule.createApiResultAdapter(owner));
            case 106:
              /**
               * CoinCache is built over createAccountRepository, the same factory that
               * createApiCallerUseCase uses for case 127. It is reached only through
               * coinCacheProvider, so this case runs at most once per module.
               */
              return (T) new CoinCache(AppComponent2.createAccountRepository(component));
            case 108:
              return (T) new YH2(ServiceModule.createApiResultAdapter(owner));
            case 123:
              // TransferUseCase is built over dataStoreWrapperProvider here, and separately in case 45 for lW0.
              return (T) new I33(new TransferUseCase(owner.component.dataStoreWrapperProvider.get()));
            case 124:
              /**
               * B53 takes its interactor from createWithdrawalInteractor, just as cases 1 and 67
               * do, each with its own call.
               */
              return (T) new B53(AppComponent2.createWithdrawalInteractor(component));
            case 125:
              /**
               * createTravelRuleRepository is called twice, once for the card details handler and
               * once for the unwrapper.
               */
              return (T) new a93(
                              new CardDetailsHandler(AppComponent2.createTravelRuleRepository(owner.component)),
                              new ResultUnwrapper(AppComponent2.createTravelRuleRepository(owner.component)));
            case 127:
              return (T) new Ng3(ServiceModule.createApiCallerUseCase(owner));
            case 134:
              /**
               * This case runs at most once per module, because index 134 is reached only through
               * signInApiProvider's DoubleCheck wrapper.
               */
              return (T) new SignInApi(AppComponent2.createWithdrawalRepository(component));

// ---- Static helpers of ServiceModule, read by the cases above
  public static OrderRequestHandler createOrderRequestHandler(ServiceModule serviceModule) {
    // Each helper takes the module as a parameter, so the ProviderFactory cases can call it by
    // passing owner. Every call constructs a new OrderRequestHandler over socketHolder.get(), so
    // cases 23 and 100 do not share one handler.
    return new OrderRequestHandler(serviceModule.component.socketHolder.get());
  }

  public static ApiResultAdapter createApiResultAdapter(ServiceModule serviceModule) {
    // Called by cases 103 and 108. Each call creates a new ApiResultAdapter over a fresh
    // createStakingRepository call.
    return new ApiResultAdapter(AppComponent2.createStakingRepository(serviceModule.component));
  }

  public static ApiCallerUseCase createApiCallerUseCase(ServiceModule serviceModule) {
    // Case 127 is the caller among these cases. The account repository it reads comes from the
    // same AppComponent2 factory that case 106 uses for CoinCache.
    return new ApiCallerUseCase(AppComponent2.createAccountRepository(serviceModule.component));
  }
