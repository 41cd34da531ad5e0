package unnamed;

import com.belvirel.corenavigation.Screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Navigator factories for HandlerRegistry. kind selects the presenter built for the router:
 * 5 (EmailPhoneScreen), 6 (ReadyToScanQrCodeHandler). Each presenter gets its Screen class and does not clear its arguments on read.
 */
public final class FieldFactory implements Function1 {
    public final int kind;

    public FieldFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                // The EmailPhoneScreen binding: the presenter for Screen.EmailPhone.
                return new EmailPhoneRouter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.EmailPhone.class), false);
            case 6:
                // The ReadyToScanQrCodeHandler binding: the receive address's QR code screen.
                return new ReadyToScanQrCodeView((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.ReadyToScanQrCode.class), false);
            default:
                throw new IllegalArgumentException("No navigator factory for kind " + this.kind);
        }
    }
}
