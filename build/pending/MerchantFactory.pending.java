// Cases of unnamed/MerchantFactory.java (a navigator factory of HandlerRegistry) whose presenter is not in the
// build yet. Not compiled.
// Each case goes back into MerchantFactory.invoke's switch, unchanged and before "default:", when its
// presenter comes into the build; then its HandlerRegistry entry (MerchantNavigation, in
// build/pending/HandlerRegistry.pending.kt) goes back too. MerchantDetailsNavigator waits for its
// navigation calls (store/resultMapper/errorHandler, the *NavOptions classes) to be mended.

// ---- switch (this.kind) {
// ---- default: ... }
