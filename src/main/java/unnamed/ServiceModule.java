package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;

/**
 * This module owns one provider per binding index and exposes them through buildBindingMap.
 * The entries whose view model is not in the build yet wait in build/pending/ServiceModule.pending.java
 * and come back here, under the same index, when it is.
 */
public final class ServiceModule extends BaseModule {
  public final AppComponent2 component;

  /**
   * Each providerN field holds the ProviderFactory built with index N.
   */
  public final ProviderFactory provider0;

  public final ProviderFactory provider4;

  public final ProviderFactory provider5;

  public final ProviderFactory provider6;

  public final ProviderFactory provider7;

  public final ProviderFactory provider9;
  public final ProviderFactory provider194;

  public final ProviderFactory provider10;

  public final ProviderFactory provider11;

  public final ProviderFactory provider14;

  public final ProviderFactory provider15;

  public final ProviderFactory provider17;

  public final ProviderFactory provider18;

  public final ProviderFactory provider19;

  public final ProviderFactory provider21;

  public final ProviderFactory provider22;

  public final ProviderFactory provider24;
  public final ProviderFactory provider29;

  public final ProviderFactory provider30;
  public final ProviderFactory provider26;

  public final ProviderFactory provider28;

  public final ProviderFactory provider31;

  public final ProviderFactory provider32;

  public final ProviderFactory provider33;
  public final ProviderFactory provider197;

  public final ProviderFactory provider198;

  public final ProviderFactory provider157;

  public final ProviderFactory provider34;

  public final ProviderFactory provider35;

  public final ProviderFactory provider36;

  public final ProviderFactory provider37;

  public final ProviderFactory provider39;

  public final ProviderFactory provider40;

  public final ProviderFactory provider42;

  public final ProviderFactory provider43;

  public final ProviderFactory provider180;

  public final ProviderFactory provider176;
  public final ProviderFactory provider183;
  public final ProviderFactory provider188;

  public final ProviderFactory provider45;

  public final ProviderFactory provider46;

  public final ProviderFactory provider50;

  public final ProviderFactory provider51;

  public final ProviderFactory provider178;
  public final ProviderFactory provider47;

  public final ProviderFactory provider48;

  public final ProviderFactory provider53;

  public final ProviderFactory provider54;

  public final ProviderFactory provider55;

  public final ProviderFactory provider56;

  public final ProviderFactory provider58;
  public final ProviderFactory provider57;

  public final ProviderFactory provider59;

  public final ProviderFactory provider60;

  public final ProviderFactory provider61;

  public final ProviderFactory provider62;

  public final ProviderFactory provider184;

  public final ProviderFactory provider64;
  public final ProviderFactory provider65;

  public final ProviderFactory provider66;

  public final ProviderFactory provider69;

  public final ProviderFactory provider71;

  public final ProviderFactory provider73;

  public final ProviderFactory provider75;

  public final ProviderFactory provider77;

  public final ProviderFactory provider78;

  public final ProviderFactory provider79;

  public final ProviderFactory provider80;

  public final ProviderFactory provider82;

  public final ProviderFactory provider83;

  public final ProviderFactory provider84;

  public final ProviderFactory provider85;

  public final ProviderFactory provider90;
  public final ProviderFactory provider87;

  public final ProviderFactory provider93;

  public final ProviderFactory provider94;

  public final ProviderFactory provider95;

  public final ProviderFactory provider97;

  public final ProviderFactory provider98;

  public final ProviderFactory provider101;

  public final ProviderFactory provider102;

  public final ProviderFactory provider104;

  public final ProviderFactory provider105;
  public final ProviderFactory provider172;

  public final ProviderFactory provider173;
  public final ProviderFactory provider174;
  public final ProviderFactory provider166;
  public final ProviderFactory provider186;
  public final ProviderFactory provider150;
  public final ProviderFactory provider107;

  public final ProviderFactory provider109;

  public final ProviderFactory provider110;

  public final ProviderFactory provider111;

  public final ProviderFactory provider112;

  public final ProviderFactory provider135;

  public final ProviderFactory provider136;

  public final ProviderFactory provider143;

  public final ProviderFactory provider151;

  public final ProviderFactory provider113;

  public final ProviderFactory provider114;

  public final ProviderFactory provider119;
  public final ProviderFactory provider115;

  public final ProviderFactory provider116;

  public final ProviderFactory provider117;

  public final ProviderFactory provider118;

  public final ProviderFactory provider120;

  public final ProviderFactory provider121;

  public final ProviderFactory provider122;

  public final ProviderFactory provider126;

  public final ProviderFactory provider128;

  public final ProviderFactory provider129;
  public final ProviderFactory provider130;

  public final ProviderFactory provider131;

  public final ProviderFactory provider133;

  public final Provider<OrderSubmissionFlow> orderSubmissionFlowProvider;

  public final ProviderFactory provider134;
  public final ProviderFactory provider152;
  public final ProviderFactory provider171;

  public final ProviderFactory provider161;

  public final ProviderFactory provider187;

  public ServiceModule(AppComponent2 component, ModuleArgs args) {
    // Every factory below receives this same component and this module as owner, so inside
    // ProviderFactory.get() the fields component and owner.component always refer to the same
    // object. The mixed use of the two there is interchangeable.
    this.component = component;
    this.provider0 = new ProviderFactory<>(component, this, 0);
    this.provider4 = new ProviderFactory<>(component, this, 4);
    this.provider5 = new ProviderFactory<>(component, this, 5);
    this.provider6 = new ProviderFactory<>(component, this, 6);
    this.provider7 = new ProviderFactory<>(component, this, 7);
    this.provider9 = new ProviderFactory<>(component, this, 9);
    this.provider194 = new ProviderFactory<>(component, this, 194);
    this.provider10 = new ProviderFactory<>(component, this, 10);
    this.provider11 = new ProviderFactory<>(component, this, 11);
    this.provider14 = new ProviderFactory<>(component, this, 14);
    this.provider15 = new ProviderFactory<>(component, this, 15);
    this.provider17 = new ProviderFactory<>(component, this, 17);
    this.provider18 = new ProviderFactory<>(component, this, 18);
    this.provider19 = new ProviderFactory<>(component, this, 19);
    this.provider21 = new ProviderFactory<>(component, this, 21);
    this.provider22 = new ProviderFactory<>(component, this, 22);
    this.provider24 = new ProviderFactory<>(component, this, 24);
    this.provider29 = new ProviderFactory<>(component, this, 29);
    this.provider30 = new ProviderFactory<>(component, this, 30);
    this.provider26 = new ProviderFactory<>(component, this, 26);
    this.provider28 = new ProviderFactory<>(component, this, 28);
    this.provider31 = new ProviderFactory<>(component, this, 31);
    this.provider32 = new ProviderFactory<>(component, this, 32);
    this.provider33 = new ProviderFactory<>(component, this, 33);
    this.provider197 = new ProviderFactory<>(component, this, 197);
    this.provider198 = new ProviderFactory<>(component, this, 198);
    this.provider157 = new ProviderFactory<>(component, this, 157);
    this.provider34 = new ProviderFactory<>(component, this, 34);
    this.provider35 = new ProviderFactory<>(component, this, 35);
    this.provider36 = new ProviderFactory<>(component, this, 36);
    this.provider37 = new ProviderFactory<>(component, this, 37);
    this.provider39 = new ProviderFactory<>(component, this, 39);
    this.provider40 = new ProviderFactory<>(component, this, 40);
    this.provider42 = new ProviderFactory<>(component, this, 42);
    this.provider43 = new ProviderFactory<>(component, this, 43);
    this.provider180 = new ProviderFactory<>(component, this, 180);
    this.provider176 = new ProviderFactory<>(component, this, 176);
    this.provider183 = new ProviderFactory<>(component, this, 183);
    this.provider188 = new ProviderFactory<>(component, this, 188);
    this.provider45 = new ProviderFactory<>(component, this, 45);
    this.provider46 = new ProviderFactory<>(component, this, 46);
    this.provider50 = new ProviderFactory<>(component, this, 50);
    this.provider51 = new ProviderFactory<>(component, this, 51);
    this.provider178 = new ProviderFactory<>(component, this, 178);
    this.provider47 = new ProviderFactory<>(component, this, 47);
    this.provider48 = new ProviderFactory<>(component, this, 48);
    this.provider53 = new ProviderFactory<>(component, this, 53);
    this.provider54 = new ProviderFactory<>(component, this, 54);
    this.provider55 = new ProviderFactory<>(component, this, 55);
    this.provider56 = new ProviderFactory<>(component, this, 56);
    this.provider58 = new ProviderFactory<>(component, this, 58);
    this.provider59 = new ProviderFactory<>(component, this, 59);
    this.provider57 = new ProviderFactory<>(component, this, 57);
    this.provider60 = new ProviderFactory<>(component, this, 60);
    this.provider61 = new ProviderFactory<>(component, this, 61);
    this.provider62 = new ProviderFactory<>(component, this, 62);
    this.provider184 = new ProviderFactory<>(component, this, 184);
    this.provider64 = new ProviderFactory<>(component, this, 64);
    this.provider65 = new ProviderFactory<>(component, this, 65);
    this.provider66 = new ProviderFactory<>(component, this, 66);
    this.provider69 = new ProviderFactory<>(component, this, 69);
    this.provider71 = new ProviderFactory<>(component, this, 71);
    this.provider73 = new ProviderFactory<>(component, this, 73);
    this.provider75 = new ProviderFactory<>(component, this, 75);
    this.provider77 = new ProviderFactory<>(component, this, 77);
    this.provider78 = new ProviderFactory<>(component, this, 78);
    this.provider79 = new ProviderFactory<>(component, this, 79);
    this.provider80 = new ProviderFactory<>(component, this, 80);
    this.provider82 = new ProviderFactory<>(component, this, 82);
    this.provider83 = new ProviderFactory<>(component, this, 83);
    this.provider84 = new ProviderFactory<>(component, this, 84);
    this.provider85 = new ProviderFactory<>(component, this, 85);
    this.provider90 = new ProviderFactory<>(component, this, 90);
    this.provider87 = new ProviderFactory<>(component, this, 87);
    this.provider93 = new ProviderFactory<>(component, this, 93);
    this.provider94 = new ProviderFactory<>(component, this, 94);
    this.provider95 = new ProviderFactory<>(component, this, 95);
    this.provider97 = new ProviderFactory<>(component, this, 97);
    this.provider98 = new ProviderFactory<>(component, this, 98);
    this.provider101 = new ProviderFactory<>(component, this, 101);
    this.provider102 = new ProviderFactory<>(component, this, 102);
    this.provider104 = new ProviderFactory<>(component, this, 104);
    this.provider105 = new ProviderFactory<>(component, this, 105);
    this.provider172 = new ProviderFactory<>(component, this, 172);
    this.provider173 = new ProviderFactory<>(component, this, 173);
    this.provider174 = new ProviderFactory<>(component, this, 174);
    this.provider166 = new ProviderFactory<>(component, this, 166);
    this.provider186 = new ProviderFactory<>(component, this, 186);
    this.provider150 = new ProviderFactory<>(component, this, 150);
    this.provider107 = new ProviderFactory<>(component, this, 107);
    this.provider109 = new ProviderFactory<>(component, this, 109);
    this.provider110 = new ProviderFactory<>(component, this, 110);
    this.provider111 = new ProviderFactory<>(component, this, 111);
    this.provider112 = new ProviderFactory<>(component, this, 112);
    this.provider135 = new ProviderFactory<>(component, this, 135);
    this.provider136 = new ProviderFactory<>(component, this, 136);
    this.provider143 = new ProviderFactory<>(component, this, 143);
    this.provider151 = new ProviderFactory<>(component, this, 151);
    this.provider113 = new ProviderFactory<>(component, this, 113);
    this.provider114 = new ProviderFactory<>(component, this, 114);
    this.provider119 = new ProviderFactory<>(component, this, 119);
    this.provider115 = new ProviderFactory<>(component, this, 115);
    this.provider116 = new ProviderFactory<>(component, this, 116);
    this.provider117 = new ProviderFactory<>(component, this, 117);
    this.provider118 = new ProviderFactory<>(component, this, 118);
    this.provider120 = new ProviderFactory<>(component, this, 120);
    this.provider121 = new ProviderFactory<>(component, this, 121);
    this.provider122 = new ProviderFactory<>(component, this, 122);
    this.provider126 = new ProviderFactory<>(component, this, 126);
    this.provider128 = new ProviderFactory<>(component, this, 128);
    this.provider129 = new ProviderFactory<>(component, this, 129);
    this.provider130 = new ProviderFactory<>(component, this, 130);
    // Index 132 is wrapped and assigned before provider131. Case 131 reads
    // orderSubmissionFlowProvider, and so does case 133.
    this.orderSubmissionFlowProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 132));
    this.provider131 = new ProviderFactory<>(component, this, 131);
    this.provider133 = new ProviderFactory<>(component, this, 133);
    this.provider134 = new ProviderFactory<>(component, this, 134);
    this.provider152 = new ProviderFactory<>(component, this, 152);
    this.provider171 = new ProviderFactory<>(component, this, 171);
    this.provider161 = new ProviderFactory<>(component, this, 161);
    this.provider187 = new ProviderFactory<>(component, this, 187);
  }

  // Keys are the classes of the provided view models.
  @Override
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> buildBindingMap() {
    // The count matches the number of builder.put calls below. Adding or removing an entry means
    // changing this number to match.
    MapBuilder<Class<?>, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(119);
    builder.put(ActiveSessionsViewModel.class, provider0);
    builder.put(AddEditAddressAutoWithdrawalViewModel.class, provider4);
    builder.put(AddIpAddressViewModel.class, provider5);
    builder.put(AutoWithdrawalViewModel.class, provider6);
    builder.put(ApiWhitelistViewModel.class, provider7);
    builder.put(AddressWhitelistViewModel.class, provider9);
    builder.put(AddressDetailsViewModel.class, provider194);
    builder.put(AssetsViewModel.class, provider10);
    builder.put(AuthorizationViewModel.class, provider11);
    builder.put(ServiceListViewModel.class, provider14);
    builder.put(WithdrawalSettingsViewModel.class, provider15);
    builder.put(AwardCenterViewModel.class, provider17);
    builder.put(BalanceReportViewModel.class, provider18);
    builder.put(BrandChangingViewModel.class, provider19);
    builder.put(BusinessViewModel.class, provider21);
    builder.put(BuySellViewModel.class, provider22);
    builder.put(WalletSelectionViewModel.class, provider24);
    builder.put(ConvertHistoryViewModel.class, provider29);
    builder.put(ConvertHostViewModel.class, provider30);
    builder.put(CodeConfirmViewModel.class, provider26);
    builder.put(TwoFactorSettingsViewModel.class, provider28);
    builder.put(ConvertDetailsViewModel.class, provider31);
    builder.put(ConvertScreenViewModel.class, provider32);
    builder.put(CountryRegionViewModel.class, provider33);
    builder.put(ConvertLimitViewModel.class, provider197);
    builder.put(RefundPaymentViewModel.class, provider198);
    builder.put(SourceOfRateViewModel.class, provider157);
    builder.put(CreateNewMerchantViewModel.class, provider34);
    builder.put(CreateNewPasswordViewModel.class, provider35);
    builder.put(CreateTicketViewModel.class, provider36);
    builder.put(CurrenciesViewModel.class, provider37);
    builder.put(DepthOfMarketViewModel.class, provider39);
    builder.put(CountrySearchViewModel.class, provider40);
    builder.put(FaqViewModel.class, provider42);
    builder.put(MerchantSettingsViewModel.class, provider43);
    builder.put(PaymentAccuracyViewModel.class, provider180);
    builder.put(PaymentsHistoryViewModel.class, provider176);
    builder.put(GenerateAddressViewModel.class, provider183);
    builder.put(RequestCoinViewModel.class, provider188);
    builder.put(SettingsViewModel.class, provider45);
    builder.put(HubViewModel.class, provider46);
    builder.put(LanguageMenuViewModel.class, provider50);
    builder.put(LanguageNotificationsViewModel.class, provider51);
    builder.put(LanguageDisplayViewModel.class, provider178);
    builder.put(KycStopperViewModel.class, provider47);
    builder.put(KycVerificationViewModel.class, provider48);
    // Each key must be the class its provider constructs. Here LoaderViewModel pairs with
    // provider53, and case 53 of ProviderFactory.get() returns a new LoaderViewModel. Pairing a
    // key with a different provider would hand out an instance of the wrong class under that key.
    builder.put(LoaderViewModel.class, provider53);
    builder.put(MainViewModel.class, provider54);
    builder.put(ScanStateMachine.class, provider55);
    builder.put(MerchantApiIntegrationViewModel.class, provider56);
    builder.put(MerchantConfirmDomainViewModel.class, provider58);
    builder.put(ProjectCreationViewModel.class, provider59);
    builder.put(MerchantCommissionViewModel.class, provider57);
    builder.put(MerchantDetailViewModel.class, provider60);
    builder.put(MerchantSettingsAutoConvertViewModel.class, provider61);
    builder.put(MerchantCoinSettingsViewModel.class, provider62);
    builder.put(MerchantSettingsCoinParamsViewModel.class, provider184);
    builder.put(MerchantBrandingViewModel.class, provider64);
    builder.put(MerchantStatisticsViewModel.class, provider65);
    builder.put(MerchantsViewModel.class, provider66);
    builder.put(SettingsNotificationsViewModel.class, provider69);
    builder.put(OnboardingViewModel.class, provider71);
    builder.put(OrdersPaginatedViewModel.class, provider73);
    builder.put(P2PViewModel.class, provider75);
    builder.put(PaymentLinkViewModel.class, provider77);
    builder.put(PaymentByLinkViewModel.class, provider78);
    builder.put(NotificationSettingsViewModel.class, provider79);
    builder.put(PaymentDetailsViewModel.class, provider80);
    builder.put(ReceiveViaRampViewModel.class, provider82);
    builder.put(PersonalViewModel.class, provider83);
    builder.put(PinCodeCreateViewModel.class, provider84);
    builder.put(PinCodeEnterViewModel.class, provider85);
    builder.put(ReceiveViewModel.class, provider90);
    builder.put(PromoCodeViewModel.class, provider87);
    builder.put(ResetPasswordViewModel.class, provider93);
    builder.put(SecureWalletViewModel.class, provider94);
    builder.put(SecurityViewModel.class, provider95);
    builder.put(SignInViewModel.class, provider97);
    builder.put(SignUpViewModel.class, provider98);
    builder.put(SpotMarketsTestViewModel.class, provider101);
    builder.put(StakedCoinInfoViewModel.class, provider102);
    builder.put(StakingViewModel.class, provider104);
    builder.put(StakingFormViewModel.class, provider105);
    builder.put(StakingOffersViewModel.class, provider172);
    builder.put(UnlockTransactionViewModel.class, provider173);
    builder.put(OrderHistoryViewModel.class, provider174);
    builder.put(ExchangeTradesViewModel.class, provider166);
    builder.put(ConnectTelegramViewModel.class, provider186);
    builder.put(SpotCoreViewModel.class, provider150);
    builder.put(StakingMainViewModel.class, provider107);
    builder.put(SupportChatViewModel.class, provider109);
    builder.put(SupportTicketsViewModel.class, provider110);
    builder.put(SupportChannelViewModel.class, provider111);
    builder.put(TaskDetailViewModel.class, provider112);
    builder.put(NotificationsViewModel.class, provider135);
    builder.put(AccountViewModel.class, provider136);
    builder.put(PaymentCurrencySelectionViewModel.class, provider143);
    builder.put(EnableTwoFaViewModel.class, provider151);
    builder.put(ThemeStateViewModel.class, provider113);
    builder.put(TimeZoneViewModel.class, provider114);
    builder.put(TransactionsHistoryViewModel.class, provider119);
    builder.put(TradeScreenViewModel.class, provider115);
    builder.put(TradingOverviewViewModel.class, provider116);
    builder.put(TransactionDetailsViewModel.class, provider117);
    builder.put(TransactionDetailsViewModel2.class, provider118);
    builder.put(TransferChooseWalletViewModel.class, provider120);
    builder.put(TransferViewModel.class, provider121);
    builder.put(TransferFormViewModel.class, provider122);
    builder.put(VASPBottomSheetViewModel.class, provider126);
    builder.put(ReceiveQrViewModel.class, provider128);
    builder.put(WebhookLogsViewModel.class, provider129);
    builder.put(WithdrawalResultViewModel.class, provider130);
    builder.put(WithdrawalSummaryViewModel.class, provider131);
    builder.put(WithdrawalFormViewModel.class, provider133);
    builder.put(OverviewViewModel.class, provider134);
    builder.put(ChangePasswordViewModel.class, provider152);
    builder.put(FilterSheetViewModel.class, provider171);
    builder.put(PayoutApiKeyViewModel.class, provider161);
    builder.put(WebViewViewModel.class, provider187);
    // Each call builds a fresh builder and a new map. The map reflects the provider fields as they
    // are when this method runs.
    return builder.build();
  }

  /**
   * One provider class serves all bindings of the module. The index chosen at construction
   * decides what get() builds. Each call to get() runs the matching constructor again, so plain
   * entries yield a new object per call.
   */
  public static final class ProviderFactory<T> implements Provider<T> {
    public final AppComponent2 component;

    public final ServiceModule owner;

    /**
     * Values 0 to 99 are handled by the first group in get() and 100 to 199 by the second.
     */
    public final int index;

    /**
     * The index is not checked here. An index with no case is only detected when get() runs, where
     * it throws AssertionError carrying that index.
     */
    public ProviderFactory(AppComponent2 component, ServiceModule owner, int index) {
      this.component = component;
      this.owner = owner;
      this.index = index;
    }

    // Indices are dispatched in groups of one hundred.
    @Override
    public final T get() {
      // Dispatch is by the hundreds digit first. For index 105, 105 / 100 = 1, so it goes to the
      // second group, where case 105 runs. For index 42, 42 / 100 = 0, so it goes to the first
      // group. The (T) casts in each case are unchecked, so a caller whose T does not match the
      // class built for its index fails with ClassCastException where it uses the result, not
      // here.
      switch (index / 100) {
        case 0:
          switch (index) {
            case 0:
              // Each use case wraps the one NetworkApiImpl the component keeps.
              return (T) new ActiveSessionsViewModel(
                              new GetActiveSessionsUseCase(owner.component.networkApiImplProvider.get()),
                              new TerminateSessionsUseCase(owner.component.networkApiImplProvider.get()));
            case 4:
              // createCountryRegionUseCase is called per use. The instance here is not shared with
              // cases 6, 90 or 133, which call it again.
              // The auto-withdrawal address form: the wallet's networks, the task saved over the category
              // repository, its codes through the confirmation sheet.
              return (T) new AddEditAddressAutoWithdrawalViewModel(
                              ServiceModule.createCountryRegionUseCase(owner),
                              new ChannelLoader(AppComponent2.createCategoryRepository(component)),
                              new ResponseErrorHandler(AppComponent2.createCategoryRepository(component)),
                              new ConfirmationHandler(new ConfirmationApi(owner.component.coreApiProvider.get())));
            case 5:
              return (T) new AddIpAddressViewModel(AppComponent2.createServiceClient(component));
            case 6:
              // The whitelist's add-address form: a coin's networks, the address and its codes over ServiceClient.
              return (T) new AutoWithdrawalViewModel(
                              ServiceModule.createCountryRegionUseCase(owner),
                              AppComponent2.createServiceClient(component));
            case 7:
              return (T) new ApiWhitelistViewModel(
                              AppComponent2.createServiceClient(component),
                              new SubmitVerificationUseCase(AppComponent2.createServiceClient(component)));
            case 9:
              // The address whitelist: the list, delete and codes over ServiceClient, the switch through its use case.
              return (T) new AddressWhitelistViewModel(
                              AppComponent2.createServiceClient(component),
                              new SubmitVerificationUseCase(AppComponent2.createServiceClient(component)));
            case 10:
              return (T) new AssetsViewModel(ServiceModule.createApiCallerUseCase(owner));
            case 11:
              // The linked accounts: the settings' bindings, the device's sign-in provider, and the
              // bind and unbind over the OAuth repository.
              return (T) new AuthorizationViewModel(ServiceModule.createStatusUseCase(owner), new StateStore(), new FeatureFlags(component.featureDataStoreProvider.get()),
                              new BindExternalAuthUseCase(AppComponent2.createOAuthRepository(component)),
                              new UnbindExternalAuthUseCase(AppComponent2.createOAuthRepository(component)));
            case 14:
              // An auto-withdrawal task's details: its deletion over the category repository (PayoutTaskApi).
              return (T) new ServiceListViewModel(AppComponent2.createCategoryRepository(component), new DeletePayoutTaskUseCase(AppComponent2.createCategoryRepository(component)));
            case 15:
              // The auto-withdrawal list: its switch's codes, the settings, the payout tasks over the category repository.
              return (T) new WithdrawalSettingsViewModel(
                              new ConfirmationHandler(new ConfirmationApi(owner.component.coreApiProvider.get())),
                              new ProfileIntentHandler(AppComponent2.createCategoryRepository(component)),
                              ServiceModule.createStatusUseCase(owner),
                              new LoadSettingsUseCase(AppComponent2.createCategoryRepository(component)),
                              new DeletePayoutTaskUseCase(AppComponent2.createCategoryRepository(component)),
                              new FetchListUseCase(AppComponent2.createCategoryRepository(component)));
            case 17:
              // ResultEmitter wraps a ServiceExecutor built with the component's response handler on
              // every get() call.
              return (T) new AwardCenterViewModel(new ResultEmitter(new ServiceExecutor(owner.component.awardsServiceProvider.get(), owner.component.apiResultHandlerProvider.get())), ServiceModule.createGetUserPreferencesUseCase(owner));
            case 18:
              return (T) new BalanceReportViewModel(
                              AppComponent2.createWithdrawalInteractor(component),
                              new BalanceRepository(owner.component.withdrawalRepositoryProvider.get()),
                              new BalanceListCollector(owner.component.withdrawalRepositoryProvider.get()));
            case 19: {
              // This reads the context through owner.component, which is the same component as the
              // one used by the neighbouring cases.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.component.contextModule);
              return (T) new BrandChangingViewModel(
                              new CacheFileCleaner(context),
                              new ServiceSaveUseCase(AppComponent2.createApiRepository2(component)),
                              new MerchantBrandingFetcher(AppComponent2.createApiRepository2(component)));
            }
            case 21:
              return (T) new BusinessViewModel(
                              AppComponent2.createTransferRequestInteractor(component),
                              AppComponent2.createWithdrawalInteractor(component),
                              ServiceModule.createApiCallerUseCase(owner),
                              new WalletListCollector(AppComponent2.createApiCallRepository(component)),
                              new WalletTypeDispatcher(AppComponent2.createApiCaller(component)));
            case 22:
              // The spot order form: the trade socket's pair and last price, the market list (sizes, decimals),
              // the trade wallets and the order requests.
              return (T) new BuySellViewModel(
                              new DepthSpotUseCase(component.tradeWebSocketProvider.get()),
                              new GetLastPriceSpotSocketMessagesUseCaseImpl(component.tradeWebSocketProvider.get()),
                              new SuspendResultHandler(owner.component.walletDataSourceProvider.get()),
                              AppComponent2.createApiCaller(component),
                              owner.component.walletDataSourceProvider.get());
            case 24:
              return (T) new WalletSelectionViewModel(ServiceModule.createApiCallerUseCase(owner));
            case 28:
              return (T) new TwoFactorSettingsViewModel(AppComponent2.createWithdrawalInteractor(component));
            case 29:
              return (T) new ConvertHistoryViewModel(new ConvertHistoryNetworkPagingSource(AppComponent2.createRemoteDataRepository(owner.component)), new ConvertOrderCoordinator(AppComponent2.createRemoteDataRepository(owner.component)));
            case 30:
              return (T) new ConvertHostViewModel(new ListResultFetcher(AppComponent2.createRemoteDataRepository(owner.component)), new AccountTypeResolver(AppComponent2.createApiCaller(component)));
            case 26:
              // The password step and the code check both wrap networkApiImplProvider.get(); the
              // session manager ends the session once the account is deleted.
              return (T) new CodeConfirmViewModel(
                              new PasswordRepository(owner.component.networkApiImplProvider.get()),
                              new CheckCodeTypesUseCase(owner.component.networkApiImplProvider.get()),
                              AppComponent2.createSessionManager(component));
            case 31:
              return (T) new ConvertDetailsViewModel(new DeleteConvertUseCase(AppComponent2.createRemoteDataRepository(owner.component)));
            case 32:
              // The instant convert form: the market convert and the quote, each on its own repository.
              return (T) new ConvertScreenViewModel(component.mainScopeRunnerProvider.get(), new ConvertMarketUseCase(AppComponent2.createRemoteDataRepository(owner.component)), new StakingRequestHandler(AppComponent2.createRemoteDataRepository(owner.component)));
            case 33:
              return (T) new CountryRegionViewModel(
                              new SetRegionUseCase(owner.component.networkApiImplProvider.get()),
                              new DetailsMapper(owner.component.networkApiImplProvider.get()),
                              ServiceModule.createStatusUseCase(owner));
            case 34:
              // The create-merchant dialog: the merchant is created on the account's ApiCallRepository (v1/merchant/create).
              return (T) new CreateNewMerchantViewModel(new CreateNewMerchantsUseCase(AppComponent2.createApiCallRepository(owner.component)));
            case 35:
              return (T) new CreateNewPasswordViewModel(new CurrencyPairSubmitUseCase(component.createCoreRepository()), component.tokenRepositoryProvider.get());
            case 36:
              // The support repository is created through owner.component for this single use
              // case.
              return (T) new CreateTicketViewModel(new CreateTicketUseCase(owner.component.createPusherRepository()));
            case 37:
              return (T) new CurrenciesViewModel(new BalanceLoadStep(owner.component.createCurrencyRepository()), new SetCurrencyUseCase(owner.component.networkApiImplProvider.get()), AppComponent2.createWithdrawalInteractor(component));
            case 39:
              // One trade socket (the component's) feeds the ticker, the pair, the book and the
              // scale changes.
              return (T) new DepthOfMarketViewModel(
                              new ExternalAuthLauncher(component.tradeWebSocketProvider.get()),
                              new DepthSpotUseCase(component.tradeWebSocketProvider.get()),
                              new OrderBookFlowFactory(component.tradeWebSocketProvider.get()),
                              new OrderRequestHandler(component.tradeWebSocketProvider.get()),
                              new SettingsStore(owner.component.networkDataSourceProvider.get()),
                              new PriceLevelUseCase(owner.component.networkDataSourceProvider.get()),
                              new SuspendResultHandler(owner.component.walletDataSourceProvider.get()));
            case 40:
              // The e-mail/phone screen: the phone's country picker, the user's info, the change and add
              // requests (with a reCAPTCHA token) and their code checks, all over networkApiImplProvider.
              return (T) new CountrySearchViewModel(
                              new CountryPickerModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)),
                              AppComponent2.createWithdrawalInteractor(component),
                              new ChangeEmailPhoneUseCase(owner.component.networkApiImplProvider.get(), owner.component.channelCollector.get()),
                              new AddEmailPhoneUseCase(owner.component.networkApiImplProvider.get(), owner.component.channelCollector.get()),
                              new AddContactUseCase(owner.component.networkApiImplProvider.get()),
                              new VerificationSendUseCase(owner.component.networkApiImplProvider.get()));
            case 42:
              return (T) new FaqViewModel();
            case 43:
              return (T) new MerchantSettingsViewModel(
                              new FetchCoinsUseCase(component.createApiRepository()),
                              new FetchRatesUseCase(AppComponent2.createApiCallRepository(component)),
                              new FetchNetworksUseCase(component.createApiRepository()),
                              new GetMerchantSettingsGeneralUseCase(component.createApiRepository()));
            case 45:
              // The settings page: the session manager logs out.
              return (T) new SettingsViewModel(
                              ServiceModule.createStatusUseCase(owner),
                              ServiceModule.createGetUserPreferencesUseCase(owner),
                              AppComponent2.createWithdrawalInteractor(component),
                              AppComponent2.createSessionManager(component));
            case 46:
              // The request executor and its converter are built anew on each call.
              return (T) new HubViewModel(new ResultCollector(new SafeRequestExecutor(owner.component.hubPageContentApiProvider.get(), new HubPageContentConverter())));
            case 50:
              return (T) new LanguageMenuViewModel(ServiceModule.createGetUserPreferencesUseCase(owner), ServiceModule.createStatusUseCase(owner));
            case 51:
              return (T) new LanguageNotificationsViewModel(
                              new ResendCodeUseCase(owner.component.networkApiImplProvider.get()),
                              ServiceModule.createStatusUseCase(owner),
                              new LanguagesUseCase(owner.component.networkApiImplProvider.get()));
            case 47:
              return (T) new KycStopperViewModel(new KycRepository(AppComponent2.createUserSettingsRepository(owner.component)), ServiceModule.createStatusUseCase(owner));
            case 48:
              return (T) new KycVerificationViewModel(new KycRepository(AppComponent2.createUserSettingsRepository(owner.component)), ServiceModule.createStatusUseCase(owner));
            case 53: {
              // The loader checks the version, then reads the token and the PIN store; its
              // NavigationHelper is held, not used, so the helper wraps a controller of its own.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new LoaderViewModel(
                              new TokenStorage(owner.component.tokenRepositoryProvider.get()),
                              new NavigationHelper(new NavHostController(context)),
                              new CheckAppUpdateUseCase(owner.component.updateRepositoryProvider.get()),
                              new PinCodeProvider(owner.component.dataStoreRepositoryProvider.get()));
            }
            case 54: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              // The context is checked for null before construction, as in the other context
              // cases.
              return (T) new MainViewModel(
                              component.mainScopeRunnerProvider.get(),
                              component.sheetViewModelProvider.get(),
                              context,
                              component.networkStatusRepositoryProvider.get(),
                              new SettingsRepository(component.localeDataStoreProvider.get()),
                              component.dataStoreWrapperProvider.get(),
                              component.authGraphNavigatorProvider.get());
            }
            case 55:
              return (T) new ScanStateMachine(AppComponent2.createWithdrawalInteractor(component));
            case 56:
              return (T) new MerchantApiIntegrationViewModel(new PaymentApiKeyRegenerateUseCase(component.createApiRepository()), new GetMerchantSettingsGeneralUseCase(component.createApiRepository()), new ResultCollector2(component.createApiRepository()));
            case 58:
              return (T) new MerchantConfirmDomainViewModel(new VerifyDomainKeysFetcher(component.createApiRepository()), new ExchangeRateSource(component.createApiRepository()), new ConfirmDomainUseCase(component.createApiRepository()));
            case 59:
              return (T) new ProjectCreationViewModel(new CreateNewMerchantProjectUseCase(component.createApiRepository()));
            case 57:
              return (T) new MerchantCommissionViewModel(new GetCommissionUseCase(AppComponent2.createApiCallRepository(component)));
            case 60:
              return (T) new MerchantDetailViewModel(
                              new ReportMapper(AppComponent2.createMerchantPaymentsRepository(component)),
                              new WalletListCollector(AppComponent2.createApiCallRepository(component)),
                              new PaymentsRepository(AppComponent2.createApiCallRepository(component)));
            case 61:
              // The auto-convert pairs (convert/list, convert/set) and the fast auto-convert.
              return (T) new MerchantSettingsAutoConvertViewModel(
                              new RequestSender(component.createApiRepository()),
                              new ResultLoader(component.createApiRepository()),
                              new CallExecutor(component.createApiRepository()));
            case 62:
              // The coin settings: the merchant's coins (currencies/info) and a coin's switch (currencies/set).
              return (T) new MerchantCoinSettingsViewModel(
                              new MerchantSettingsRepository(component.createApiRepository()),
                              new FetchCoinsUseCase(component.createApiRepository()));
            case 64:
              // The branding repository is MerchantBrandingRepository (over ApiService's branding endpoints).
              return (T) new MerchantBrandingViewModel(
                              new MerchantBrandingFetcher(AppComponent2.createApiRepository2(component)),
                              new MerchantNetworkRepository(AppComponent2.createApiRepository2(component)),
                              new ServiceSaveUseCase(AppComponent2.createApiRepository2(component)));
            case 65:
              // The merchant statistics: a merchant's turnover by payment type (v1/merchant/statistics).
              return (T) new MerchantStatisticsViewModel(new PaymentsRepository(AppComponent2.createApiCallRepository(owner.component)));
            case 66:
              return (T) new MerchantsViewModel(
                              new WalletListCollector(AppComponent2.createApiCallRepository(component)),
                              new MerchantDeleteStep(AppComponent2.createApiCallRepository(component)));
            case 69:
              return (T) new SettingsNotificationsViewModel(
                              new ChangeNotificationsSettingUseCase(AppComponent2.createUserSettingsRepository(owner.component)),
                              new ChangeSecurityServiceUseCase(AppComponent2.createUserSettingsRepository(owner.component)),
                              new GetSettingsNotificationsUseCase(AppComponent2.createUserSettingsRepository(owner.component)),
                              new ChangeSecurityServiceCheckCodeUseCase(AppComponent2.createUserSettingsRepository(owner.component)),
                              new ConfirmationHandler(new ConfirmationApi(owner.component.coreApiProvider.get())));
            case 71:
              return (T) new OnboardingViewModel();
            case 73:
              return (T) new OrdersPaginatedViewModel(
                              new TradeHistoryUseCase(component.exchangeOrderRepositoryProvider.get()),
                              new OpenOrdersUseCase(component.exchangeOrderRepositoryProvider.get()),
                              new TradeOrderCancelUseCase(component.exchangeOrderRepositoryProvider.get()),
                              new OrderUpdatesUseCase(component.tradeWebSocketProvider.get()));
            case 75:
              return (T) new P2PViewModel(
                              component.dataStoreWrapperProvider.get(),
                              AppComponent2.createTransferRequestInteractor(component),
                              AppComponent2.createWithdrawalInteractor(component),
                              new FetchUseCase(new NetworkRequestHandler(component.p2pApiProvider.get(), component.apiResultHandlerProvider.get())),
                              new GetP2pProfileUseCase(new NetworkRequestHandler(component.p2pApiProvider.get(), component.apiResultHandlerProvider.get())));
            case 77:
              return (T) new PaymentLinkViewModel();
            case 78:
              return (T) new PaymentByLinkViewModel(
                              new PaymentRequestFlowHandler(AppComponent2.createMerchantPaymentsRepository(component)),
                              new CryptoPaymentService(AppComponent2.createMerchantPaymentsRepository(component)),
                              new CreateRecurringPaymentUseCase(AppComponent2.createMerchantPaymentsRepository(component)));
            case 79:
              return (T) new NotificationSettingsViewModel(new GetSettingsNotificationsUseCase(AppComponent2.createUserSettingsRepository(owner.component)), new GetSecurityServicesUseCase(AppComponent2.createUserSettingsRepository(owner.component)));
            case 80:
              return (T) new PaymentDetailsViewModel(
                              new MarkInvoiceAsPaidUseCase(AppComponent2.createMerchantPaymentsRepository(component)),
                              new ResendWebhookLogsUseCase(AppComponent2.createMerchantPaymentsRepository(component)),
                              new SupportMessageMapper(AppComponent2.createMerchantPaymentsRepository(component)),
                              new SessionHandler(AppComponent2.createMerchantPaymentsRepository(component)),
                              new PaymentRefreshCoordinator(new ReportMapper(AppComponent2.createMerchantPaymentsRepository(component))));
            case 82:
              // The on-ramp widget and its payment's status over the withdrawal repository (id 30).
              return (T) new ReceiveViaRampViewModel(
                              new GetWidgetParamsUseCase(new CodeVerifier(component.withdrawalRepositoryProvider.get())),
                              new CheckPaymentStatusUseCase(component.withdrawalRepositoryProvider.get()),
                              AppComponent2.createResourceProvider(component));
            case 83:
              return (T) new PersonalViewModel(
                              AppComponent2.createTransferRequestInteractor(component),
                              AppComponent2.createWithdrawalInteractor(component),
                              ServiceModule.createApiCallerUseCase(owner),
                              AppComponent2.createApiCaller(component));
            case 84:
              return (T) new PinCodeCreateViewModel(component.dataStoreRepositoryProvider.get(), AppComponent2.createSessionManager(component));
            case 85:
              return (T) new PinCodeEnterViewModel(component.dataStoreRepositoryProvider.get(), AppComponent2.createSessionManager(component));
            case 90:
              // The wallet's networks over NetworkApi, the address and the on-ramps over the
              // withdrawal repository (id 30), the KYC status from the user's settings, the KYC
              // check from the user's info.
              return (T) new ReceiveViewModel(
                              ServiceModule.createCountryRegionUseCase(owner),
                              new ReceiveConfigSource(component.withdrawalRepositoryProvider.get()),
                              new StatusUseCase(AppComponent2.createUserRepository(component)),
                              new CryptoRampsUseCase(component.withdrawalRepositoryProvider.get()),
                              AppComponent2.createWithdrawalInteractor(component));
            case 87:
              // StatusFlowInteractor is the only object here that combines a user repository with
              // the channel collector.
              return (T) new PromoCodeViewModel(
                              new StatusFlowInteractor(AppComponent2.createUserSettingsRepository(owner.component), owner.component.channelCollector.get()));
            case 93:
              // Both arguments take separate createCoreRepository results. Repository also takes
              // the channel collector.
              return (T) new ResetPasswordViewModel(
                              new Repository(component.createCoreRepository(), owner.component.channelCollector.get()),
                              new LoadCoinSettingsUseCase(component.createCoreRepository()));
            case 94:
              return (T) new SecureWalletViewModel(
                              new SearchFetchAdapter(AppComponent2.createServiceClient(component)),
                              new CredentialCheckUseCase(AppComponent2.createServiceClient(component)));
            case 95:
              return (T) new SecurityViewModel(AppComponent2.createWithdrawalInteractor(component));
            case 97:
              return (T) new SignInViewModel(
                              new ReportStateCollector(component.createCoreRepository(), owner.component.channelCollector.get()),
                              new LoginCodeUseCase(component.createCoreRepository()),
                              component.tokenRepositoryProvider.get(),
                              new CountryPickerModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)),
                              AppComponent2.createOAuthRepository(component));
            case 98:
              return (T) new SignUpViewModel(
                              new SignUpDependencies(component.createCoreRepository(), owner.component.channelCollector.get()),
                              new SignUpCodeConfirmationUseCase(component.createCoreRepository(), owner.component.channelCollector.get()),
                              component.tokenRepositoryProvider.get());
            // Indices 0 to 99 without a case here land on this default, as does a negative index
            // from -1 to -99. Java integer division truncates toward zero, so -5 / 100 is 0.
            default:
              throw new AssertionError(index);
          }
        // Every case in the first inner switch either returns or throws, so outer case 0 never
        // falls through into case 1.
        case 1:
          switch (index) {
            case 101:
              // The spot market list: the tickers from the market API.
              return (T) new SpotMarketsTestViewModel(new GetV2TickerInitialDataUseCase(owner.component.networkDataSourceProvider.get()));
            case 102:
              // The staked coin info: the coin's staking info, its wallet's staking transactions,
              // the unfreeze request and its codes, and claiming all rewards over the staking
              // ApiClient; the coin's personal wallet from the wallet list (as the personal screen's).
              return (T) new StakedCoinInfoViewModel(
                              new GetStakingWalletInfoUseCase(AppComponent2.createStakingRepository(owner.component)),
                              new P2pProfileLoader(AppComponent2.createStakingRepository(owner.component)),
                              ServiceModule.createApiCallerUseCase(owner),
                              AppComponent2.createStakingRepository(owner.component));
            case 104:
              // A staked coin's transaction: claiming its reward and the unfreeze request naming it
              // and its codes, each over its own staking ApiClient.
              return (T) new StakingViewModel(
                              new ClaimRewardsTransactionUseCase(AppComponent2.createStakingRepository(owner.component)),
                              AppComponent2.createStakingRepository(owner.component));
            case 112:
              // The two ServiceExecutor arguments are separate instances, each with its own
              // ResultMapper. ResultEmitter and TaskLoader do not share an executor.
              return (T) new TaskDetailViewModel(ServiceModule.createStatusUseCase(owner), new ResultEmitter(new ServiceExecutor(owner.component.awardsServiceProvider.get(), owner.component.apiResultHandlerProvider.get())), new SendAnswerUseCase(new ServiceExecutor(owner.component.awardsServiceProvider.get(), owner.component.apiResultHandlerProvider.get())));
            case 129:
              // The webhook logs: a payment's last webhook call (v1/merchant/payment/notification-history).
              return (T) new WebhookLogsViewModel(new GetWebhookLogsUseCase(AppComponent2.createMerchantPaymentsRepository(owner.component)));
            case 117:
              // The cancel of a pending withdrawal on the transaction details, through the payout API.
              return (T) new TransactionDetailsViewModel(new TransactionRepository(AppComponent2.createCoroutineApiClient(owner.component)));
            case 118:
              // The transaction details: the transaction by its uuid from the v3 list, and the
              // travel-rule check's status for a held one. Case 130 builds its own pair of the same types.
              return (T) new TransactionDetailsViewModel2(new WalletTypeDispatcher(AppComponent2.createApiCaller(owner.component)), new WithdrawalRepository(AppComponent2.createTravelRuleRepository(owner.component)));
            case 130:
              // The withdrawal result: the cancel through the payout API, the user info (travel rule
              // on), the transaction by its uuid from the v3 list, the travel-rule check's status.
              return (T) new WithdrawalResultViewModel(
                              new TransactionRepository(AppComponent2.createCoroutineApiClient(owner.component)),
                              AppComponent2.createWithdrawalInteractor(component),
                              new WalletTypeDispatcher(AppComponent2.createApiCaller(owner.component)),
                              new WithdrawalRepository(AppComponent2.createTravelRuleRepository(owner.component)));
            case 173:
              // The unlock form of a withdrawal the travel rule holds: which details the server
              // holds, and the travel-rule answer, both through the travel-rule repository.
              return (T) new UnlockTransactionViewModel(
                              new ResultUnwrapper(AppComponent2.createTravelRuleRepository(owner.component)),
                              AppComponent2.createTravelRuleRepository(owner.component));
            case 174:
              // The spot page's orders section (the first commit's map has no entry for it): the pair's open
              // orders and history, their cancel, over the orders repository; the pair from the trade socket.
              return (T) new OrderHistoryViewModel(
                              new TradeHistoryUseCase(component.exchangeOrderRepositoryProvider.get()),
                              new OrderUpdatesUseCase(component.tradeWebSocketProvider.get()),
                              new DepthSpotUseCase(component.tradeWebSocketProvider.get()),
                              new OpenOrdersUseCase(component.exchangeOrderRepositoryProvider.get()),
                              new TradeOrderCancelUseCase(component.exchangeOrderRepositoryProvider.get()));
            case 166:
              // The spot page's last trades (the first commit's map has no entry for it): the socket's pair
              // and its trade frames.
              return (T) new ExchangeTradesViewModel(
                              new DepthSpotUseCase(component.tradeWebSocketProvider.get()),
                              component.tradeWebSocketProvider.get(),
                              new OrderRequestHandler(component.tradeWebSocketProvider.get()));
            case 172:
              // The staking offers list: the offers of the staking overview (v2/staking/info).
              return (T) new StakingOffersViewModel(new GetStakingInfoUseCase(AppComponent2.createStakingRepository(owner.component)));
            case 186:
              // A notification bot's connect screen (the first commit's map has no entry for it): the bot from the notification settings list.
              return (T) new ConnectTelegramViewModel(new GetSettingsNotificationsUseCase(AppComponent2.createUserSettingsRepository(owner.component)));
            case 105:
              // The form's requests go through the staking ApiClient: the SR list, the offers, the freeze request and its codes.
              return (T) new StakingFormViewModel(
                              AppComponent2.createStakingRepository(owner.component),
                              new StakingInteractor(new ResultHandler(AppComponent2.createStakingRepository(owner.component))));
            case 115:
              // The spot screen's header: the pair of the component's trade socket, its figures
              // from the market API's ticker list.
              return (T) new TradeScreenViewModel(
                              new DepthSpotUseCase(component.tradeWebSocketProvider.get()),
                              new GetV2TickerInitialDataUseCase(owner.component.networkDataSourceProvider.get()),
                              new OrderRequestHandler(component.tradeWebSocketProvider.get()));
            // Two scheduler adapters are built over one component scheduler. Each calls
            // scheduler.get() itself.
            case 116:
              // The trading overview: the wallets overview's trade wallet, the user info's equivalent
              // currency, the services' health, the trade wallets and the trade wallet transactions.
              return (T) new TradingOverviewViewModel(
                              AppComponent2.createTransferRequestInteractor(component),
                              AppComponent2.createWithdrawalInteractor(component),
                              AppComponent2.createRequestInteractor(component),
                              ServiceModule.createApiCallerUseCase(owner),
                              AppComponent2.createApiCaller(component));
            case 133:
              // This case reads the wrapped owner field orderSubmissionFlowProvider, which the
              // constructor assigns before get() runs for index 133.
              return (T) new WithdrawalFormViewModel(
                            component.mainScopeRunnerProvider.get(),
                            owner.orderSubmissionFlowProvider.get(),
                            new AddressRepository(component.withdrawalRepositoryProvider.get()),
                            ServiceModule.createCountryRegionUseCase(owner),
                            new P2pTransferUseCase(AppComponent2.createUserRepository(owner.component)),
                            AppComponent2.createWithdrawalInteractor(component),
                            ServiceModule.createStatusUseCase(owner));
            case 120:
              // The transfer's wallet chooser, over a createTransactionsRepository result of its
              // own. Case 122 requests separate ones.
              return (T) new TransferChooseWalletViewModel(AppComponent2.createTransactionsRepository(owner.component));
            case 122:
              // Each wrapper takes its own createTransactionsRepository result.
              return (T) new TransferFormViewModel(
                            new SessionFlowCollector(AppComponent2.createTransactionsRepository(owner.component)),
                            new FetchRateFunction(AppComponent2.createTransactionsRepository(owner.component)));
            case 143:
              // The payment currency picker (CurrencyPicker): no index of its own in the other version's map.
              return (T) new PaymentCurrencySelectionViewModel(new TypesLoadStep(AppComponent2.createMerchantPaymentsRepository(component)));
            case 150:
              // The spot screen (no index of its own in the other version's map): it moves the
              // component's trade socket onto the pair it opens on.
              return (T) new SpotCoreViewModel(new OrderRequestHandler(component.tradeWebSocketProvider.get()));
            case 107:
              return (T) new StakingMainViewModel(new GetStakingInfoUseCase(AppComponent2.createStakingRepository(owner.component)));
            case 109: {
              // The chat's socket is the component's one support socket; each use case takes its
              // own PushRepository.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new SupportChatViewModel(component.mainScopeRunnerProvider.get(),
                                  new TicketClosedUseCase(component.pusherManagerProvider.get()),
                                  new TicketMessagesUseCase(component.createPusherRepository()),
                                  new ChatRepository(component.createPusherRepository()),
                                  new FetchDataHandler(component.createPusherRepository()),
                                  new ContextFileHelper(context),
                                  new ContextFileHelper(context),
                                  new SupportChatRepository(component.pusherManagerProvider.get()),
                                  new WorkerScheduler(context),
                                  context);
            }
            case 110:
              // Each wrapper takes its own PushRepository; the stream opener is the app's shared one.
              return (T) new SupportTicketsViewModel(
                              new LookupResultMapper(component.createPusherRepository()),
                              new QueryFlowCollector(component.createPusherRepository()),
                              new TicketRepository(component.createPusherRepository()),
                              DefaultStreams.zeroSpacing);
            case 111:
              return (T) new SupportChannelViewModel();
            case 119:
              // The list and a clicked transaction's details both come through WalletTypeDispatcher.
              return (T) new TransactionsHistoryViewModel(
                              new WalletTypeDispatcher(AppComponent2.createApiCaller(owner.component)),
                              new WalletTypeDispatcher(AppComponent2.createApiCaller(owner.component)),
                              ServiceModule.createApiCallerUseCase(owner));
            case 135: {
              // The notification centre: its list, hide and read-all share one repository; the
              // unread count is the one the overview reads.
              ApiRequestExecutor repository = AppComponent2.createNotificationRepository(component);
              return (T) new NotificationsViewModel(new GetNotificationsPaginatedUseCase(repository),
                              new HideNotificationUseCase(repository), repository,
                              AppComponent2.createFetchRetryInteractor(component));
            }
            case 136:
              // The account page (no index of its own in the other version's map): the user's info
              // says whether the account has a password; the session manager ends the session.
              return (T) new AccountViewModel(AppComponent2.createWithdrawalInteractor(component), AppComponent2.createSessionManager(component));
            case 157:
              // The merchant's source of rate (no index of its own in the other version's map): the
              // sources and saving the one picked, over the merchant settings' ApiRepository.
              return (T) new SourceOfRateViewModel(
                              new GetMerchantCourseSourceListUseCase(component.createApiRepository()),
                              new SelectCourseSourceUseCase(component.createApiRepository()));
            case 171:
              // The filter dialog's chips and dates (no index of its own in the other version's map).
              return (T) new FilterSheetViewModel();
            case 152:
              // The old and new password, then the codes, both over networkApiImplProvider.get().
              return (T) new ChangePasswordViewModel(
                              new PaginatedWalletsUseCase(owner.component.networkApiImplProvider.get()),
                              new ChangePasswordConfirmUseCase(owner.component.networkApiImplProvider.get()));
            case 194:
              // A whitelisted address's details (no index of its own in the other version's map): its removal and the codes over the service client.
              return (T) new AddressDetailsViewModel(
                              new DeleteWhitelistAddressUseCase(AppComponent2.createServiceClient(component)),
                              AppComponent2.createServiceClient(component));
            case 161:
              // The new payout API key and its code check, over the user settings repository.
              return (T) new PayoutApiKeyViewModel(AppComponent2.createUserSettingsRepository(owner.component));
            case 151: {
              // Enabling the authenticator app (no index of its own in the other version's map): the
              // two-factor repository gives the secret and checks the codes; the confirmation's
              // codes are sent again through the auth API; the user's info is fetched again once on.
              TwoFactorRepository repository = owner.component.twoFactorRepositoryProvider.get();
              return (T) new EnableTwoFaViewModel(new GoogleProviderUseCase(repository), new SubmitRequestAction(repository),
                              new ConfirmationHandler(new ConfirmationApi(owner.component.coreApiProvider.get())),
                              AppComponent2.createWithdrawalInteractor(component));
            }
            case 113:
              // Both arguments are read at call time: the state holder from the component and the
              // preferences use case from createGetUserPreferencesUseCase.
              return (T) new ThemeStateViewModel(component.dataStoreWrapperProvider.get(), ServiceModule.createGetUserPreferencesUseCase(owner));
            case 114:
              // The time zone source and the setter both wrap networkApiImplProvider.get(), which is
              // read once for each.
              return (T) new TimeZoneViewModel(
                              new TimeZonesSource(owner.component.networkApiImplProvider.get()),
                              new TimeZoneRepository(owner.component.networkApiImplProvider.get()),
                              AppComponent2.createWithdrawalInteractor(component));
            case 121:
              return (T) new TransferViewModel();
            case 126:
              // RatesLoader gets a new travel rule repository on every get() call.
              return (T) new VASPBottomSheetViewModel(new RatesLoader(AppComponent2.createTravelRuleRepository(owner.component)));
            case 128:
              return (T) new ReceiveQrViewModel();
            case 131:
              // The order flow argument is read from orderSubmissionFlowProvider. Case 133 reads
              // the same field, so both go through one wrapped provider rather than each building
              // its own OrderSubmissionFlow.
              return (T) new WithdrawalSummaryViewModel(
                              AppComponent2.createCoroutineApiClient(component),
                              owner.orderSubmissionFlowProvider.get());
            case 132:
              // Index 132 is reached only through orderSubmissionFlowProvider, by cases 131 and
              // 133.
              return (T) new OrderSubmissionFlow(AppComponent2.createCoroutineApiClient(component));
            case 134: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new OverviewViewModel(
                              AppComponent2.createTransferRequestInteractor(component),
                              AppComponent2.createWithdrawalInteractor(component),
                              AppComponent2.createFetchRetryInteractor(component),
                              new OverviewHintPreferences(context),
                              ServiceModule.createStatusUseCase(owner));
            }
            case 187:
              // The in-app browser (the first commit's map has no entry for it).
              return (T) new WebViewViewModel();
            case 176:
              // A merchant's payment history (the first commit's map has no entry for it).
              return (T) new PaymentsHistoryViewModel(new ReportMapper(AppComponent2.createMerchantPaymentsRepository(component)));
            case 180:
              // The payment accuracy screen (the first commit's map has no entry for it).
              return (T) new PaymentAccuracyViewModel(
                              new FetchRatesUseCase(AppComponent2.createApiCallRepository(component)),
                              new SetPaymentAccuracyUseCase(component.createApiRepository()));
            case 183:
              // The generate-address screen (the first commit's map has no entry for it): the new address is
              // made through the withdrawal repository (PayoutApi v1/user/wallet-address/recreate).
              return (T) new GenerateAddressViewModel(new RecreateWalletAddressUseCase(
                              (PayoutRepository) component.withdrawalRepositoryProvider.get()));
            case 184:
              // A merchant coin's (or all coins') discount or commission (the first commit's map has no
              // entry for it): currencies/set-discount or currencies/set-all.
              return (T) new MerchantSettingsCoinParamsViewModel(new SetCoinDiscountUseCase(component.createApiRepository()));
            case 188:
              // The coin listing request form (the first commit's map has no entry for it): the form goes
              // out through the withdrawal repository with a token from the one reCAPTCHA source.
              return (T) new RequestCoinViewModel(new CoinFormUseCase(
                              (PayoutRepository) component.withdrawalRepositoryProvider.get(), component.channelCollector.get()));
            case 178:
              // The app's display language (LanguageScreen; the first commit's map has no entry for it):
              // the language goes to the account (v1/user/change-default-language), then to the preferences.
              return (T) new LanguageDisplayViewModel(ServiceModule.createGetUserPreferencesUseCase(owner),
                              component.dataStoreWrapperProvider.get(),
                              new DefaultLanguageUseCase(owner.component.networkApiImplProvider.get()));
            case 198:
              // The payment details' refund form (the first commit's map has no entry for it).
              return (T) new RefundPaymentViewModel(AppComponent2.createMerchantPaymentsRepository(component));
            case 197:
              // The convert screen's limit form (the first commit's map has no entry for it): the order goes
              // out through the convert repository (v2/user/convert/limit).
              return (T) new ConvertLimitViewModel(component.mainScopeRunnerProvider.get(),
                              new AddressWhitelistUseCase(AppComponent2.createRemoteDataRepository(component)));
            default:
              throw new AssertionError(index);
          }
        // This is reached by an index of 200 or more, or of -100 or less. For example, -150 / 100
        // is -1.
        default:
          throw new AssertionError(index);
      }
    }
  }

  /**
   * A new StatusUseCase is built per call, over a separate createUserRepository call each time.
   */
  public static StatusUseCase createStatusUseCase(ServiceModule serviceModule) {
    return new StatusUseCase(AppComponent2.createUserRepository(serviceModule.component));
  }

  /**
   * A new wallet-list use case is built per call over the component's ApiCaller.
   */
  public static AssetsUseCase createApiCallerUseCase(ServiceModule serviceModule) {
    return new AssetsUseCase(AppComponent2.createApiCaller(serviceModule.component));
  }

  /**
   * A new use case is built per call over the component's dataStoreWrapperProvider.
   */
  public static GetUserPreferencesUseCase createGetUserPreferencesUseCase(ServiceModule serviceModule) {
    return new GetUserPreferencesUseCase(serviceModule.component.dataStoreWrapperProvider.get());
  }

  /**
   * The component's NetworkApi and result handler are read at call time and wrapped in a new
   * RequestInvoker and CountryRegionUseCase on every call.
   */
  public static CountryRegionUseCase createCountryRegionUseCase(ServiceModule serviceModule) {
    AppComponent2 component = serviceModule.component;
    return new CountryRegionUseCase(new RequestInvoker(component.networkApiProvider.get(), component.apiResultHandlerProvider.get()));
  }

  public static final class Defaults {
    public static final int initialIndex = 0;
  }
}
