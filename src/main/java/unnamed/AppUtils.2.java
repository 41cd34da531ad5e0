/*
 * AppUtils gathers unrelated helpers that share no state with one another, except that isActive
 * reads and updates the static FileCountCache under its lock. ToggleContent and
 * rememberViewModelOwner are Compose functions that store values in the composer's slot table:
 * each remember group returns its stored value and builds a new one only when the slot still holds
 * the empty sentinel or a key changed. parseRequest rebuilds authorization or end-session requests
 * from JSON, propagateOffset sums the offsets of a view's ancestors, and toTriple maps a turnover
 * DTO to its model. The instance methods serve Matcher2 and ApiHolder, and produce branches on the
 * kind given at construction.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$a$a;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances differ only in kind, which only produce reads; accepts and isActive give the same
 * answer for every kind.
 */
public final class AppUtils implements Matcher2, ApiHolder {

    /**
     * Selects produce's branch: 15 and 16 return the two singletons' values, and any other value
     * returns the time source reading.
     */
    private final int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    /**
     * i carries the caller's changed flags and i2 the defaults mask; bit 1 of i2 means
     * dragBehavior was omitted and must be replaced by a remembered pull-to-refresh state.
     */
    public static final void ToggleContent(DragBehavior dragBehavior, boolean z, ResultSupplier resultSupplier, ComposableLambda composableLambda, Composer composer, int i, int i2) {
        int i3;
        ResultSupplier modifier = resultSupplier;
        androidx.compose.runtime.a startRestartGroup = composer.p(1590157837);
        DragBehavior dragBehavior2 = dragBehavior;
        // Each argument owns a three-bit slot in i3 (masks 14, 112, 896 and 7168 for dragBehavior,
        // z, modifier and content); a slot the caller already filled is kept, otherwise it gets
        // the changed value (4, 32, 256, 2048) or the same value (2, 16, 128, 1024).
        if ((i & 6) == 0) {
            if ((i2 & 1) != 0) {
                i3 = 2;
            } else {
                dragBehavior2 = dragBehavior;
                i3 = startRestartGroup.K(dragBehavior2) ? 4 : 2;
            }
            i3 |= i;
        } else {
            i3 = i;
            dragBehavior2 = dragBehavior;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.c(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= startRestartGroup.k(modifier) ? 256 : 128;
        }
        ComposableLambda composableLambda2 = composableLambda;
        if ((i & 3072) == 0) {
            i3 |= startRestartGroup.k(composableLambda2) ? 2048 : 1024;
        }
        // Masking with 1171 gives 1170 only when every argument reported its same value and bit 0
        // of i is clear; only then, and only if the composer allows skipping, is the body skipped
        // at the else branch.
        if ((i3 & 1171) != 1170 || !startRestartGroup.t()) {
            startRestartGroup.r0();
            // Defaults are computed when bit 0 of i is clear or the composer reports a defaults
            // pass; &= -15 clears bits 1 to 3, the dragBehavior slot, because its flags no longer
            // describe the replaced argument.
            if ((i & 1) == 0 || startRestartGroup.c0()) {
                if ((i2 & 1) != 0) {
                    dragBehavior2 = PullToRefreshIndicatorKt.rememberPullToRefreshState(startRestartGroup);
                    i3 &= -15;
                }
            } else {
                startRestartGroup.y();
                if ((i2 & 1) != 0) {
                    i3 &= -15;
                }
            }
            DragBehavior dragBehavior3 = dragBehavior2;
            startRestartGroup.W();
            startRestartGroup.L(245670895);
            // The refreshing flag is created once per call site, starting false; on later
            // compositions the slot already holds the same MutableState, so its value survives
            // recomposition.
            Object f = startRestartGroup.f();
            Composer$a$a aVar = Composer.a.a;
            if (f == aVar) {
                f = MutableStates.mutableStateOf(Boolean.FALSE, StructuralPolicy.DEFAULT);
                startRestartGroup.E(f);
            }
            MutableState mutableValue = (MutableState) f;
            startRestartGroup.V(false);
            Boolean valueOf = Boolean.valueOf(z);
            int i5 = i3 >> 3;
            // rememberUpdatedState lets the launched effect read the latest z without restarting;
            // the effect object is rebuilt only when that holder itself changes.
            MutableState MutableValueObserver = MutableStates.rememberUpdatedState(valueOf, startRestartGroup);
            Unit unitValue = Unit.INSTANCE;
            startRestartGroup.L(245675385);
            boolean changed = startRestartGroup.K(MutableValueObserver);
            Object f2 = startRestartGroup.f();
            if (changed || f2 == aVar) {
                f2 = new PullRefreshEffect(MutableValueObserver, mutableValue, null);
                startRestartGroup.E(f2);
            }
            Function2 function2 = (Function2) f2;
            startRestartGroup.V(false);
            // Keyed on Unit, the effect launches once for this call site's lifetime and receives
            // both the latest z and the refreshing flag.
            ComposeRememberUtils.launchedEffect(startRestartGroup, unitValue, function2);
            boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
            ExpandableSectionLambda expandableSectionLambda = new ExpandableSectionLambda(dragBehavior3, mutableValue);
            ComposableLambda content = RememberUtils.rememberLambda(-1889668204, expandableSectionLambda, startRestartGroup);
            // Flags are moved into the container's own slots: i3 >> 3 moves modifier (896) to slot
            // 1 (112), and i3 << 9 moves dragBehavior (14) to slot 3 (7168) and content (7168) to
            // slot 6 (3670016); 196608 fills slot 5, the remembered content lambda, with a fixed
            // value.
            int i8 = i3 << 9;
            PullToRefreshIndicatorKt.PullToRefreshContainer(booleanValue, modifier, null, dragBehavior3, null, content, composableLambda, startRestartGroup, i5 & 112 | 196608 | i8 & 7168 | i8 & 3670016);
        } else {
            startRestartGroup.y();
        }
        // The restart block receives the arguments and both flag words, so a recomposition can run
        // this function again with them.
        RestartScope scope = startRestartGroup.X();
        if (scope != null) {
            scope.block = new ContentLambda12(dragBehavior2, z, resultSupplier, composableLambda2, i, i2);
        }
    }

    public static void observeWith(ObserverRegistry registry, ComponentDialog dialog, Function1 callback) {
        registry.register(dialog, new CallbackTask(callback, true));
    }

    /**
     * Only kind 1 yields AlternateDurations; 0 and every other value yield DefaultDurations.
     */
    public static Durations createByKind(int kind) {
        if (kind != 0) {
            return kind != 1 ? new DefaultDurations() : new AlternateDurations();
        }
        return new DefaultDurations();
    }

    public static Modifier withHoverIcon(Modifier modifier, AndroidPointerIcon icon) {
        return modifier.then(new PointerHoverIconModifierElement(icon, false));
    }

    /**
     * The session key is the composer's compound key hash in base 36, so each call site gets its
     * own entry; a hash of 1295 gives "rememberViewModelStoreOwner#zz".
     */
    public static final StoreOwner rememberViewModelOwner(Unit seed, Composer composer) {
        composer.L(-1962997041);
        int keyHash = composer.F();
        PointFactory.checkRadix(36);
        String concat = "rememberViewModelStoreOwner#".concat(Integer.toString(keyHash, 36));
        ComponentLifecycle lifecycle = composer.w(LifecycleOwnerLocalHolder.LIFECYCLE_OWNER_LOCAL).getLifecycle();
        StoreOwner current = LocalViewModelStoreOwner.current(composer);
        composer.L(-2128374791);
        Object f = composer.f();
        Composer$a$a aVar = Composer.a.a;
        // The initializer for SessionManagerViewModel is stored once per call site, so the factory
        // always gets the same function instance.
        if (f == aVar) {
            f = new FormArgsBuilder(3);
            composer.E(f);
        }
        Function1 function1 = (Function1) f;
        composer.D();
        composer.e(419377738);
        StoreOwner current2 = LocalViewModelStoreOwner.current(composer);
        if (current2 != null) {
            KClass kClass = Reflection.factory.toKClass(SessionManagerViewModel.class);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            KClass kClass2 = Reflection.factory.toKClass(SessionManagerViewModel.class);
            // The map holds a single spec for SessionManagerViewModel; ViewModelResolver returns
            // the owner's existing instance or builds one through this factory.
            if (true ^ linkedHashMap.containsKey(kClass2)) {
                linkedHashMap.put(kClass2, new ComposableSpec(kClass2, function1));
                Collection values = linkedHashMap.values();
                ComposableSpec[] composableSpecArr = (ComposableSpec[]) values.toArray(new ComposableSpec[0]);
                // Creation extras come from the owner when it supplies defaults, otherwise the
                // empty extras are used.
                ViewModel resolve = ViewModelResolver.resolve(current2, kClass, null, new ViewModelFactory(Arrays.copyOf(composableSpecArr, composableSpecArr.length)), current2 instanceof DefaultCreationExtrasOwner ? ((DefaultCreationExtrasOwner) current2).getDefaultViewModelCreationExtras() : CreationExtras.EmptyCreationExtras.INSTANCE);
                composer.I();
                SessionManagerViewModel sessionManagerViewModel = (SessionManagerViewModel) resolve;
                SessionManagerViewModel.Session session = sessionManagerViewModel.sessions.get(concat);
                Object owner;
                EventQueue eventQueue;
                found: {
                    // An existing session is reused; if seed differs from the stored state by
                    // equality, the state is replaced and the queue's store is cleared, so values
                    // kept under the old seed are dropped.
                    if (session != null) {
                        boolean sameState = Objects2.areEqual(seed, session.state);
                        eventQueue = session.queue;
                        owner = eventQueue;
                        if (!sameState) {
                            session.state = seed;
                            eventQueue.store.clear();
                        }
                        // Atomically swap in the current lifecycle
                        AtomicState lifecycleState;
                        Object previous;
                        // The loop retries until no other thread changed the value between the
                        // read and the set; the previous lifecycle is discarded.
                        do {
                            lifecycleState = session.lifecycleState;
                            previous = lifecycleState.getValue();
                        } while (!lifecycleState.compareAndSet(previous, lifecycle));
                        if (owner != null) {
                            break found;
                        }
                    }
                    SessionManagerViewModel.Session session2 = sessionManagerViewModel.new Session(concat, seed, lifecycle);
                    Map map = sessionManagerViewModel.sessions;
                    // sessions is replaced, not changed in place: an empty map becomes an
                    // immutable singleton map, so adding to a non-empty map always copies it
                    // first, as the else branch does.
                    if (map.isEmpty()) {
                        map = Collections.singletonMap(concat, session2);
                    } else {
                        map = new LinkedHashMap(map);
                        map.put(concat, session2);
                    }
                    sessionManagerViewModel.sessions = map;
                    eventQueue = session2.queue;
                    owner = eventQueue;
                }
                composer.L(-2128369579);
                Object f2 = composer.f();
                if (f2 == aVar) {
                    // Cleanup for this key is created once per call site, bound to the view model
                    // and the key.
                    f2 = new SessionCleanup(sessionManagerViewModel, concat);
                    composer.E(f2);
                }
                SessionCleanup sessionCleanup = (SessionCleanup) f2;
                composer.D();
                composer.L(-2128354644);
                // The owner is rebuilt when the local owner or the queue changes; when the local
                // owner supplies default creation extras, the queue is wrapped with it in
                // SingleOwnerHandle, otherwise the queue itself is returned.
                boolean changed = composer.K(current) | composer.K(owner);
                Object f3 = composer.f();
                if (changed || f3 == aVar) {
                    if (current instanceof DefaultCreationExtrasOwner) {
                        owner = new SingleOwnerHandle(eventQueue, current);
                    }
                    composer.E(owner);
                    f3 = owner;
                }
                StoreOwner storeOwner = (StoreOwner) f3;
                composer.D();
                composer.D();
                return storeOwner;
            }
            throw new IllegalArgumentException(("A `initializer` with the same `clazz` has already been added: " + kClass2.getKey() + ".").toString());
        }
        // Reached when no owner is provided through LocalViewModelStoreOwner, before any session
        // is looked up.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }

    /**
     * type picks the schema: "authorization" or "end_session"; any other value throws
     * IllegalArgumentException, and a missing "configuration" object throws JSONException.
     */
    public static AuthorizationManagementRequest parseRequest(String json, String type) throws JSONException {
        JSONObject object = new JSONObject(json);
        if ("authorization".equals(type)) {
            Object parameters = AuthorizationRequest.PARAMETERS;
            ServiceConfiguration configuration = ServiceConfiguration.fromJson(object.getJSONObject("configuration"));
            String clientId = JsonUtil.requireString("clientId", object);
            String responseType = JsonUtil.requireString("responseType", object);
            Uri redirectUri = JsonUtil.requireUri("redirectUri", object);
            String display = JsonUtil.optString("display", object);
            String loginHint = JsonUtil.optString("login_hint", object);
            String prompt = JsonUtil.optString("prompt", object);
            String uiLocales = JsonUtil.optString("ui_locales", object);
            String scope = JsonUtil.optString("scope", object);
            String state = JsonUtil.optString("state", object);
            String nonce = JsonUtil.optString("nonce", object);
            String codeVerifier = JsonUtil.optString("codeVerifier", object);
            String codeVerifierChallenge = JsonUtil.optString("codeVerifierChallenge", object);
            String codeVerifierChallengeMethod = JsonUtil.optString("codeVerifierChallengeMethod", object);
            String responseMode = JsonUtil.optString("responseMode", object);
            JSONObject claims;
            // An absent "claims" gives null, but a "claims" present as JSON null or as a
            // non-object value throws, because optJSONObject returns null for both.
            if (!object.has("claims")) {
                claims = null;
            } else {
                claims = object.optJSONObject("claims");
                if (claims == null) {
                    throw new JSONException("field \"claims\" is mapped to a null value");
                }
            }
            String claimsLocales = JsonUtil.optString("claimsLocales", object);
            LinkedHashMap additionalParameters = JsonUtil.parseAdditionalParameters(object);
            return new AuthorizationRequest(configuration, clientId, responseType, redirectUri, display, loginHint, prompt, uiLocales, scope, state, nonce, codeVerifier, codeVerifierChallenge, codeVerifierChallengeMethod, responseMode, claims, claimsLocales, additionalParameters);
        }
        if (!"end_session".equals(type)) {
            throw new IllegalArgumentException("No AuthorizationManagementRequest found matching to this json schema");
        }
        Object parameters = EndSessionRequest.PARAMETERS;
        ServiceConfiguration configuration = ServiceConfiguration.fromJson(object.getJSONObject("configuration"));
        String idTokenHint = JsonUtil.optString("id_token_hint", object);
        Uri postLogoutRedirectUri = JsonUtil.optUri("post_logout_redirect_uri", object);
        String state = JsonUtil.optString("state", object);
        String uiLocales = JsonUtil.optString("ui_locales", object);
        LinkedHashMap additionalParameters = JsonUtil.parseAdditionalParameters(object);
        return new EndSessionRequest(configuration, idTokenHint, postLogoutRedirectUri, state, uiLocales, additionalParameters);
    }

    /**
     * Runs only when the state's config is present and enabled; it sums offsetOf for each ancestor
     * View up to the first parent that is not a View.
     */
    public static void propagateOffset(View view, ScrollStateHolder scrollStateHolder) {
        OffsetConfig offsetConfig = scrollStateHolder.state.config;
        if (offsetConfig != null && offsetConfig.enabled) {
            ViewParent parent = view.getParent();
            float f = 0.0f;
            while (parent instanceof View) {
                View view2 = (View) parent;
                WeakHashMap<View, ViewOffset> weakHashMap = ViewPositionHelper.VIEW_OFFSETS;
                f += ViewPositionHelper.OFFSET_COMPUTER.offsetOf(view2);
                parent = parent.getParent();
            }
            ScrollStateHolder.ScrollState scrollState = scrollStateHolder.state;
            // Invalidates only when the sum changed; for example, ancestors with offsets 10 and 24
            // store 34, and the same sum on a later call does nothing.
            if (scrollState.offset != f) {
                scrollState.offset = f;
                scrollStateHolder.invalidate();
            }
        }
    }

    /**
     * A missing today, month or total part maps to values whose three fields are null, never to a
     * null part.
     */
    public static final MerchantTurnoverModel toTriple(MerchantTurnoverDto merchantTurnoverDto) {
        MerchantTurnoverInfo merchantTurnoverInfo = merchantTurnoverDto.today;
        String str = null;
        BigDecimal amount = merchantTurnoverInfo != null ? merchantTurnoverInfo.amount : null;
        String currencyCode = merchantTurnoverInfo != null ? merchantTurnoverInfo.currencyCode : null;
        MerchantTurnoverValues merchantTurnoverValues = new MerchantTurnoverValues(amount, currencyCode, merchantTurnoverInfo != null ? merchantTurnoverInfo.currencySymbol : null);
        MerchantTurnoverInfo merchantTurnoverInfo4 = merchantTurnoverDto.month;
        BigDecimal amount2 = merchantTurnoverInfo4 != null ? merchantTurnoverInfo4.amount : null;
        String currencyCode2 = merchantTurnoverInfo4 != null ? merchantTurnoverInfo4.currencyCode : null;
        MerchantTurnoverValues merchantTurnoverValues2 = new MerchantTurnoverValues(amount2, currencyCode2, merchantTurnoverInfo4 != null ? merchantTurnoverInfo4.currencySymbol : null);
        MerchantTurnoverInfo merchantTurnoverInfo7 = merchantTurnoverDto.total;
        BigDecimal amount3 = merchantTurnoverInfo7 != null ? merchantTurnoverInfo7.amount : null;
        String currencyCode3 = merchantTurnoverInfo7 != null ? merchantTurnoverInfo7.currencyCode : null;
        if (merchantTurnoverInfo7 != null) {
            str = merchantTurnoverInfo7.currencySymbol;
        }
        return new MerchantTurnoverModel(merchantTurnoverValues, merchantTurnoverValues2, new MerchantTurnoverValues(amount3, currencyCode3, str));
    }

    /**
     * A side that is not in pixels counts as Integer.MAX_VALUE and passes; both sides must be
     * above 100, so a width of 100 px returns false while 101 px with an unbounded height returns
     * true.
     */
    @Override
    public final boolean accepts(SizeConstraints sizeConstraints) {
        int i;
        Dimension dimension = sizeConstraints.width;
        if (dimension instanceof Dimension.Px) {
            i = ((Dimension.Px) dimension).px;
        } else {
            i = Integer.MAX_VALUE;
        }
        if (i <= 100) {
            return false;
        }
        Dimension dimension2 = sizeConstraints.height;
        return (dimension2 instanceof Dimension.Px ? ((Dimension.Px) dimension2).px : Integer.MAX_VALUE) > 100;
    }

    @Override
    public final boolean isActive() {
        boolean underLimit;
        // The counter and timestamp are static, so calls on every instance share one cache.
        synchronized (FileCountCache.LOCK) {
            // Recount the files at most every 30 calls or every 30 seconds
            if (FileCountCache.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileCountCache.lastCheckMillis + 30000) {
                FileCountCache.checkCount = 0;
                FileCountCache.lastCheckMillis = SystemClock.uptimeMillis();
                String[] list = FileCountCache.directory.list();
                // A null list, as when the directory is missing, counts as empty and so reports
                // under the limit.
                if (list == null) {
                    list = new String[0];
                }
                // True only while the directory holds fewer than 800 entries.
                FileCountCache.underLimit = list.length < 800;
            }
            underLimit = FileCountCache.underLimit;
        }
        return underLimit;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 15:
                List list = Placeholders.EMPTY_LIST;
                return ((Provider) LazySingletonProvider.INSTANCE.lazyValue.value).get();
            case 16:
                return ((SupplierValue) SingletonSupplier.INSTANCE.holder.value).get();
            default:
                List list2 = Placeholders.EMPTY_LIST;
                // The time source's current value is cast to int and boxed.
                return Integer.valueOf((int) TimeSourceHolder.HOLDER.get().currentValue());
        }
    }
}
