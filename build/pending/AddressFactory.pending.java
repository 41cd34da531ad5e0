// Cases of unnamed/AddressFactory.java (a navigator factory of HandlerRegistry) whose presenter is not in the
// build yet. Not compiled. None waits now: case 10 (WithdrawalScreenNavigator, the form's
// WithdrawalDestination) is back in the switch and its HandlerRegistry entry with it.

// ---- switch (this.kind) {
// ---- default: ... }
