/*
 * Handles two kinds of flow items for view models, picked by switchId. Branch 0 turns a
 * wallet-dialog selection into a CurrencyModel and stores it as a currency of a
 * ConvertHostViewModel. Any other value routes auto-convert bottom-sheet events to a
 * BottomSheetHost. The meaning of arg and target depends on the branch, and both are cast on each
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowActionHandler implements Function1 {
    public final int switchId;
    public final Object arg;
    public final BaseEffectViewModel target;

    public FlowActionHandler(Object obj, BaseEffectViewModel baseEffectViewModel, int i) {
        this.switchId = i;
        this.arg = obj;
        this.target = baseEffectViewModel;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.switchId) {
            case 0:
                DialogAction.WalletSelection.WalletDialogModel model = (DialogAction.WalletSelection.WalletDialogModel) item;
                CurrencyModel currencyModel = new CurrencyModel(model.precision, model.name, model.iconUrl, model.currency, model.network);
                // The DateField ordinal picks the slot: 0 sets the from currency, 1 the to
                // currency, and any other ordinal drops the selection.
                int i = ((DateField) this.arg).ordinal();
                ConvertHostViewModel convertHostViewModel = (ConvertHostViewModel) this.target;
                if (i == 0) {
                    convertHostViewModel.setSelectedFromCurrency(currencyModel);
                } else if (i == 1) {
                    convertHostViewModel.setSelectedToCurrency(currencyModel);
                }
                return Unit.INSTANCE;
            default:
                SheetEvent sheetEvent = (SheetEvent) item;
                boolean isSelectCoin = sheetEvent instanceof SheetEvent.ShowFastAutoConvertSelectCoinBottomSheet;
                MerchantSettingsAutoConvertViewModel viewModel = (MerchantSettingsAutoConvertViewModel) this.target;
                BottomSheetHost sheetHost = (BottomSheetHost) this.arg;
                // Subtype checks run before the equality checks against the singleton events. An
                // event matching none of the four branches throws NoWhenBranchMatchedException, so
                // every SheetEvent kind needs a branch here.
                if (isSelectCoin) {
                    sheetHost.show(new TitleItem(sheetEvent, viewModel));
                } else if (sheetEvent instanceof SheetEvent.ShowPairToCoinSelectBottomSheet) {
                    sheetHost.show(new ListItems(sheetEvent, viewModel));
                } else if (sheetEvent.equals(SheetEvent.ShowFastAutoConvertEnableBottomSheet.instance)) {
                    sheetHost.show(new BackButton(viewModel));
                } else {
                    if (!sheetEvent.equals(SheetEvent.CloseBottomSheet.instance)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    sheetHost.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
