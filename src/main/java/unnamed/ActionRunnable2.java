/*
 * Bundles five no-argument callbacks in one class. The constructor's classId picks the branch that
 * invoke() runs, and L$0 and L$1 hold the two captured objects that the branch casts and uses.
 * Every branch returns Unit.INSTANCE, so callers see only side effects: clearing a toggle and
 * sending a swap event, guarded state resets, branding and dismiss actions, and rewriting the
 * receive-screen state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.belvirel.corenavigation.Screen;
import kotlin.Unit;

public final class ActionRunnable2 implements ResultSupplier {
    public final int $r8$classId;
    public final Object L$0;
    public final Object L$1;

    public ActionRunnable2(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    @Override
    public final Object invoke() {
        MutableStateHolder mutableStateFlow;
        Object value;
        ReceiveScreenState receiveScreenState;
        WalletAddressModel walletAddressModel;
        switch (this.$r8$classId) {
            case 0:
                ((SelectionFlags) this.L$0).setChecked(false);
                ((ConvertHostViewModel) this.L$1).handleIntent(SessionEvent.SwapClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Object obj = this.L$1;
                MutableState mutableValue = (MutableState) obj;
                // When the captured flag is false, the L$0 callback runs and the flag is left
                // alone. When the flag is true, it is reset to false instead. A null L$0 with the
                // flag false just writes false again.
                ResultSupplier resultSupplier = !((Boolean) ((MutableState) obj).getValue()).booleanValue() ? (ResultSupplier) this.L$0 : null;
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                } else {
                    mutableValue.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                MerchantBrandingAction.SetBrandingConfig setBrandingConfig = new MerchantBrandingAction.SetBrandingConfig(((MerchantSettingsRouter) this.L$1).getConfig());
                ((MerchantBrandingViewModel) this.L$0).onAction(setBrandingConfig);
                return Unit.INSTANCE;
            case 3:
                ((Dismissible) this.L$0).dismiss();
                ((ResultSupplier) this.L$1).invoke();
                return Unit.INSTANCE;
            default:
                Screen.Receive config = ((ReceiveScreenContract) this.L$1).getConfig();
                ReceiveViewModel receiveViewModel = (ReceiveViewModel) this.L$0;
                // Nothing changes when there is no receive config or the config has no selected
                // id.
                if (config != null) {
                    String str = config.getSelectedId();
                    if (str != null) {
                        // This compare-and-set loop re-reads the state on each pass and retries if
                        // another writer changed it in between. The rebuilt address takes the
                        // selected id as its first value and false as its fifth, and keeps the
                        // address, tag, network and memoHintId. With no current address, the
                        // wallet address becomes null.
                        do {
                            mutableStateFlow = receiveViewModel.state;
                            value = mutableStateFlow.getValue();
                            receiveScreenState = (ReceiveScreenState) value;
                            WalletAddressModel currentAddress = receiveScreenState.walletAddress;
                            if (currentAddress != null) {
                                Boolean bool = Boolean.FALSE;
                                walletAddressModel = new WalletAddressModel(str, currentAddress.address, currentAddress.tag, currentAddress.network, bool, currentAddress.memoHintId);
                            } else {
                                walletAddressModel = null;
                            }
                        } while (!mutableStateFlow.compareAndSet(value, ReceiveScreenState.copy$default(receiveScreenState, false, null, null, null, null, walletAddressModel, null, null, null, null, false, false, 8159)));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
