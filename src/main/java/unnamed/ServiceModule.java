package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;

/**
 * This module owns one provider per binding index and exposes 130 of them through buildBindingMap.
 * Five further indices are kept in typed fields and reached only by other providers of this
 * module.
 */
public final class ServiceModule extends BaseModule {
  public final AppComponent2 component;

  /**
   * Each providerN field holds the ProviderFactory built with index N. Indices absent from this
   * numbering are held by the typed fields at the end of the list.
   */
  public final ProviderFactory provider0;

  public final ProviderFactory provider1;

  public final ProviderFactory provider2;

  public final ProviderFactory provider3;

  public final ProviderFactory provider4;

  public final ProviderFactory provider5;

  public final ProviderFactory provider6;

  public final ProviderFactory provider7;

  public final ProviderFactory provider8;

  public final ProviderFactory provider9;

  public final ProviderFactory provider10;

  public final ProviderFactory provider11;

  /**
   * There is no provider12 or provider13: those indices back appInfoProvider and
   * deviceInfoProvider.
   */
  public final ProviderFactory provider14;

  public final ProviderFactory provider15;

  public final ProviderFactory provider16;

  public final ProviderFactory provider17;

  public final ProviderFactory provider18;

  public final ProviderFactory provider19;

  public final ProviderFactory provider20;

  public final ProviderFactory provider21;

  public final ProviderFactory provider22;

  public final ProviderFactory provider23;

  public final ProviderFactory provider24;

  public final ProviderFactory provider25;

  public final ProviderFactory provider26;

  public final ProviderFactory provider27;

  public final ProviderFactory provider28;

  public final ProviderFactory provider29;

  public final ProviderFactory provider30;

  public final ProviderFactory provider31;

  public final ProviderFactory provider32;

  public final ProviderFactory provider33;

  public final ProviderFactory provider34;

  public final ProviderFactory provider35;

  public final ProviderFactory provider36;

  public final ProviderFactory provider37;

  public final ProviderFactory provider38;

  public final ProviderFactory provider39;

  public final ProviderFactory provider40;

  public final ProviderFactory provider41;

  public final ProviderFactory provider42;

  public final ProviderFactory provider43;

  public final ProviderFactory provider44;

  public final ProviderFactory provider45;

  public final ProviderFactory provider46;

  public final ProviderFactory provider47;

  public final ProviderFactory provider48;

  public final ProviderFactory provider49;

  public final ProviderFactory provider50;

  public final ProviderFactory provider51;

  public final ProviderFactory provider52;

  public final ProviderFactory provider53;

  public final ProviderFactory provider54;

  public final ProviderFactory provider55;

  public final ProviderFactory provider56;

  public final ProviderFactory provider57;

  public final ProviderFactory provider58;

  public final ProviderFactory provider59;

  public final ProviderFactory provider60;

  public final ProviderFactory provider61;

  public final ProviderFactory provider62;

  public final ProviderFactory provider63;

  public final ProviderFactory provider64;

  public final ProviderFactory provider65;

  public final ProviderFactory provider66;

  public final ProviderFactory provider67;

  public final ProviderFactory provider68;

  public final ProviderFactory provider69;

  public final ProviderFactory provider70;

  public final ProviderFactory provider71;

  public final ProviderFactory provider72;

  public final ProviderFactory provider73;

  public final ProviderFactory provider74;

  public final ProviderFactory provider75;

  public final ProviderFactory provider76;

  public final ProviderFactory provider77;

  public final ProviderFactory provider78;

  public final ProviderFactory provider79;

  public final ProviderFactory provider80;

  public final ProviderFactory provider81;

  public final ProviderFactory provider82;

  public final ProviderFactory provider83;

  public final ProviderFactory provider84;

  public final ProviderFactory provider85;

  public final ProviderFactory provider86;

  public final ProviderFactory provider87;

  public final ProviderFactory provider88;

  public final ProviderFactory provider89;

  public final ProviderFactory provider90;

  public final ProviderFactory provider91;

  public final ProviderFactory provider92;

  public final ProviderFactory provider93;

  public final ProviderFactory provider94;

  public final ProviderFactory provider95;

  public final ProviderFactory provider96;

  public final ProviderFactory provider97;

  public final ProviderFactory provider98;

  public final ProviderFactory provider99;

  public final ProviderFactory provider100;

  public final ProviderFactory provider101;

  public final ProviderFactory provider102;

  public final ProviderFactory provider103;

  public final ProviderFactory provider104;

  public final ProviderFactory provider105;

  /**
   * There is no provider106: index 106 backs coinCacheProvider.
   */
  public final ProviderFactory provider107;

  public final ProviderFactory provider108;

  public final ProviderFactory provider109;

  public final ProviderFactory provider110;

  public final ProviderFactory provider111;

  public final ProviderFactory provider112;

  public final ProviderFactory provider113;

  public final ProviderFactory provider114;

  public final ProviderFactory provider115;

  public final ProviderFactory provider116;

  public final ProviderFactory provider117;

  public final ProviderFactory provider118;

  public final ProviderFactory provider119;

  public final ProviderFactory provider120;

  public final ProviderFactory provider121;

  public final ProviderFactory provider122;

  public final ProviderFactory provider123;

  public final ProviderFactory provider124;

  public final ProviderFactory provider125;

  public final ProviderFactory provider126;

  public final ProviderFactory provider127;

  public final ProviderFactory provider128;

  public final ProviderFactory provider129;

  public final ProviderFactory provider130;

  public final ProviderFactory provider131;

  /**
   * There is no provider132 or provider134: those indices back orderSubmissionFlowProvider and
   * signInApiProvider.
   */
  public final ProviderFactory provider133;

  /**
   * These fields are read only from inside ProviderFactory.get(): cases 11, 105, 131 and 133. None
   * of them appears in the binding map.
   */
  public final Provider<AddressResolver> appInfoProvider;

  public final Provider<NetworkClient> deviceInfoProvider;

  public final Provider<CoinCache> coinCacheProvider;

  public final Provider<OrderSubmissionFlow> orderSubmissionFlowProvider;

  public final Provider<SignInApi> signInApiProvider;

  public ServiceModule(AppComponent2 component, ModuleArgs args) {
    // Every factory below receives this same component and this module as owner, so inside
    // ProviderFactory.get() the fields component and owner.component always refer to the same
    // object. The mixed use of the two there is interchangeable.
    this.component = component;
    this.provider0 = new ProviderFactory<>(component, this, 0);
    this.provider1 = new ProviderFactory<>(component, this, 1);
    this.provider2 = new ProviderFactory<>(component, this, 2);
    this.provider3 = new ProviderFactory<>(component, this, 3);
    this.provider4 = new ProviderFactory<>(component, this, 4);
    this.provider5 = new ProviderFactory<>(component, this, 5);
    this.provider6 = new ProviderFactory<>(component, this, 6);
    this.provider7 = new ProviderFactory<>(component, this, 7);
    this.provider8 = new ProviderFactory<>(component, this, 8);
    this.provider9 = new ProviderFactory<>(component, this, 9);
    this.provider10 = new ProviderFactory<>(component, this, 10);
    // Indices 12 and 13 are wrapped by DoubleCheck.provider and assigned before provider11, because case 11 reads
    // these two fields. get() reads owner fields only when it runs, and each consumer here is
    // created after the fields it reads.
    this.appInfoProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 12));
    this.deviceInfoProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 13));
    this.provider11 = new ProviderFactory<>(component, this, 11);
    this.provider14 = new ProviderFactory<>(component, this, 14);
    this.provider15 = new ProviderFactory<>(component, this, 15);
    this.provider16 = new ProviderFactory<>(component, this, 16);
    this.provider17 = new ProviderFactory<>(component, this, 17);
    this.provider18 = new ProviderFactory<>(component, this, 18);
    this.provider19 = new ProviderFactory<>(component, this, 19);
    this.provider20 = new ProviderFactory<>(component, this, 20);
    this.provider21 = new ProviderFactory<>(component, this, 21);
    this.provider22 = new ProviderFactory<>(component, this, 22);
    this.provider23 = new ProviderFactory<>(component, this, 23);
    this.provider24 = new ProviderFactory<>(component, this, 24);
    this.provider25 = new ProviderFactory<>(component, this, 25);
    this.provider26 = new ProviderFactory<>(component, this, 26);
    this.provider27 = new ProviderFactory<>(component, this, 27);
    this.provider28 = new ProviderFactory<>(component, this, 28);
    this.provider29 = new ProviderFactory<>(component, this, 29);
    this.provider30 = new ProviderFactory<>(component, this, 30);
    this.provider31 = new ProviderFactory<>(component, this, 31);
    this.provider32 = new ProviderFactory<>(component, this, 32);
    this.provider33 = new ProviderFactory<>(component, this, 33);
    this.provider34 = new ProviderFactory<>(component, this, 34);
    this.provider35 = new ProviderFactory<>(component, this, 35);
    this.provider36 = new ProviderFactory<>(component, this, 36);
    this.provider37 = new ProviderFactory<>(component, this, 37);
    this.provider38 = new ProviderFactory<>(component, this, 38);
    this.provider39 = new ProviderFactory<>(component, this, 39);
    this.provider40 = new ProviderFactory<>(component, this, 40);
    this.provider41 = new ProviderFactory<>(component, this, 41);
    this.provider42 = new ProviderFactory<>(component, this, 42);
    this.provider43 = new ProviderFactory<>(component, this, 43);
    this.provider44 = new ProviderFactory<>(component, this, 44);
    this.provider45 = new ProviderFactory<>(component, this, 45);
    this.provider46 = new ProviderFactory<>(component, this, 46);
    this.provider47 = new ProviderFactory<>(component, this, 47);
    this.provider48 = new ProviderFactory<>(component, this, 48);
    this.provider49 = new ProviderFactory<>(component, this, 49);
    this.provider50 = new ProviderFactory<>(component, this, 50);
    this.provider51 = new ProviderFactory<>(component, this, 51);
    this.provider52 = new ProviderFactory<>(component, this, 52);
    this.provider53 = new ProviderFactory<>(component, this, 53);
    this.provider54 = new ProviderFactory<>(component, this, 54);
    this.provider55 = new ProviderFactory<>(component, this, 55);
    this.provider56 = new ProviderFactory<>(component, this, 56);
    this.provider57 = new ProviderFactory<>(component, this, 57);
    this.provider58 = new ProviderFactory<>(component, this, 58);
    this.provider59 = new ProviderFactory<>(component, this, 59);
    this.provider60 = new ProviderFactory<>(component, this, 60);
    this.provider61 = new ProviderFactory<>(component, this, 61);
    this.provider62 = new ProviderFactory<>(component, this, 62);
    this.provider63 = new ProviderFactory<>(component, this, 63);
    this.provider64 = new ProviderFactory<>(component, this, 64);
    this.provider65 = new ProviderFactory<>(component, this, 65);
    this.provider66 = new ProviderFactory<>(component, this, 66);
    this.provider67 = new ProviderFactory<>(component, this, 67);
    this.provider68 = new ProviderFactory<>(component, this, 68);
    this.provider69 = new ProviderFactory<>(component, this, 69);
    this.provider70 = new ProviderFactory<>(component, this, 70);
    this.provider71 = new ProviderFactory<>(component, this, 71);
    this.provider72 = new ProviderFactory<>(component, this, 72);
    this.provider73 = new ProviderFactory<>(component, this, 73);
    this.provider74 = new ProviderFactory<>(component, this, 74);
    this.provider75 = new ProviderFactory<>(component, this, 75);
    this.provider76 = new ProviderFactory<>(component, this, 76);
    this.provider77 = new ProviderFactory<>(component, this, 77);
    this.provider78 = new ProviderFactory<>(component, this, 78);
    this.provider79 = new ProviderFactory<>(component, this, 79);
    this.provider80 = new ProviderFactory<>(component, this, 80);
    this.provider81 = new ProviderFactory<>(component, this, 81);
    this.provider82 = new ProviderFactory<>(component, this, 82);
    this.provider83 = new ProviderFactory<>(component, this, 83);
    this.provider84 = new ProviderFactory<>(component, this, 84);
    this.provider85 = new ProviderFactory<>(component, this, 85);
    this.provider86 = new ProviderFactory<>(component, this, 86);
    this.provider87 = new ProviderFactory<>(component, this, 87);
    this.provider88 = new ProviderFactory<>(component, this, 88);
    this.provider89 = new ProviderFactory<>(component, this, 89);
    this.provider90 = new ProviderFactory<>(component, this, 90);
    this.provider91 = new ProviderFactory<>(component, this, 91);
    this.provider92 = new ProviderFactory<>(component, this, 92);
    this.provider93 = new ProviderFactory<>(component, this, 93);
    this.provider94 = new ProviderFactory<>(component, this, 94);
    this.provider95 = new ProviderFactory<>(component, this, 95);
    this.provider96 = new ProviderFactory<>(component, this, 96);
    this.provider97 = new ProviderFactory<>(component, this, 97);
    this.provider98 = new ProviderFactory<>(component, this, 98);
    this.provider99 = new ProviderFactory<>(component, this, 99);
    this.provider100 = new ProviderFactory<>(component, this, 100);
    this.provider101 = new ProviderFactory<>(component, this, 101);
    this.provider102 = new ProviderFactory<>(component, this, 102);
    this.provider103 = new ProviderFactory<>(component, this, 103);
    this.provider104 = new ProviderFactory<>(component, this, 104);
    // Index 106 is wrapped and assigned before provider105, whose case reads coinCacheProvider.
    this.coinCacheProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 106));
    this.provider105 = new ProviderFactory<>(component, this, 105);
    this.provider107 = new ProviderFactory<>(component, this, 107);
    this.provider108 = new ProviderFactory<>(component, this, 108);
    this.provider109 = new ProviderFactory<>(component, this, 109);
    this.provider110 = new ProviderFactory<>(component, this, 110);
    this.provider111 = new ProviderFactory<>(component, this, 111);
    this.provider112 = new ProviderFactory<>(component, this, 112);
    this.provider113 = new ProviderFactory<>(component, this, 113);
    this.provider114 = new ProviderFactory<>(component, this, 114);
    this.provider115 = new ProviderFactory<>(component, this, 115);
    this.provider116 = new ProviderFactory<>(component, this, 116);
    this.provider117 = new ProviderFactory<>(component, this, 117);
    this.provider118 = new ProviderFactory<>(component, this, 118);
    this.provider119 = new ProviderFactory<>(component, this, 119);
    this.provider120 = new ProviderFactory<>(component, this, 120);
    this.provider121 = new ProviderFactory<>(component, this, 121);
    this.provider122 = new ProviderFactory<>(component, this, 122);
    this.provider123 = new ProviderFactory<>(component, this, 123);
    this.provider124 = new ProviderFactory<>(component, this, 124);
    this.provider125 = new ProviderFactory<>(component, this, 125);
    this.provider126 = new ProviderFactory<>(component, this, 126);
    this.provider127 = new ProviderFactory<>(component, this, 127);
    this.provider128 = new ProviderFactory<>(component, this, 128);
    this.provider129 = new ProviderFactory<>(component, this, 129);
    this.provider130 = new ProviderFactory<>(component, this, 130);
    // Index 132 is wrapped and assigned before provider131. Case 131 reads
    // orderSubmissionFlowProvider, and so does case 133.
    this.orderSubmissionFlowProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 132));
    this.provider131 = new ProviderFactory<>(component, this, 131);
    // Index 134 is wrapped and assigned before provider133, which reads both signInApiProvider and
    // orderSubmissionFlowProvider.
    this.signInApiProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 134));
    this.provider133 = new ProviderFactory<>(component, this, 133);
  }

  // Keys are the classes of the provided view models.
  @Override
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> buildBindingMap() {
    // The count 130 matches the number of builder.put calls below. Indices 0 to 134 make 135
    // bindings, minus the five used only through typed fields (12, 13, 106, 132, 134), leaving
    // 130. Adding or removing an entry means changing this number to match.
    MapBuilder<Class<?>, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(130);
    // Each key must be the class its provider constructs. Here B2 pairs with provider0, and
    // case 0 of ProviderFactory.get() returns a new B2. Pairing a key with a different provider
    // would hand out an instance of the wrong class under that key.
    builder.put(B2.class, provider0);
    builder.put(g4.class, provider1);
    builder.put(o5.class, provider2);
    builder.put(L6.class, provider3);
    builder.put(u7.class, provider4);
    builder.put(S7.class, provider5);
    builder.put(v8.class, provider6);
    builder.put(c9.class, provider7);
    builder.put(D9.class, provider8);
    builder.put(Ck.class, provider9);
    builder.put(Cp.class, provider10);
    // provider11 builds fs, which takes the instances from appInfoProvider and deviceInfoProvider.
    // Those two indices, 12 and 13, have no entry of their own, which is why the list jumps from
    // provider11 to provider14.
    builder.put(fs.class, provider11);
    builder.put(Iv.class, provider14);
    builder.put(dw.class, provider15);
    builder.put(Qw.class, provider16);
    builder.put(rx.class, provider17);
    builder.put(Sy.class, provider18);
    builder.put(pD.class, provider19);
    builder.put(GF.class, provider20);
    builder.put(IF.class, provider21);
    builder.put(KG.class, provider22);
    builder.put(GO.class, provider23);
    builder.put(BP.class, provider24);
    builder.put(GV.class, provider25);
    builder.put(e30.class, provider26);
    builder.put(t30.class, provider27);
    builder.put(D50.class, provider28);
    builder.put(p60.class, provider29);
    builder.put(v60.class, provider30);
    builder.put(G60.class, provider31);
    builder.put(N60.class, provider32);
    builder.put(O90.class, provider33);
    builder.put(Vb0.class, provider34);
    builder.put(jc0.class, provider35);
    builder.put(gd0.class, provider36);
    builder.put(We0.class, provider37);
    builder.put(sk0.class, provider38);
    builder.put(qo0.class, provider39);
    builder.put(Iw0.class, provider40);
    builder.put(Mx0.class, provider41);
    builder.put(tE0.class, provider42);
    builder.put(QO0.class, provider43);
    builder.put(aP0.class, provider44);
    builder.put(lW0.class, provider45);
    builder.put(pY0.class, provider46);
    builder.put(qc1.class, provider47);
    builder.put(Cc1.class, provider48);
    builder.put(cd1.class, provider49);
    builder.put(pd1.class, provider50);
    builder.put(yd1.class, provider51);
    builder.put(Qd1.class, provider52);
    builder.put(Ul1.class, provider53);
    builder.put(MainViewModel.class, provider54);
    builder.put(Kp1.class, provider55);
    builder.put(It1.class, provider56);
    builder.put(zu1.class, provider57);
    builder.put(Tu1.class, provider58);
    builder.put(kv1.class, provider59);
    builder.put(Sv1.class, provider60);
    builder.put(Yw1.class, provider61);
    builder.put(hx1.class, provider62);
    builder.put(ux1.class, provider63);
    builder.put(cy1.class, provider64);
    builder.put(vy1.class, provider65);
    builder.put(mz1.class, provider66);
    builder.put(sJ1.class, provider67);
    builder.put(IJ1.class, provider68);
    builder.put(ZJ1.class, provider69);
    builder.put(zK1.class, provider70);
    builder.put(UM1.class, provider71);
    builder.put(gO1.class, provider72);
    builder.put(LO1.class, provider73);
    builder.put(DQ1.class, provider74);
    builder.put(wR1.class, provider75);
    builder.put(wV1.class, provider76);
    builder.put(UV1.class, provider77);
    builder.put(eW1.class, provider78);
    builder.put(EW1.class, provider79);
    builder.put(fX1.class, provider80);
    builder.put(dY1.class, provider81);
    builder.put(pY1.class, provider82);
    builder.put(g02.class, provider83);
    builder.put(U02.class, provider84);
    builder.put(t12.class, provider85);
    builder.put(r52.class, provider86);
    builder.put(F72.class, provider87);
    builder.put(ba2.class, provider88);
    builder.put(sc2.class, provider89);
    builder.put(yc2.class, provider90);
    builder.put(Xd2.class, provider91);
    builder.put(Hf2.class, provider92);
    builder.put(mi2.class, provider93);
    builder.put(Sp2.class, provider94);
    builder.put(zq2.class, provider95);
    builder.put(ux2.class, provider96);
    builder.put(Sy2.class, provider97);
    builder.put(yz2.class, provider98);
    builder.put(KD2.class, provider99);
    builder.put(AE2.class, provider100);
    builder.put(SE2.class, provider101);
    builder.put(UF2.class, provider102);
    builder.put(kG2.class, provider103);
    builder.put(HG2.class, provider104);
    // Index 106 has no entry here. It is reached only through coinCacheProvider, which case 105
    // reads.
    builder.put(dH2.class, provider105);
    builder.put(AH2.class, provider107);
    builder.put(YH2.class, provider108);
    builder.put(bM2.class, provider109);
    builder.put(tN2.class, provider110);
    builder.put(wN2.class, provider111);
    builder.put(TQ2.class, provider112);
    builder.put(MU2.class, provider113);
    builder.put(YV2.class, provider114);
    builder.put(kX2.class, provider115);
    builder.put(eZ2.class, provider116);
    builder.put(TZ2.class, provider117);
    builder.put(g03.class, provider118);
    builder.put(l13.class, provider119);
    builder.put(L13.class, provider120);
    builder.put(B23.class, provider121);
    builder.put(I23.class, provider122);
    builder.put(I33.class, provider123);
    builder.put(B53.class, provider124);
    builder.put(a93.class, provider125);
    builder.put(Qb3.class, provider126);
    builder.put(Ng3.class, provider127);
    builder.put(ci3.class, provider128);
    builder.put(oi3.class, provider129);
    builder.put(fl3.class, provider130);
    builder.put(Fl3.class, provider131);
    // Indices 132 and 134 have no entries. They are reached only through
    // orderSubmissionFlowProvider and signInApiProvider, which case 133 reads.
    builder.put(Xl3.class, provider133);
    // Each call builds a fresh builder and a new map. The map reflects the provider fields as they
    // are when this method runs.
    return builder.build();
  }

  /**
   * One provider class serves all 135 bindings of the module. The index chosen at construction
   * decides what get() builds. Each call to get() runs the matching constructor again, so plain
   * entries yield a new object per call. The only bindings passed on to other cases are the five
   * read through the owner's DoubleCheck-wrapped typed fields.
   */
  public static final class ProviderFactory<T> implements Provider<T> {
    public final AppComponent2 component;

    public final ServiceModule owner;

    /**
     * Indices in use run from 0 to 134. Values 0 to 99 are handled by the first group in get() and
     * 100 to 134 by the second.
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
              return (T) new B2(
                              AppComponent2.createSecurityManager(component),
                              new RemoteSourceAdapter(owner.component.networkApiImplProvider.get()),
                              new LocalCache(owner.component.networkApiImplProvider.get()));
            case 1:
              return (T) new g4(
                              AppComponent2.createSettingsStorage(component),
                              new RemoteSourceAdapter(owner.component.networkApiImplProvider.get()),
                              AppComponent2.createSecurityManager(component),
                              new LocalCache(owner.component.networkApiImplProvider.get()));
            case 2:
              return (T) new o5(
                              new RemoteSourceLoader(owner.component.networkApiImplProvider.get()),
                              new CacheLoader(owner.component.networkApiImplProvider.get()));
            case 3:
              // TransferCache takes two values from the component's providers, read when get()
              // runs for index 3.
              return (T) new L6(new TransferCache(owner.component.withdrawalRepositoryProvider.get(), owner.component.channelCollector.get()));
            case 4:
              // createCountryRegionUseCase is called per use. The instance here is not shared with
              // cases 6, 90 or 133, which call it again.
              return (T) new u7(
                              ServiceModule.createCountryRegionUseCase(owner),
                              new ChannelLoader(AppComponent2.createServiceRepository(owner.component)),
                              new ResponseErrorHandler(AppComponent2.createServiceRepository(owner.component)),
                              AppComponent2.createResourceProvider(component));
            case 5:
              return (T) new S7(
                              new ServiceQueryRunner(AppComponent2.createAddressBookRepository(owner.component)),
                              new ServiceSearch(AppComponent2.createAddressBookRepository(owner.component)),
                              new CheckCodeAddWhitelistUseCase(AppComponent2.createAddressBookRepository(owner.component)));
            case 6:
              return (T) new v8(
                              ServiceModule.createCountryRegionUseCase(owner),
                              new ServiceQueryRunner(AppComponent2.createAddressBookRepository(owner.component)),
                              new PaginateChatAction(AppComponent2.createAddressBookRepository(owner.component)),
                              new CheckCodeAddWhitelistUseCase(AppComponent2.createAddressBookRepository(owner.component)));
            case 7:
              return (T) new c9(
                              new SearchInvoker(AppComponent2.createAddressBookRepository(owner.component)),
                              new PaginateChatAction(AppComponent2.createAddressBookRepository(owner.component)),
                              new MapperFlowCollector(AppComponent2.createAddressBookRepository(owner.component)),
                              AppComponent2.createResourceProvider(component));
            case 8:
              // Every wrapper takes the result of its own createAddressBookRepository call, and
              // createStatusUseCase builds a new StatusUseCase for this instance only.
              return (T) new D9(
                              new ItemListLoader(AppComponent2.createAddressBookRepository(owner.component)),
                              new MapperFlowCollector(AppComponent2.createAddressBookRepository(owner.component)),
                              ServiceModule.createStatusUseCase(owner),
                              new PaginateChatAction(AppComponent2.createAddressBookRepository(owner.component)),
                              new SubmitVerificationUseCase(AppComponent2.createAddressBookRepository(owner.component)),
                              new SearchInvoker(AppComponent2.createAddressBookRepository(owner.component)));
            case 9:
              return (T) new Ck(
                              new ItemListLoader(AppComponent2.createAddressBookRepository(owner.component)),
                              new MapperFlowCollector(AppComponent2.createAddressBookRepository(owner.component)),
                              ServiceModule.createStatusUseCase(owner),
                              new ServiceSearch(AppComponent2.createAddressBookRepository(owner.component)),
                              new ScreenStateMapper(AppComponent2.createAddressBookRepository(owner.component)),
                              new SubmitVerificationUseCase(AppComponent2.createAddressBookRepository(owner.component)));
            case 10:
              return (T) new Cp(ServiceModule.createApiCallerUseCase(owner));
            case 11:
              // The last two arguments are read through the owner's wrapped fields rather than
              // built here with new AddressResolver or new NetworkClient. Any instance sharing
              // that DoubleCheck.provider provides applies to them.
              return (T) new fs(ServiceModule.createStatusUseCase(owner), new EventChannel(), new StateSaver(), owner.appInfoProvider.get(), owner.deviceInfoProvider.get());
            case 12:
              // Index 12 is reached only through appInfoProvider, since no providerN field holds
              // it and it has no key in the binding map.
              return (T) new AddressResolver(AppComponent2.createNetworkRepository(component));
            case 13:
              // Index 13 is reached only through deviceInfoProvider.
              return (T) new NetworkClient(AppComponent2.createNetworkRepository(component));
            case 14:
              return (T) new Iv(new CategoryStorage(AppComponent2.createServiceRepository(owner.component)), new CategoryFetcher(AppComponent2.createServiceRepository(owner.component)));
            case 15:
              return (T) new dw(
                              AppComponent2.createResourceProvider(component),
                              new ProfileIntentHandler(AppComponent2.createServiceRepository(owner.component)),
                              ServiceModule.createStatusUseCase(owner),
                              new CategoryFetcher(AppComponent2.createServiceRepository(owner.component)),
                              new CategoryStorage(AppComponent2.createServiceRepository(owner.component)),
                              new FetchListUseCase(AppComponent2.createServiceRepository(owner.component)));
            case 16: {
              // The context module's Context is checked for null before it is handed to Qw.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new Qw(context, new MerchantListFetcher(owner.component.createCurrencyRepository()));
            }
            case 17:
              // ResultEmitter wraps a ServiceExecutor built with a fresh ResultMapper on every
              // get() call.
              return (T) new rx(new ResultEmitter(new ServiceExecutor(owner.component.serviceValue.get(), new ResultMapper())), ServiceModule.createGetUserPreferencesUseCase(owner));
            case 18:
              return (T) new Sy(
                              AppComponent2.createSettingsStorage(component),
                              new TransferSource(owner.component.withdrawalRepositoryProvider.get()),
                              new BalanceListCollector(owner.component.withdrawalRepositoryProvider.get()));
            case 19: {
              // This reads the context through owner.component, which is the same component as the
              // one used by the neighbouring cases.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.component.contextModule);
              return (T) new pD(
                              new CacheFileCleaner(context),
                              new ServiceSaveUseCase(AppComponent2.createMerchantBrandingRepository(owner.component)),
                              new MerchantBrandingFetcher(AppComponent2.createMerchantBrandingRepository(owner.component)));
            }
            case 20:
              return (T) new GF();
            case 21:
              return (T) new IF(
                              new ProfileCache(owner.component.dataStoreWrapperProvider.get()),
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createSettingsStorage(component),
                              AppComponent2.createUserStateManager(component),
                              new WalletListCollector(AppComponent2.createMerchantRepository(owner.component)),
                              ServiceModule.createApiCallerUseCase(owner),
                              AppComponent2.createAccountStateManager(component),
                              new WalletTypeDispatcher(AppComponent2.createAccountRepository(owner.component)));
            case 22:
              // The scoped state holder and the socket holders are read from providers of the
              // component on each get() call. Whether they return one shared object is decided by
              // those providers, not here.
              return (T) new KG(
                              component.scopedStateHolder.get(),
                              AppComponent2.createTradingRepository(component),
                              new OrdersStorage(owner.component.socketHolder2.get()),
                              new PairFetcher(component.socketHolder.get()),
                              new WalletSource(owner.component.walletDataSourceProvider.get()),
                              new QuoteUseCase(AppComponent2.createAccountRepository(owner.component)),
                              new BrokerGateway(owner.component.walletDataSourceProvider.get()),
                              new ExchangeGateway(owner.component.walletDataSourceProvider.get()));
            case 23:
              return (T) new GO(
                              ServiceModule.createOrderRequestHandler(owner),
                              new SchedulerWrapper(owner.component.scheduler.get()),
                              new ValueHolder4(component.socketHolder.get()));
            case 24:
              return (T) new BP(
                              new PaginatedWalletsUseCase(owner.component.networkApiImplProvider.get()),
                              new WalletSyncSource(owner.component.networkApiImplProvider.get(), owner.component.inputFieldProvider.get()));
            case 25:
              return (T) new GV(component.scopedStateHolder.get(), new TradeMessageLoader(component.stringLookupProvider.get()));
            case 26:
              // SessionRepository wraps a fresh createAuthRepository call on the component.
              return (T) new e30(new SessionRepository(component.createAuthRepository()));
            case 27:
              return (T) new t30();
            case 28:
              return (T) new D50(new DetailsSource(AppComponent2.createConvertRepository(owner.component)));
            case 29:
              return (T) new p60(new NetworkPagingSource(AppComponent2.createConvertRepository(owner.component)), new ResultWrapper(AppComponent2.createConvertRepository(owner.component)));
            case 30:
              return (T) new v60(new ListResultFetcher(AppComponent2.createConvertRepository(owner.component)), new AccountTypeResolver(AppComponent2.createAccountRepository(owner.component)));
            case 31:
              // The state holder is read from component and the repository from owner.component.
              // These are the same component.
              return (T) new G60(component.scopedStateHolder.get(), new AddressWhitelistUseCase(AppComponent2.createConvertRepository(owner.component)));
            case 32:
              return (T) new N60(component.scopedStateHolder.get(), new PageFetcher2(AppComponent2.createConvertRepository(owner.component)), new StakingRequestHandler(AppComponent2.createConvertRepository(owner.component)));
            case 33:
              return (T) new O90(
                              new SetRegionUseCase(owner.component.networkApiImplProvider.get()),
                              new DetailsMapper(owner.component.networkApiImplProvider.get()),
                              ServiceModule.createStatusUseCase(owner));
            case 34:
              // MerchantsRequestHandler and ConfigRepository each call createMerchantApi
              // separately. Case 99 builds the same pair for KD2.
              return (T) new Vb0(new CreateMerchantsUseCase(AppComponent2.createMerchantRepository(owner.component)), new MerchantsRequestHandler(owner.component.createMerchantApi()), new ConfigRepository(owner.component.createMerchantApi()));
            case 35:
              return (T) new jc0(new CurrencyPairSubmitUseCase(owner.component.createAuthRepository()), new ErrorHandler(component.inputFieldProvider.get()), component.createLoginInteractor());
            case 36:
              // The support repository is created through owner.component for this single use
              // case.
              return (T) new gd0(new CreateTicketUseCase(owner.component.createSupportRepository()));
            case 37:
              return (T) new We0(new ProjectResolverUseCase(owner.component.createCurrencyRepository()), new SetCurrencyUseCase(owner.component.networkApiImplProvider.get()), AppComponent2.createSettingsStorage(component));
            case 38: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new sk0(AppComponent2.createEnvironmentStorage(component), context);
            }
            case 39:
              return (T) new qo0(
                              AppComponent2.createTradingRepository(component),
                              new ChangeSource(owner.component.socketHolder.get()),
                              new PairFetcher(component.socketHolder.get()),
                              ServiceModule.createOrderRequestHandler(owner),
                              new TokenSource(owner.component.networkDataSourceProvider.get()),
                              new SettingsSource(owner.component.networkDataSourceProvider.get()),
                              new WalletSource(owner.component.walletDataSourceProvider.get()));
            case 40: {
              // The same context instance is given both to CountryListViewModel and to the rest of
              // Iw0's construction.
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new Iw0(
                              new CountryListViewModel(context),
                              AppComponent2.createSettingsStorage(component),
                              new CountrySearchSource(owner.component.networkApiImplProvider.get(), owner.component.channelCollector.get()),
                              new CountrySelectionHandler(owner.component.networkApiImplProvider.get(), owner.component.channelCollector.get()),
                              new CountryListSource(owner.component.networkApiImplProvider.get()),
                              new CountryCodeLoader(owner.component.networkApiImplProvider.get()));
            }
            case 41:
              return (T) new Mx0(
                              new AvailableCountriesSource(owner.component.fetchSource.get()),
                              new CountryAvailabilityMapper(owner.component.fetchSource.get()),
                              AppComponent2.createResourceProvider(component));
            case 42:
              return (T) new tE0();
            case 43:
              return (T) new QO0(
                              new MerchantInfoLoader(AppComponent2.createMerchantRepository(owner.component)),
                              new MerchantSettingsLoader(owner.component.createMerchantApi()),
                              new NetworkInfoUseCase(owner.component.createMerchantApi()),
                              new ResultLoader(component.createMerchantApi()));
            case 44:
              return (T) new aP0(new AddressDetailsSource(owner.component.withdrawalRepositoryProvider.get()));
            case 45:
              return (T) new lW0(
                              ServiceModule.createStatusUseCase(owner),
                              ServiceModule.createGetUserPreferencesUseCase(owner),
                              AppComponent2.createSettingsStorage(component),
                              new TransferUseCase(owner.component.dataStoreWrapperProvider.get()),
                              AppComponent2.createSecurityManager(component));
            case 46:
              // The request executor and its ResultMapper are built anew on each call. Nothing
              // here is shared with other cases that use ResultMapper.
              return (T) new pY0(new ResultCollector(new SafeRequestExecutor(owner.component.hubPageService.get(), new ResultMapper())));
            case 47:
              return (T) new qc1(new KycRepository(AppComponent2.createUserRepository(owner.component)), ServiceModule.createStatusUseCase(owner));
            case 48:
              return (T) new Cc1(new KycRepository(AppComponent2.createUserRepository(owner.component)), ServiceModule.createStatusUseCase(owner));
            case 49:
              return (T) new cd1(
                              ServiceModule.createGetUserPreferencesUseCase(owner),
                              new CurrencyListSource(owner.component.networkApiImplProvider.get()),
                              new CurrencyConfigRepository(component.dataStoreWrapperProvider.get(), component.createCurrencyRepository()));
            case 50:
              return (T) new pd1(ServiceModule.createGetUserPreferencesUseCase(owner), ServiceModule.createStatusUseCase(owner));
            case 51:
              return (T) new yd1(
                              new ResendCodeUseCase(owner.component.networkApiImplProvider.get()),
                              ServiceModule.createStatusUseCase(owner),
                              new LanguageSource(owner.component.networkApiImplProvider.get()));
            case 52:
              return (T) new Qd1(new StateHolder8(owner.component.socketHolder.get()), AppComponent2.createTradingRepository(component), new PreferencesSource(owner.component.scheduler.get()));
            case 53:
              return (T) new Ul1(
                              new InputConfigSource(component.inputFieldProvider.get()),
                              new CurrencyConfigRepository(component.dataStoreWrapperProvider.get(), component.createCurrencyRepository()),
                              new AppUpdateFactoryUseCase(owner.component.updateRepositoryProvider.get()),
                              new AccountSessionProvider(owner.component.accountGateway.get()));
            case 54: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              // This case reads six values from the component's providers together with the
              // context. The context is checked for null before construction, as in the other
              // context cases.
              return (T) new MainViewModel(
                              component.scopedStateHolder.get(),
                              component.mainStateProvider.get(),
                              context,
                              component.networkStatusRepositoryProvider.get(),
                              component.themeHolder.get(),
                              component.dataStoreWrapperProvider.get(),
                              component.authGraphNavigatorProvider.get());
            }
            case 55:
              return (T) new Kp1(
                              AppComponent2.createSettingsStorage(component),
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createAccountStateManager(component),
                              component.inputFieldProvider.get(),
                              AppComponent2.createUserStateManager(component),
                              new InputFieldWrapper(component.inputFieldProvider.get()),
                              AppComponent2.createSecurityManager(component),
                              component.streamOpenerProvider.get(),
                              new DeviceKeyRefresher(component.networkApiImplProvider.get(), component.inputFieldProvider.get(), component.dataStoreWrapperProvider.get()));
            case 56:
              return (T) new It1(new PaymentApiKeyRegenerateUseCase(owner.component.createMerchantApi()), new MerchantSettingsLoader(owner.component.createMerchantApi()), new ResultCollector2(owner.component.createMerchantApi()));
            case 57:
              return (T) new zu1(new GetCommissionUseCase(AppComponent2.createMerchantRepository(owner.component)));
            case 58:
              return (T) new Tu1(new VerifyDomainKeysFetcher(owner.component.createMerchantApi()), new ExchangeRateSource(owner.component.createMerchantApi()), new ResultEmitter2(owner.component.createMerchantApi()));
            case 59:
              return (T) new kv1(new CreateNewMerchantProjectUseCase(owner.component.createMerchantApi()));
            case 60:
              return (T) new Sv1(
                              new ReportMapper(AppComponent2.createPaymentRepository(owner.component)),
                              new WalletListCollector(AppComponent2.createMerchantRepository(owner.component)),
                              new ReportSource(AppComponent2.createMerchantRepository(owner.component)));
            case 61:
              return (T) new Yw1(
                              new RequestSender(component.createMerchantApi()),
                              new ResultLoader(component.createMerchantApi()),
                              new CallExecutor(component.createMerchantApi()),
                              new TradeMessageLoader(component.stringLookupProvider.get()));
            case 62:
              return (T) new hx1(new CoinParamsSource(owner.component.createMerchantApi()));
            case 63:
              return (T) new ux1(new SelectionRepository(owner.component.createMerchantApi()), new NetworkInfoUseCase(owner.component.createMerchantApi()));
            case 64:
              return (T) new cy1(
                              new MerchantBrandingFetcher(AppComponent2.createMerchantBrandingRepository(owner.component)),
                              new MerchantNetworkRepository(AppComponent2.createMerchantBrandingRepository(owner.component)),
                              new ServiceSaveUseCase(AppComponent2.createMerchantBrandingRepository(owner.component)));
            case 65: {
              // Static field read kept ahead of construction.
              Object defaultStartDate = vy1.DEFAULT_START_DATE;
              // ReportSource takes its own createMerchantRepository result. Case 60 builds another
              // one for Sv1.
              return (T) new vy1(new ReportSource(AppComponent2.createMerchantRepository(owner.component)));
            }
            case 66:
              return (T) new mz1(
                              new WalletListCollector(AppComponent2.createMerchantRepository(owner.component)),
                              new FilterRepository(AppComponent2.createMerchantRepository(owner.component)),
                              new MerchantSearchSource(AppComponent2.createMerchantRepository(owner.component)));
            case 67:
              return (T) new sJ1(AppComponent2.createSettingsStorage(component));
            case 68:
              return (T) new IJ1(
                              new TransferSource2(AppComponent2.createUserRepository(owner.component)),
                              new TransferSourceB(AppComponent2.createUserRepository(owner.component)));
            case 69:
              return (T) new ZJ1(
                              new TransferSettings(AppComponent2.createUserRepository(owner.component)),
                              new TransferSource2(AppComponent2.createUserRepository(owner.component)),
                              new CountryRegionListFlow(AppComponent2.createUserRepository(owner.component)),
                              new TransferSourceB(AppComponent2.createUserRepository(owner.component)),
                              AppComponent2.createResourceProvider(component),
                              new ReportFetchHandler(AppComponent2.createUserRepository(owner.component)));
            case 70:
              return (T) new zK1(
                              new NotificationsFetcher(AppComponent2.createNotificationRepository(owner.component)),
                              AppComponent2.createUserStateManager(component),
                              new UnitFlowHandler(AppComponent2.createNotificationRepository(owner.component)),
                              new HideNotificationUseCase(AppComponent2.createNotificationRepository(owner.component)));
            case 71:
              return (T) new UM1();
            case 72:
              return (T) new gO1(
                              new SessionLoader(owner.component.sessionProvider.get()),
                              new SessionFetcher(owner.component.socketHolder2.get()),
                              AppComponent2.createTradingRepository(component),
                              new SessionUpdater(owner.component.sessionProvider.get()),
                              new TradeOrderCancelUseCase(owner.component.sessionProvider.get()));
            case 73:
              return (T) new LO1(
                              new SessionLoader(owner.component.sessionProvider.get()),
                              new SessionUpdater(owner.component.sessionProvider.get()),
                              new TradeOrderCancelUseCase(owner.component.sessionProvider.get()),
                              new SessionFetcher(owner.component.socketHolder2.get()));
            case 74:
              return (T) new DQ1(
                              AppComponent2.createSettingsStorage(component),
                              AppComponent2.createUserStateManager(component),
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createAccountStateManager(component),
                              ServiceModule.createStatusUseCase(owner),
                              new FeatureFlagsSource(component.featureDataStoreProvider.get()));
            case 75:
              return (T) new wR1(
                              component.dataStoreWrapperProvider.get(),
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createSettingsStorage(component),
                              new FetchUseCase(new NetworkRequestHandler(owner.component.p2pApiService.get(), new ResultMapper())),
                              new GetP2pProfileUseCase(new NetworkRequestHandler(owner.component.p2pApiService.get(), new ResultMapper())),
                              AppComponent2.createAccountStateManager(component));
            case 76:
              return (T) new wV1(new Emitter(owner.component.createMerchantApi()));
            case 77:
              return (T) new UV1();
            case 78:
              return (T) new eW1(
                              new PaymentByLinkService(AppComponent2.createPaymentRepository(owner.component)),
                              new CryptoPaymentService(AppComponent2.createPaymentRepository(owner.component)),
                              new PaymentLinkService(AppComponent2.createPaymentRepository(owner.component)));
            case 79:
              return (T) new EW1(new TypesLoadStep(AppComponent2.createPaymentRepository(owner.component)));
            case 80:
              return (T) new fX1(
                              new PaymentDetailsSource(AppComponent2.createPaymentRepository(owner.component)),
                              new ResendWebhookLogsUseCase(AppComponent2.createPaymentRepository(owner.component)),
                              new SupportMessageMapper(AppComponent2.createPaymentRepository(owner.component)),
                              new SessionHandler(AppComponent2.createPaymentRepository(owner.component)),
                              new WebhookSource(AppComponent2.createPaymentRepository(owner.component)));
            case 81:
              // ReportMapper over the payment repository is built separately here and in case 60.
              return (T) new dY1(
                              new ReportMapper(AppComponent2.createPaymentRepository(owner.component)),
                              new AccountTypeResolver(AppComponent2.createAccountRepository(owner.component)));
            case 82:
              return (T) new pY1(
                              new ItemsLoader(AppComponent2.createUserRepository(owner.component)),
                              AppComponent2.createResourceProvider(component),
                              new ItemLoader(AppComponent2.createUserRepository(owner.component)));
            case 83:
              return (T) new g02(
                              AppComponent2.createUserStateManager(component),
                              new ConfigSource(owner.component.createAuthRepository()),
                              ServiceModule.createApiCallerUseCase(owner),
                              new AppConfigSource(AppComponent2.createAccountRepository(owner.component)),
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createSettingsStorage(component),
                              AppComponent2.createAccountStateManager(component),
                              new DetailsRepository(AppComponent2.createAccountRepository(owner.component)));
            case 84:
              return (T) new U02(
                              AppComponent2.createSecurityManager(component),
                              new JsonEncoder(owner.component.accountGateway.get()),
                              new ResponseCallbackWrapper(owner.component.accountGateway.get()));
            case 85:
              return (T) new t12(
                              AppComponent2.createSecurityManager(component),
                              new AccountSettingsSource(owner.component.accountGateway.get()),
                              new AccountSessionSource(owner.component.accountGateway.get()));
            case 86:
              return (T) new r52();
            case 87:
              // StatusFlowInteractor is the only object here that combines a user repository with
              // the channel collector.
              return (T) new F72(
                              new StatusFlowInteractor(AppComponent2.createUserRepository(owner.component), owner.component.channelCollector.get()));
            case 88:
              return (T) new ba2();
            case 89:
              return (T) new sc2(
                              new SyncSource(owner.component.networkRequestApi.get()),
                              new DataSourceSync(owner.component.networkRequestApi.get()),
                              component.streamOpenerProvider.get());
            case 90:
              return (T) new yc2(
                              ServiceModule.createCountryRegionUseCase(owner),
                              new ReceiveConfigSource(component.withdrawalRepositoryProvider.get()),
                              ServiceModule.createStatusUseCase(owner),
                              new ChangeLangUseCase(owner.component.networkRequestApi.get()),
                              AppComponent2.createSettingsStorage(component));
            // Both the status and preferences use cases are built per call through the module's
            // static helpers.
            case 91:
              return (T) new Xd2(
                              new SearchResultMapper(AppComponent2.createUserRepository(owner.component)),
                              new ResultMapper7(AppComponent2.createUserRepository(owner.component)),
                              ServiceModule.createStatusUseCase(owner),
                              ServiceModule.createGetUserPreferencesUseCase(owner));
            case 92:
              return (T) new Hf2(
                              new ResultMappingFlow(AppComponent2.createPaymentRepository(owner.component)),
                              new ItemsLoadAction(AppComponent2.createPaymentRepository(owner.component)));
            case 93:
              // Both arguments take separate createAuthRepository results. MessageLocalSource also
              // takes the channel collector.
              return (T) new mi2(
                              new MessageLocalSource(owner.component.createAuthRepository(), owner.component.channelCollector.get()),
                              new SupportRepository(owner.component.createAuthRepository()));
            case 94:
              return (T) new Sp2(
                              new SearchFetchAdapter(AppComponent2.createAddressBookRepository(owner.component)),
                              new CredentialCheckUseCase(AppComponent2.createAddressBookRepository(owner.component)));
            case 95:
              return (T) new zq2(AppComponent2.createSettingsStorage(component));
            case 96:
              return (T) new ux2();
            case 97: {
              // The collector is created before the context is read. Both come from the same
              // component.
              ReportStateCollector reportStateCollector = new ReportStateCollector(owner.component.createAuthRepository(), owner.component.channelCollector.get());
              // The value built on this line is not passed on; only the objects passed to Sy2
              // below reach it.
              new StateSaver();
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new Sy2(
                              reportStateCollector,
                              new NetworkRequestRunner(AppComponent2.createNetworkRepository(owner.component)),
                              new EventChannel(),
                              new StatisticsEffectHandler(owner.component.createAuthRepository()),
                              new ErrorHandler(component.inputFieldProvider.get()),
                              component.createLoginInteractor(),
                              new CountryListViewModel(context));
            }
            case 98: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              // Java evaluates constructor arguments left to right. Building these values into
              // locals first keeps the same creation order as writing them inline, with the
              // country list created before the sign-up dependencies.
              CountryListViewModel countryList = new CountryListViewModel(context);
              SignUpDependencies signUpDependencies = new SignUpDependencies(owner.component.createAuthRepository(), owner.component.channelCollector.get());
              EventChannel eventChannel = new EventChannel();
              new StateSaver();
              return (T) new yz2(
                              countryList,
                              signUpDependencies,
                              eventChannel,
                              new NetworkRequestRunner(AppComponent2.createNetworkRepository(owner.component)),
                              new EffectHandler(owner.component.createAuthRepository(), owner.component.channelCollector.get()),
                              new ErrorHandler(component.inputFieldProvider.get()),
                              component.createLoginInteractor());
            }
            case 99:
              // This is the same pair of merchant wrappers built in case 34, created anew for KD2.
              return (T) new KD2(new MerchantsRequestHandler(owner.component.createMerchantApi()), new ConfigRepository(owner.component.createMerchantApi()));
            // Indices 0 to 99 are all handled above, so this is reached only by a negative index
            // from -1 to -99. Java integer division truncates toward zero, so -5 / 100 is 0.
            default:
              throw new AssertionError(index);
          }
        // Every case in the first inner switch either returns or throws, so outer case 0 never
        // falls through into case 1. A new case in that group that neither returns nor throws
        // would fall through into the second group and hit its default.
        case 1:
          switch (index) {
            case 100:
              // The order request handler comes from createOrderRequestHandler, which builds a new
              // one from socketHolder on each call. Cases 23, 39 and 115 each get their own.
              return (T) new AE2(AppComponent2.createTradingRepository(component), ServiceModule.createOrderRequestHandler(owner));
            case 101:
              return (T) new SE2(
                              new ValueHolder4(component.socketHolder.get()),
                              new SchedulerWrapper(owner.component.scheduler.get()));
            case 102:
              // All five staking wrappers take separate createStakingRepository results, and the
              // adapter comes from createApiResultAdapter, which builds one more.
              return (T) new UF2(
                              ServiceModule.createApiResultAdapter(owner),
                              new GetStakingWalletInfoUseCase(AppComponent2.createStakingRepository(owner.component)),
                              new P2pProfileLoader(AppComponent2.createStakingRepository(owner.component)),
                              new AccountTypeResolver(AppComponent2.createAccountRepository(owner.component)),
                              new SettingsProvider(AppComponent2.createStakingRepository(owner.component)),
                              new ProfileStorage(AppComponent2.createStakingRepository(owner.component)),
                              new TokenProvider(AppComponent2.createStakingRepository(owner.component)));
            case 103:
              // This case shares no adapter with the other staking cases; createApiResultAdapter
              // returns a new one for each.
              return (T) new kG2(ServiceModule.createApiResultAdapter(owner));
            case 104:
              // TokenProvider, SettingsProvider and the adapter are built anew for this instance,
              // separate from those built in case 102.
              return (T) new HG2(
                              new ClaimRewardsUseCase(AppComponent2.createStakingRepository(owner.component)),
                              new SettingsProvider(AppComponent2.createStakingRepository(owner.component)),
                              ServiceModule.createApiResultAdapter(owner),
                              new TokenProvider(AppComponent2.createStakingRepository(owner.component)));
            case 105:
              // The coin cache comes from coinCacheProvider instead of a direct new CoinCache.
              // Other code that reads that field goes through the same wrapped provider.
              return (T) new dH2(
                              new StakingInfoLoader(AppComponent2.createStakingRepository(owner.component)),
                              new ResultHandler(AppComponent2.createStakingRepository(owner.component)),
                              owner.coinCacheProvider.get(),
                              ServiceModule.createApiResultAdapter(owner),
                              new ErrorMapper(AppComponent2.createStakingRepository(owner.component)));
            case 106:
              // Index 106 is reached only through coinCacheProvider, as an argument of case 105.
              return (T) new CoinCache(AppComponent2.createAccountRepository(component));
            case 107:
              // A new adapter is built here, separate from cases 103, 104, 105 and 108.
              return (T) new AH2(ServiceModule.createApiResultAdapter(owner));
            case 108:
              // A new adapter is built here, separate from the other staking cases.
              return (T) new YH2(ServiceModule.createApiResultAdapter(owner));
            case 109: {
              // ownerContext and context are both read from the context module of one component,
              // because owner.component is the component given to this factory. Each is checked
              // for null separately before use.
              Context ownerContext = ApplicationContextModule_ProvideContextFactory.provideContext(owner.component.contextModule);
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
              return (T) new bM2(component.scopedStateHolder.get(),
                                  new StateFlowCollector(owner.component.socketHolder3.get()),
                                  new PageFetcher(owner.component.createSupportRepository()),
                                  new LookupChecker(owner.component.createSupportRepository()),
                                  new FetchDataHandler(owner.component.createSupportRepository()),
                                  component.cacheProvider.get(),
                                  new CacheFileCleaner(ownerContext),
                                  new ChatStateSource(owner.component.socketHolder3.get()),
                                  new SourceHolder(owner.component.createSupportRepository()),
                                  context);
            }
            case 110:
              // All three wrappers take separate createSupportRepository results. The stream
              // opener is read from the component's provider.
              return (T) new tN2(
                              new LookupResultMapper(owner.component.createSupportRepository()),
                              new QueryFlowCollector(owner.component.createSupportRepository()),
                              new SupportTicketsMapper(owner.component.createSupportRepository()),
                              component.streamOpenerProvider.get());
            case 111:
              return (T) new wN2();
            case 112:
              // The two ServiceExecutor arguments are separate instances, each with its own
              // ResultMapper. ResultEmitter and TaskLoader do not share an executor.
              return (T) new TQ2(ServiceModule.createStatusUseCase(owner), new ResultEmitter(new ServiceExecutor(owner.component.serviceValue.get(), new ResultMapper())), new TaskLoader(new ServiceExecutor(owner.component.serviceValue.get(), new ResultMapper())));
            case 113:
              // Both arguments are read at call time: the state holder from the component and the
              // preferences use case from createGetUserPreferencesUseCase.
              return (T) new MU2(component.dataStoreWrapperProvider.get(), ServiceModule.createGetUserPreferencesUseCase(owner));
            case 114:
              // The time zone source and cache both wrap networkApiImplProvider.get(), which is read once
              // for each.
              return (T) new YV2(
                              new RemoteTimeZoneSource(owner.component.networkApiImplProvider.get()),
                              new TimeZoneCache(owner.component.networkApiImplProvider.get()),
                              AppComponent2.createSettingsStorage(component));
            case 115:
              // ValueHolder4 and SchedulerWrapper are new per call, as in cases 23 and 101, which
              // build their own.
              return (T) new kX2(
                              new ValueHolder4(component.socketHolder.get()),
                              AppComponent2.createTradingRepository(component),
                              new SchedulerWrapper(owner.component.scheduler.get()),
                              ServiceModule.createOrderRequestHandler(owner));
            // Two scheduler adapters are built over one component scheduler. Each calls
            // scheduler.get() itself.
            case 116:
              return (T) new eZ2(
                              AppComponent2.createSessionManager(component),
                              AppComponent2.createSettingsStorage(component),
                              new SchedulerAdapter(owner.component.scheduler.get()),
                              new TradingScheduleAdapter(owner.component.scheduler.get()),
                              AppComponent2.createAccountStateManager(component),
                              ServiceModule.createApiCallerUseCase(owner));
            case 117:
              // The repository comes from createWithdrawalRepository called on owner.component.
              // Cases 132 and 134 call the same method on component, which is the same object.
              return (T) new TZ2(new TransactionRepository(AppComponent2.createWithdrawalRepository(owner.component)));
            case 118:
              // The DetailsRepository and ConvertRequestHandler here are built fresh for g03. Case
              // 130 builds its own pair of the same types.
              return (T) new g03(new DetailsRepository(AppComponent2.createAccountRepository(owner.component)), new ConvertRequestHandler(AppComponent2.createTravelRuleRepository(owner.component)));
            case 119:
              // Each wrapper uses its own createAccountRepository result.
              return (T) new l13(
                              new HistoryRepository(AppComponent2.createAccountRepository(owner.component)),
                              new DetailsRepository(AppComponent2.createAccountRepository(owner.component)),
                              new AccountTypeResolver(AppComponent2.createAccountRepository(owner.component)));
            case 120:
              // FlowTransformer takes a createTransactionsRepository result of its own. Case 122
              // requests separate ones.
              return (T) new L13(new FlowTransformer(AppComponent2.createTransactionsRepository(owner.component)));
            case 121:
              return (T) new B23();
            case 122:
              // Each wrapper takes its own createTransactionsRepository result.
              return (T) new I23(
                            new SessionFlowCollector(AppComponent2.createTransactionsRepository(owner.component)),
                            new FetchRateFunction(AppComponent2.createTransactionsRepository(owner.component)));
            case 123:
              // TransferUseCase is built over dataStoreWrapperProvider here, and separately in case 45 for lW0.
              return (T) new I33(new TransferUseCase(owner.component.dataStoreWrapperProvider.get()));
            case 124:
              // B53 receives only the settings storage, created through createSettingsStorage on
              // this call.
              return (T) new B53(AppComponent2.createSettingsStorage(component));
            case 125:
              // The exchange repository is requested twice, once for each wrapper.
              return (T) new a93(
                              new CardDetailsHandler(AppComponent2.createTravelRuleRepository(owner.component)),
                              new ResultUnwrapper(AppComponent2.createTravelRuleRepository(owner.component)));
            case 126:
              // RatesLoader gets a new exchange repository result on every get() call.
              return (T) new Qb3(new RatesLoader(AppComponent2.createTravelRuleRepository(owner.component)));
            case 127:
              // The use case comes from createApiCallerUseCase, which is rebuilt on every call.
              return (T) new Ng3(ServiceModule.createApiCallerUseCase(owner));
            case 128:
              return (T) new ci3();
            case 129:
              // The flow collector is built over a new createPaymentRepository result for each
              // call.
              return (T) new oi3(new WebhookLogsFlowCollector(AppComponent2.createPaymentRepository(owner.component)));
            case 130:
              // Each argument is built for this call. None of them comes from the typed shared
              // fields.
              return (T) new fl3(
                              new TransactionRepository(AppComponent2.createWithdrawalRepository(owner.component)),
                              AppComponent2.createSettingsStorage(component),
                              new DetailsRepository(AppComponent2.createAccountRepository(owner.component)),
                              new ConvertRequestHandler(AppComponent2.createTravelRuleRepository(owner.component)));
            case 131:
              // The order flow argument is read from orderSubmissionFlowProvider. Case 133 reads
              // the same field, so both go through one wrapped provider rather than each building
              // its own OrderSubmissionFlow.
              return (T) new Fl3(
                              AppComponent2.createResourceProvider(component),
                              new SenderValidator(AppComponent2.createWithdrawalRepository(owner.component)),
                              new AmountValidator(AppComponent2.createWithdrawalRepository(owner.component)),
                              new ResultUnwrapper(AppComponent2.createTravelRuleRepository(owner.component)),
                              owner.orderSubmissionFlowProvider.get(),
                              new RecipientValidator(AppComponent2.createWithdrawalRepository(owner.component)));
            case 132:
              // Index 132 is reached only through orderSubmissionFlowProvider, by cases 131 and
              // 133.
              return (T) new OrderSubmissionFlow(AppComponent2.createWithdrawalRepository(component));
            case 133:
              // This case reads two wrapped owner fields, orderSubmissionFlowProvider and
              // signInApiProvider. Both must be assigned before get() runs for index 133, which
              // the constructor does.
              return (T) new Xl3(
                            component.scopedStateHolder.get(),
                            owner.orderSubmissionFlowProvider.get(),
                            owner.signInApiProvider.get(),
                            ServiceModule.createCountryRegionUseCase(owner),
                            new P2pTransferUseCase(AppComponent2.createUserRepository(owner.component)),
                            AppComponent2.createSettingsStorage(component),
                            ServiceModule.createStatusUseCase(owner));
            case 134:
              // Index 134 is reached only through signInApiProvider, by case 133.
              return (T) new SignInApi(AppComponent2.createWithdrawalRepository(component));
            // The second group has cases only up to 134. Indices 135 to 199 land here.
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

  public static final class Defaults {
    public static final int initialIndex = 0;
  }

  /**
   * A new OrderRequestHandler is built from the component's socketHolder on every call. Callers
   * such as cases 23, 39, 100 and 115 never share one.
   */
  public static OrderRequestHandler createOrderRequestHandler(ServiceModule serviceModule) {
    return new OrderRequestHandler(serviceModule.component.socketHolder.get());
  }

  /**
   * Both the adapter and the result mapper are read from the component's providers at call time.
   * They are wrapped in a new RequestInvoker and CountryRegionUseCase on every call.
   */
  public static CountryRegionUseCase createCountryRegionUseCase(ServiceModule serviceModule) {
    AppComponent2 component = serviceModule.component;
    return new CountryRegionUseCase(new RequestInvoker(component.adapterProvider.get(), component.resultMapperProvider.get()));
  }

  /**
   * A new ApiResultAdapter is built on each call. Cases 102 to 108 each create their own, over
   * their own createStakingRepository call.
   */
  public static ApiResultAdapter createApiResultAdapter(ServiceModule serviceModule) {
    return new ApiResultAdapter(AppComponent2.createStakingRepository(serviceModule.component));
  }

  /**
   * A new use case is built per call over the component's dataStoreWrapperProvider.
   */
  public static GetUserPreferencesUseCase createGetUserPreferencesUseCase(ServiceModule serviceModule) {
    return new GetUserPreferencesUseCase(serviceModule.component.dataStoreWrapperProvider.get());
  }

  /**
   * A new StatusUseCase is built per call, over a separate createUserRepository call each time.
   */
  public static StatusUseCase createStatusUseCase(ServiceModule serviceModule) {
    return new StatusUseCase(AppComponent2.createUserRepository(serviceModule.component));
  }

  /**
   * A new ApiCallerUseCase is built per call, over its own createAccountRepository call.
   */
  public static ApiCallerUseCase createApiCallerUseCase(ServiceModule serviceModule) {
    return new ApiCallerUseCase(AppComponent2.createAccountRepository(serviceModule.component));
  }
}
