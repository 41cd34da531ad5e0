/*
 * Builds the phone number entry field and the bottom-sheet country picker it opens.
 * PhoneNumberTextField shows the selected country's flag and code in front of the number input.
 * Tapping that selector sets the sheet's visibility flag to true, and the sheet hosts
 * CountryPicker. CountryPicker shows a search field above a lazy list of CountryItem rows. The
 * search text, the country list and the selected country are held by the caller and passed in, and
 * every change goes back out through the callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

/**
 * Search text is owned by the caller. Dismissing the sheet or tapping the leading icon clears it
 * before closing, so the next opening starts with an unfiltered query.
 */
@Composable
fun CountryPicker(
    onDismiss: () -> Unit,
    countries: List<Country>,
    enabled: Boolean,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    onCountrySelected: (Country) -> Unit,
) {
    // Remembered once: clears the search and closes the picker
    val closePicker = remember {
        {
            onSearchChange("")
            onDismiss()
        }
    }
    // Built as a composable lambda so that the clear icon is emitted only while the query has
    // text. With an empty query the trailing slot is empty.
    val clearSearch: @Composable () -> Unit = {
        if (searchQuery.isNotEmpty()) {
            IconButton(onClick = { onSearchChange("") }) {
                Icon(painter = painterResource(R.drawable.cancel_line_icon), contentDescription = null)
            }
        }
    }
    // Both a dismiss request on the sheet and the leading icon route through closePicker.
    AppBottomSheet(onDismissRequest = closePicker) {
        InputField(
            modifier = Modifier.fillMaxWidth(),
            value = searchQuery,
            onValueChange = onSearchChange,
            placeholder = UiText.resource(R.string.ui_input_search_country),
            trailingIcon = clearSearch,
            leadingIcon = {
                IconButton(onClick = closePicker) {
                    Icon(painter = painterResource(R.drawable.cancel_line_icon), contentDescription = null)
                }
            },
            colors = inputFieldColors(
                borderColor = AppTheme.colors.border,
                placeholderColor = AppTheme.colors.textSecondary,
            ),
            style = InputFieldStyle.LINED,
            size = InputFieldSize.LARGE,
        )
        // Filling the remaining space lets the list scroll under the fixed search field.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Picking a row reports the country and then calls onDismiss directly, so it skips
            // closePicker and leaves the search text as it was.
            items(countries) { country ->
                CountryItem(
                    enabled = enabled,
                    country = country,
                    onClick = {
                        onCountrySelected(it)
                        onDismiss()
                    }
                )
            }
        }
    }
}

/**
 * Every parameter except onClick has a default. With the defaults, the row has the plain
 * background, ignores clicks and shows no flag, name or code.
 */
@Composable
fun CountryItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    country: Country? = null,
    onClick: (Country) -> Unit,
) {
    // Only a non-null country whose isSelected is true gets the selected background.
    val backgroundColor = if (country != null && country.isSelected) {
        AppTheme.colors.backgroundSelected
    } else {
        AppTheme.colors.background
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .clickable { if (country != null) onClick(country) }
            .padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag image is drawn only when a country is present, and its loading placeholder
        // follows enabled.
        country?.flag?.let { flag ->
            DrawableImage(
                modifier = Modifier.loadingPlaceholder(isLoading = enabled).size(24.dp).clip(CircleShape),
                drawableRes = flag,
                contentScale = ContentScale.Crop,
            )
        }
        // The weight makes the name take all width left over after the flag and the phone code.
        // The placeholder size uses the body line height so that it matches one line of text.
        LoadingPlaceholder(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = 12.dp).weight(1f),
            isLoading = enabled,
            cornerRadius = 50.dp,
            size = DpSize(158.dp, AppTheme.typography.body.lineHeight.asDp()),
            color = AppTheme.colors.background,
        ) {
            country?.name?.let {
                Text(text = it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
        }
        // The phone code placeholder is narrower than the name's, at 100 dp against 158 dp, and
        // has no weight, so it takes only its own width at the row's end.
        LoadingPlaceholder(
            isLoading = enabled,
            cornerRadius = 50.dp,
            size = DpSize(100.dp, AppTheme.typography.body.lineHeight.asDp()),
        ) {
            country?.phoneCode?.let {
                Text(text = it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
        }
    }
}

/**
 * hint carries the current number text and is passed as the input's value. inputState supplies
 * both the maximum digit count and the visual transformation that formats the displayed digits.
 */
@Composable
fun PhoneNumberTextField(
    modifier: Modifier = Modifier,
    label: String,
    hint: String,
    onValueChange: (String) -> Unit,
    onCountryCodeChange: (String, Int) -> Unit,
    onFocus: () -> Unit,
    enabled: Boolean,
    errorText: ErrorStrings? = null,
    country: Country,
    inputState: PhoneInputState,
    countries: List<Country>,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    onCountryChange: (Country) -> Unit,
    selectable: Boolean,
) {
    // Reports the selected country's code whenever it changes
    LaunchedEffect(country.phoneCode) {
        // The effect runs once on first composition and again whenever phoneCode changes. It sends
        // the current digitCount along with the code.
        onCountryCodeChange(country.phoneCode, inputState.digitCount)
    }
    val clearButton: @Composable () -> Unit = {
        if (hint.isNotEmpty()) {
            // Shown only when the field has text. Tapping it clears the value and then calls
            // onFocus.
            IconButton(onClick = {
                onValueChange("")
                onFocus()
            }) {
                Icon(painter = painterResource(R.drawable.cancel_line_icon), contentDescription = null)
            }
        }
    }
    // The sheet's dismiss action first calls onFocus and then closes the sheet. selectable becomes
    // the picker's enabled flag, which drives its rows' loading placeholders.
    val pickerVisible = rememberAppBottomSheet { dismiss ->
        CountryPicker(
            onDismiss = {
                onFocus()
                dismiss()
            },
            countries = countries,
            enabled = selectable,
            searchQuery = searchQuery,
            onSearchChange = onSearchChange,
            onCountrySelected = onCountryChange,
        )
    }
    // The whole selector row, including the flag, code, chevron and divider, is the tap target
    // that opens the picker, and it shows no ripple.
    val countrySelector: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(start = Dimens.horizontalPadding)
                .clickableWithoutRipple(
                    interactionSource = rememberInteractionSource(),
                    onClick = { pickerVisible.value = true },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DrawableImage(
                modifier = Modifier.size(24.dp).clip(CircleShape),
                drawableRes = country.flag,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            Text(
                text = country.phoneCode,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            TintedIcon(
                modifier = Modifier.size(12.dp),
                icon = R.drawable.ic_chevron_down,
                tint = AppTheme.colors.textPrimary,
            )
            VerticalDivider(
                modifier = Modifier.height(24.dp).padding(horizontal = 8.dp),
                thickness = 1.dp,
                color = AppTheme.colors.border,
            )
        }
    }
    // Without an error, the labeled field gets no message, and no space is padded in for one.
    val message = if (errorText != null) {
        FieldMessage(text = errorText, padding = PaddingValues(top = 4.dp))
    } else {
        null
    }
    LabeledField(
        modifier = modifier,
        label = ErrorStrings.text(label),
        message = message,
        active = enabled,
    ) {
        // Input is cut to inputState.digitCount characters before it is reported. For example,
        // with a digitCount of 10, pasting 12 characters keeps the first 10. The phone keyboard
        // type only chooses the keyboard and does not filter characters.
        InputField(
            modifier = Modifier.fillMaxWidth(),
            value = hint,
            onValueChange = { onValueChange(it.take(inputState.digitCount)) },
            placeholder = ErrorStrings.resource(R.string.ui_input_enter_phone),
            trailingIcon = clearButton,
            leadingIcon = countrySelector,
            active = enabled,
            visualTransformation = inputState,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
    }
}
