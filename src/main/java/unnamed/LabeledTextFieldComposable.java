/*
 * A two-argument function that stores every argument of one PhoneNumberTextField call. invoke
 * repeats that exact call with whatever Composer it is given. All state is fixed at construction;
 * the function only reads its fields and forwards them in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledTextFieldComposable implements Function2 {

    public final String label;
    public final UiText error;
    /**
     * The third changed mask is forwarded unchanged, unlike the first two.
     */
    public final int changedFlags3;
    public final String text;
    public final Function1 onValueChange;
    public final Function1 onCountrySelected;
    public final Country country;
    public final String placeholder;
    public final Function1 onSearch;
    public final Function2 content;
    public final Callback onAction;
    public final boolean enabled;
    public final int changedFlags2;
    public final boolean showPicker;
    /**
     * Modifier handed through as the first argument of the text field call.
     */
    public final androidx.compose.ui.e modifier;
    /**
     * The first changed mask; invoke sets its lowest bit before normalising it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final List countries;
    /**
     * Phone formatting state passed through to the field together with the selected country and
     * country list.
     */
    public final RegionalPhoneFormatter phoneState;

    public LabeledTextFieldComposable(androidx.compose.ui.e modifier, String text, String label, Function1 onValueChange, Function2 content, Callback onAction, boolean enabled, UiText error, Country country, RegionalPhoneFormatter phoneState, List countries, String placeholder, Function1 onCountrySelected, Function1 onSearch, boolean showPicker, int changedFlags, int changedFlags2, int changedFlags3) {
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.onValueChange = onValueChange;
        this.content = content;
        this.onAction = onAction;
        this.enabled = enabled;
        this.error = error;
        this.country = country;
        this.phoneState = phoneState;
        this.countries = countries;
        this.placeholder = placeholder;
        this.onCountrySelected = onCountrySelected;
        this.onSearch = onSearch;
        this.showPicker = showPicker;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The composer argument is cast to Composer. The first mask gets bit 0 set and is
        // normalised; the second is normalised without that bit; the third goes through as is.
        PhoneNumberComposables.PhoneNumberTextField(this.modifier, this.text, this.label, this.onValueChange, this.content, this.onAction, this.enabled, this.error, this.country, this.phoneState, this.countries, this.placeholder, this.onCountrySelected, this.onSearch, this.showPicker, (Composer) composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), ComposeUtils.updateChangedFlags(this.changedFlags2), this.changedFlags3);
        // Returns Unit so the call matches Kotlin's Function2 contract.
        return Unit.INSTANCE;
    }
}
