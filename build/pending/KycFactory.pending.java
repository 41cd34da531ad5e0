// Cases of unnamed/KycFactory.java (a navigator factory of HandlerRegistry) whose presenter is not in the
// build yet. Not compiled.
// Each case goes back into KycFactory.invoke's switch, unchanged and before "default:", when its
// presenter comes into the build; then its HandlerRegistry entry (SecurityScreenNavigator, in
// build/pending/HandlerRegistry.pending.kt) goes back too. SecuritySettingsNavigator waits for its
// navigation calls (store/resultMapper, the RFactory result classes) to be mended.

// ---- switch (this.kind) {
            case 6:
                // The SecurityScreenNavigator binding: the presenter for Screen.SettingsSecurity.
                NavRouter router6 = (NavRouter) obj;
                return new SecuritySettingsNavigator(router6, Reflection.getOrCreateKotlinClass(Screen.SettingsSecurity.class), false);
// ---- default: ... }
