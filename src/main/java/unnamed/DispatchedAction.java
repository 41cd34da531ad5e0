/*
 * Holds one deferred UI action chosen by kind. The types of arg1 and arg2 depend on kind and are
 * cast on each invoke, so they must match the branch or a ClassCastException follows. Every branch
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchedAction implements ResultSupplier {
  public final int kind;

  public final Object arg1;

  public final Object arg2;

  public DispatchedAction(int kind, Object arg1, Object arg2) {
    this.kind = kind;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        // The callback receives the opposite of the current checked state, so each call toggles
        // it.
        Boolean checked = !((EmailCheckState) this.arg2).isAccountEmailChecked;
        ((Function1) this.arg1).invoke(checked);
        return Unit.INSTANCE;
      }
      case 1: {
        // The route's config is wrapped in a ConfigReceived event and handed to the view model.
        ConnectTelegramEvent.ConfigReceived event = new ConnectTelegramEvent.ConfigReceived(((ConnectTelegramRoute) this.arg2).getConfig());
        ((ConnectTelegramViewModel) this.arg1).onEvent(event);
        return Unit.INSTANCE;
      }
      case 2: {
        ((Function1) this.arg1).invoke((WalletPaymentUiModel) this.arg2);
        return Unit.INSTANCE;
      }
      case 3: {
        ((DismissController) this.arg1).dismiss();
        ((ResultSupplier) this.arg2).invoke();
        return Unit.INSTANCE;
      }
      case 4: {
        // The share text is a fixed prefix followed by arg2 as the order id. It goes out as a
        // plain-text ACTION_SEND through a chooser with an empty title, launched from the context
        // in arg1.
        String link = "https://p2p.exchange.example/order/" + (String) this.arg2;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", link);
        intent.setType(MimeType.TEXT_PLAIN.mimeType);
        Intent chooser = Intent.createChooser(intent, "");
        BatchItemMapperKt.launchIntent((Context) this.arg1, chooser, null);
        return Unit.INSTANCE;
      }
      default: {
        // Any kind above 4 lands here. A null config leaves transferState untouched.
        Screen.TransferSuccess transferSuccess = ((TransferSuccessCallback) this.arg2).getConfig();
        CreateNewPasswordViewModel viewModel = (CreateNewPasswordViewModel) this.arg1;
        if (transferSuccess != null) {
          MutableStateHolder stateHolder;
          Object current;
          String amount;
          String address;
          String phoneNumber;
          // retry until the state is swapped without a concurrent update
          do {
            stateHolder = viewModel.transferState;
            // The current value is read before the replacement is built, so compareAndSet can
            // detect a write from another thread. The address, phone number and amount each fall
            // back to empty text when null.
            current = stateHolder.getValue();
            amount = "";
            address = transferSuccess.address;
            if (address == null)
              address = "";
            phoneNumber = transferSuccess.phoneNumber;
            if (phoneNumber == null)
              phoneNumber = "";
            String summAmount = transferSuccess.summAmount;
            if (summAmount != null)
              amount = summAmount; 
          } while (!stateHolder.compareAndSet(current, new TransferState(address, phoneNumber, amount)));
        } 
        return Unit.INSTANCE;
      }
    } 
  }
}
