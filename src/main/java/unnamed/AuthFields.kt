/*
 * Renders an email row and a password field, each disabled while its FontSpec is locked and each
 * showing that spec's error. Every parameter gets a slot in a dirty bitmask, filled either from
 * the caller's changed bits or by asking the composer. If all six slots compare equal and the
 * composer is skipping, the body is skipped. Otherwise both fields are emitted, and the restart
 * scope re-runs this function with the same arguments.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

fun EmailPasswordFields(
    email: FontSpec,
    password: FontSpec,
    maxLength: Int,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    showStrength: Boolean,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-878144380)
    // Each parameter owns a three-bit slot in changed. When the caller left a slot zero, the
    // composer compares the value and sets that slot's "different" bit (4, shifted per slot) or
    // its "same" bit (2, shifted per slot).
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(email)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(password)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(maxLength)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onEmailChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onPasswordChange)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changed(showStrength)) 131072 else 65536)
    }
    // The mask keeps bit 0 and each slot's "same" bit. A result of 0x12492 means all six
    // parameters compared equal and bit 0 is clear.
    if ((0x12493 and dirty) == 74898 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The icon block is built first because it is captured by the email input block below.
        val emailIcon = rememberBlock(-1517139019, EmailFieldIcon(email, onEmailChange), restartComposer)
        val emailModifier = Modifier.padding(top = 32.dp)
        val emailLabel = UiText.resource(R.string.ui_input_email_address)
        val emailEnabled = !email.isLocked
        val emailInput =
            rememberBlock(-1370005194, EmailFieldInput(email, onEmailChange, emailIcon), restartComposer)
        LabeledIconRow(
            emailModifier, emailLabel, email.error, null, null, null, null, null, emailEnabled,
            false, false, 0.0f, false, emailInput, restartComposer, 6, 3072, 7928
        )

        val passwordModifier = Modifier.padding(top = Dimens.fieldSpacing)
        val passwordLabel = resource(R.string.ui_input_password, restartComposer)
        // This cast assumes the password spec holds a String; any other value throws
        // ClassCastException.
        val passwordValue = password.value as String
        val passwordEnabled = !password.isLocked
        // The dirty slots are re-packed into PasswordField's own layout. onPasswordChange moves
        // from bits 13–15 to bits 16–18 via shl 3. showStrength moves from bits 16–18 to bits 1–3
        // via shr 15. maxLength moves from bits 7–9 to bits 4–6 via shr 3.
        PasswordField(
            passwordModifier, null, passwordLabel, passwordValue, password.error, onPasswordChange, null,
            false, false, passwordEnabled, showStrength, maxLength, 0, 0, null, null, restartComposer,
            (dirty shl 3) and 0x70000,
            ((dirty shr 15) and 0xe) or ((dirty shr 3) and 0x70),
            61890
        )
    }
    // endRestartGroup returns null when the group read no observable state. Otherwise the scope
    // re-invokes this function with the original changed bits.
    restartComposer.endRestartGroup()?.updateScope(
        EmailPasswordFieldsRestart(email, password, maxLength, onEmailChange, onPasswordChange, showStrength, changed)
    )
}
