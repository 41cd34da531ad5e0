// Cases of unnamed/SecuritySessionsListenerFactory.java (a navigator factory of HandlerRegistry) whose
// presenter is not in the build yet. Not compiled.
// Each case goes back into SecuritySessionsListenerFactory.invoke's switch, unchanged and before
// "default:", when its presenter comes into the build; its HandlerRegistry entry
// (ReceiveScreenContract, in build/pending/HandlerRegistry.pending.kt) waits with it.

// ---- switch (this.kind) {
            case 8:
                // The ReceiveScreenContract binding: the presenter for Screen.Receive.
                NavRouter router8 = (NavRouter) obj;
                return new ReceiveScreenHandler(router8, Reflection.getOrCreateKotlinClass(Screen.Receive.class), false);
// ---- default: ... }
