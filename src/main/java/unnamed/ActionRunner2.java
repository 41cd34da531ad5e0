/*
 * Runs one of five no-argument UI actions chosen by kind and returns Unit. For each kind, payload
 * and callback are cast to the types that action needs, so a mismatched pair throws
 * ClassCastException only when invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionRunner2 implements ResultSupplier {
    /**
     * Values 0 to 3 select the specific actions; any other value runs the sort-toggle branch.
     */
    public final int kind;
    public final Object payload;
    public final Object callback;

    public ActionRunner2(int kind, Object payload, Object callback) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ConfirmationListener confirmationListener = (ConfirmationListener) this.payload;
                // The listener is optional. The confirm intent goes to the view model whether or
                // not a listener is present.
                if (confirmationListener != null) {
                    confirmationListener.onCancel();
                }
                PasswordEvent.PasswordConfirmClicked passwordConfirmClicked = PasswordEvent.PasswordConfirmClicked.INSTANCE;
                ((CodeConfirmViewModel) this.callback).onIntent(passwordConfirmClicked);
                return Unit.INSTANCE;
            case 1:
                // The view-model action is not run here; it is handed to hideKeyboard as its
                // argument.
                ConfirmationAction confirmationAction = new ConfirmationAction((ConfirmationViewModel) this.callback, 0);
                ((KeyboardHider) this.payload).hideKeyboard(confirmationAction);
                return Unit.INSTANCE;
            case 2:
                ContentType.FileHtml fileHtml = (ContentType.FileHtml) this.payload;
                // Each step of the chain may be null. The URL opens only when the file, its
                // content and its url are all present.
                if (fileHtml != null) {
                    HtmlFile htmlFile = fileHtml.content;
                    if (htmlFile != null) {
                        String url = htmlFile.url;
                        if (url != null) {
                            Links.openUrl((LinkHandler) this.callback, url);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Sends ScreenStarted, carrying the navigator's config, to the payment view model.
                PaymentFormEvent.ScreenStarted screenStarted = new PaymentFormEvent.ScreenStarted(((PaymentByLinkNavigator) this.callback).getConfig());
                ((PaymentByLinkViewModel) this.payload).onIntent(screenStarted);
                return Unit.INSTANCE;
            default:
                SortOrder nextOrder;
                // Toggles the volume sort: VOLUME_DESC becomes VOLUME_ASC, VOLUME_ASC becomes
                // VOLUME_DESC, and any other order starts at VOLUME_DESC. The chosen order is
                // passed to the callback.
                switch ((SortOrder) this.payload) {
                    case VOLUME_DESC:
                        nextOrder = SortOrder.VOLUME_ASC;
                        break;
                    case VOLUME_ASC:
                        nextOrder = SortOrder.VOLUME_DESC;
                        break;
                    default:
                        nextOrder = SortOrder.VOLUME_DESC;
                        break;
                }
                ((Function1) this.callback).invoke(nextOrder);
                return Unit.INSTANCE;
        }
    }
}
