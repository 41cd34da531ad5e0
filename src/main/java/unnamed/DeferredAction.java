/*
 * A Callback whose kind picks one deferred action on the stored target: disposing it, sending a
 * fixed action or intent to a view model or function, or building a value through Z20.k.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Callback {
	public final int kind;
	public final Object target;

	public DeferredAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // unnamed.Callback
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				// Only this branch allows a null target; the other branches cast and call it
				// without a check.
				Disposable disposable = (Disposable) this.target;
				if (disposable != null) {
					disposable.dispose();
				}
				return Unit.INSTANCE;
			case 1:
				((PaymentSettingsViewModel) this.target).handleAction(PaymentSettingsAction.CoinSettingsClicked.INSTANCE);
				return Unit.INSTANCE;
			case 2:
				((MerchantDetailViewModel) this.target).onAction(CommissionEvent.SettingsClickedEvent.INSTANCE);
				return Unit.INSTANCE;
			case 3:
				((Function1) this.target).invoke(PaymentByLinkIntent.CreatePaymentClicked.INSTANCE);
				return Unit.INSTANCE;
			default:
				// Reads descriptor.k as an Oe1, takes its value as an Rt2 array and returns
				// Z20.k's result instead of Unit.
				I22 descriptor = (I22) this.target;
				return Z20.k(descriptor, (Rt2[]) ((Oe1) descriptor.k).getValue());
		}
	}
}
