/*
 * Turns an optional epoch-millisecond timestamp into a dd.MM.yyyy string in the device's default
 * time zone. It hands an updated copy of the captured input to the selection listener, then clears
 * the loading flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateFormatCallback implements ResultSupplier {
    public final TimestampSource $dateTime;
    public final MutableState $isLoading$delegate;
    public final Function1 $onValueSelected;
    public final AdditionalInput $this_apply;

    public DateFormatCallback(TimestampSource timestampSource, Function1 function1, AdditionalInput additionalInput, MutableState mutableState) {
        this.$dateTime = timestampSource;
        this.$onValueSelected = function1;
        this.$this_apply = additionalInput;
        this.$isLoading$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Number invoke = this.$dateTime.getValue();
        // With no timestamp the listener is not called, but the loading flag below is still
        // cleared.
        if (invoke != null) {
            // The zone matters, because the same instant can fall on different calendar days in
            // different zones.
            this.$onValueSelected.invoke(AdditionalInput.copy(this.$this_apply, TimestampFormatKt.formatDateTimeOrDefault(ZonedDateTime.ofInstant(Instant.ofEpochMilli(invoke.longValue()), ZoneId.systemDefault()), "dd.MM.yyyy"), false, 5));
        }
        this.$isLoading$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
