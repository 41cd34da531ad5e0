/*
 * One Function1 class serves twelve different callbacks. The constructor stores a receiver and a
 * variant number, and invoke switches on the variant to cast the argument and the receiver to the
 * types that branch expects. Most branches wrap the argument in an event, action or screen object,
 * hand it to the receiver and return Unit. Variants 5 and 10 return a computed value instead. A
 * receiver or argument of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import com.belvirel.corenavigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 10 have their own cases, and any other value
     * falls to the default, which forwards an amount change to a withdrawal form view model.
     */
    public final int variant;
    /**
     * Untyped target of the callback. Each variant casts it to a different type, so the receiver
     * passed to the constructor must match the variant.
     */
    public final Object receiver;

    public ActionHandler(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                WalletSelectionResult selection = (WalletSelectionResult) obj;



                // Retry calls onRetry, and a dialog state passes its config on. Any other result
                // type throws NoWhenBranchMatchedException.
                if (!selection.equals(WalletSelectionRetry.INSTANCE)) {
                    if (!(selection instanceof WalletSelectionDialogState)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ((WalletSelectionHost) this.receiver).handleEffect(((WalletSelectionDialogState) selection).config);
                    return Unit.INSTANCE;
                }
                ((WalletSelectionHost) this.receiver).onRetry();
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;

                // A changed query string becomes a QueryChanged event for the assets view model.
                AssetsEvent.QueryChanged event = new AssetsEvent.QueryChanged(str);
                ((AssetsViewModel) this.receiver).handleEvent(event);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;

                // Navigates to the assets screen and passes the string as its argument.
                Screen.Assets assets = new Screen.Assets(str2);
                ((ScreenNavigator) this.receiver).navigate(assets);
                return Unit.INSTANCE;
            case 3:
                // Converts a successfully loaded drawable into a Bitmap and publishes it through
                // the receiver's MutableState.
                Drawable drawable = ((ImageLoadState.Status.Success) obj).result.drawable;



                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                Bitmap bitmap = null;
                // A BitmapDrawable whose bitmap is null skips both branches, so the state is set
                // to null and the throw below is never reached.
                if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() != null) {
                    if (!(drawable instanceof BitmapDrawable)) {
                        Rect bounds = drawable.getBounds();

                        int left = bounds.left;
                        int top = bounds.top;
                        int right = bounds.right;
                        int bottom = bounds.bottom;
                        // Any non-bitmap drawable is rasterized at its intrinsic size into a new
                        // ARGB_8888 bitmap. For example, a 48x24 vector gives a 48x24 bitmap.
                        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                        drawable.draw(new Canvas(bitmap));

                        // The saved bounds are put back so the drawable still draws where it did
                        // before.
                        drawable.setBounds(left, top, right, bottom);
                    } else {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

                        if (bitmapDrawable.getBitmap() == null) {
                            throw new IllegalArgumentException("bitmap is null");
                        }
                        // The existing bitmap is reused when its size matches the intrinsic size.
                        // Otherwise a filtered scaled copy is made; for example, a 200x200 bitmap
                        // with a 100x100 intrinsic size becomes 100x100.
                        if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                            bitmap = bitmapDrawable.getBitmap();
                        } else {
                            bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                        }
                    }
                }

                ((MutableState) this.receiver).setValue(bitmap);
                return Unit.INSTANCE;
            case 4:
                MerchantCommissionUiModel merchantCommissionUiModel = (MerchantCommissionUiModel) obj;

                CommissionItemContent commissionItemContent = new CommissionItemContent(merchantCommissionUiModel);
                ((ContentSink) this.receiver).add(commissionItemContent);
                return Unit.INSTANCE;
            case 5:
                String str3 = (String) obj;

                // Returns a Boolean rather than Unit. The result is true when the bundle lacks the
                // key, so the callback acts as a test for absent keys.
                return !((Bundle) this.receiver).containsKey(str3);
            case 6:
                ElementRegistry elementRegistry = (ElementRegistry) obj;

                // Builds a polymorphic descriptor from two elements: "type", and "value", whose
                // name embeds the base class. It then copies the serializer's annotations onto the
                // registry.
                ElementRegistry.element(elementRegistry, "type", YJ2.b);
                ElementRegistry.element(elementRegistry, "value", DescriptorBuilders.build("kotlinx.serialization.Polymorphic<" + ((PolymorphicBaseSerializer) this.receiver).baseClass.d() + ">", TypeNamed.Default.INSTANCE, new Rt2[0]));

                elementRegistry.annotations = ((PolymorphicBaseSerializer) this.receiver).annotations;
                return Unit.INSTANCE;
            case 7:
                String str4 = (String) obj;

                ((ReceiveViewModel) this.receiver).onAction(new WalletAction.ReceiveViaClicked(str4));
                return Unit.INSTANCE;
            case 8:
                ShowFiltersDialog showFiltersDialog = (ShowFiltersDialog) obj;


                // A sheet opens a single filter and Custom opens the filters screen. Any other
                // subtype throws NoWhenBranchMatchedException.
                if (showFiltersDialog instanceof ShowFilterSheet) {
                    ((HistoryNavigator) this.receiver).openFilter(((ShowFilterSheet) showFiltersDialog).config);
                } else {
                    if (!(showFiltersDialog instanceof ShowFiltersDialog.Custom)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ((HistoryNavigator) this.receiver).openFilters(((ShowFiltersDialog.Custom) showFiltersDialog).config);
                }
                return Unit.INSTANCE;
            case 9:
                HeldItem item = (HeldItem) obj;

                ((ItemHolder) this.receiver).item = item;
                return Unit.INSTANCE;
            case 10:
                RecreateWalletAddressResponse recreateWalletAddressResponse =
                        (RecreateWalletAddressResponse) obj;

                // A null response, or a response without a result, maps to null. Otherwise the id,
                // address, network and currency of the result are copied into a model.
                if (recreateWalletAddressResponse == null) {
                    return null;
                }
                ((WalletAddressRepository) this.receiver).mapper.getClass();
                RecreateWalletAddressResult addressResult = recreateWalletAddressResponse.result;
                if (addressResult != null) {
                    return new RecreateWalletAddressModel(addressResult.id, addressResult.address, addressResult.network, addressResult.currency);
                }
                return null;
            default:

                // The default branch covers every variant above 10 and sends the string as an
                // AmountChanged action.
                String str5 = (String) obj;

                ((WithdrawalFormViewModel) this.receiver).handleAction(new WithdrawFormAction.AmountChanged(str5));
                return Unit.INSTANCE;
        }
    }
}
