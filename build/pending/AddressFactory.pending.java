// Cases of unnamed/AddressFactory.java (a navigator factory of HandlerRegistry) whose presenter is not in the
// build yet. Not compiled.
// Each case goes back into AddressFactory.invoke's switch, unchanged and before "default:", when its
// presenter comes into the build; then its HandlerRegistry entry (WithdrawalNavigator3, in
// build/pending/HandlerRegistry.pending.kt) goes back too. WithdrawalNavigator4 waits for its
// navigation calls to be mended; WithdrawalNavigator3 (the key) is named nowhere else in this version.

// ---- switch (this.kind) {
            case 10:
                // The WithdrawalNavigator3 binding: the presenter for Screen.Withdrawal.
                NavRouter router10 = (NavRouter) obj;
                return new WithdrawalNavigator4(router10, Reflection.getOrCreateKotlinClass(Screen.Withdrawal.class), false);
// ---- default: ... }
