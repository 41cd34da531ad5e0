/*
 * Publishes the text around the current selection in EditorInfo so an input method can read it.
 * From API 30 the text goes straight to the platform. On older releases it is written into the
 * extras under three compat keys, through putSurroundingExtras. On that older path, the extras are
 * left blank when the selection falls outside the text or the field is a password field. Text
 * longer than 2048 characters is cropped to a window around the selection, with selection indexes
 * rebased into that window.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorSurroundingText {

    /**
     * Keeps the API 30 call in its own nested class; it is reached only behind an SDK_INT check.
     */
    public static final class SurroundingApi30 {
        @DoNotInline
        @RequiresApi(30)
        public static void applySurroundingSubText(EditorInfo info, CharSequence text) {
            // The 0 says the given text starts at offset 0 of the editor content, so the editor's
            // selection offsets index straight into it.
            info.setInitialSurroundingSubText(text, 0);
        }
    }

    public static void setSurroundingText(@NonNull EditorInfo editorInfo,
                                          @NonNull CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SurroundingApi30.applySurroundingSubText(editorInfo, text);
            return;
        }
        // On older releases, a null text throws NullPointerException here before any offsets are
        // read.
        text.getClass();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SurroundingApi30.applySurroundingSubText(editorInfo, text);
            return;
        }

        int initialSelStart = editorInfo.initialSelStart;
        int initialSelEnd = editorInfo.initialSelEnd;
        // Orders a backwards selection; for example, initialSelStart 10 and initialSelEnd 4 become
        // selStart 4 and selEnd 10.
        int selStart = initialSelStart > initialSelEnd ? initialSelEnd : initialSelStart;
        int selEnd = initialSelStart > initialSelEnd ? initialSelStart : initialSelEnd;
        int textLength = text.length();
        final int CROP_WINDOW_MAX_LENGTH = 2048;
        // Covers a missing selection (negative offsets) or one past the end of the text:
        // surrounding text is stored as null, with head and end set to 0.
        if (selStart < 0 || selEnd > textLength) {
            // In this path, the input connection's text doesn't contain the selection.
            putSurroundingExtras(editorInfo, null, 0, 0);
            return;
        }

        // filter password fields
        int inputType = editorInfo.inputType
                & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            // don't provide surrounding text for password fields
            putSurroundingExtras(editorInfo, null, 0, 0);
            return;
        }

        // Text up to 2048 characters is stored whole, with the original selection.
        if (textLength <= CROP_WINDOW_MAX_LENGTH) {
            putSurroundingExtras(editorInfo, text, selStart, selEnd);
            return;
        }

        // A selection longer than 1024 characters is dropped from the window, and the whole 2048
        // is spent on text around it.
        final int selectionLength = selEnd - selStart;
        // if the length of the selection is too long, selection should not be included.
        final int includedSelectionLength = selectionLength > CROP_WINDOW_MAX_LENGTH / 2
                ? 0 : selectionLength;
        // the region that we can include before/after cursor
        final int availableLength = CROP_WINDOW_MAX_LENGTH - includedSelectionLength;
        // Give up to 80% to the text before the cursor and the rest to the text after it.
        final double CROP_WINDOW_LEFT_RIGHT_GIVE_RATIO = 0.8;
        // Worked case for a 5000-character text with the cursor at 3000: the before-text share is
        // min(3000, 1638) = 1638, after = min(2000, 410) = 410, and before = min(3000, 1638) =
        // 1638. With the cursor at 100 instead, after = min(4900, 1948) = 1948 and before = 100.
        int lengthAfterCursor = Math.min(text.length() - selEnd,
                availableLength - Math.min(selStart,
                        (int) (availableLength * CROP_WINDOW_LEFT_RIGHT_GIVE_RATIO)));
        // whatever the text after the cursor leaves is used before it
        int lengthBeforeCursor = Math.min(selStart, availableLength - lengthAfterCursor);
        // Make sure we won't cut a surrogate pair in half.
        int cropStart = selStart - lengthBeforeCursor;
        // If the window would start on the second half of a surrogate pair, it moves one character
        // right and drops that orphan.
        if (Character.isLowSurrogate(text.charAt(cropStart))) {
            ++cropStart;
            --lengthBeforeCursor;
        }
        // Trims a trailing first half of a surrogate pair from the after-cursor part.
        if (Character.isHighSurrogate(text.charAt(selEnd + lengthAfterCursor - 1))) {
            --lengthAfterCursor;
        }
        final int newSelStart = lengthBeforeCursor;
        final int newSelEnd = newSelStart + includedSelectionLength;
        // When the selection was dropped, the before and after parts are joined, and newSelStart
        // equals newSelEnd: a collapsed cursor at the join. Otherwise one contiguous slice is
        // kept, with the selection inside it.
        CharSequence croppedText = includedSelectionLength != selectionLength
                ? TextUtils.concat(
                        text.subSequence(cropStart, cropStart + lengthBeforeCursor),
                        text.subSequence(selEnd, selEnd + lengthAfterCursor))
                : text.subSequence(
                        cropStart, cropStart + newSelEnd + lengthAfterCursor);

        putSurroundingExtras(editorInfo, croppedText, newSelStart, newSelEnd);
    }

    public static void putSurroundingExtras(@NonNull EditorInfo editorInfo,
                                            @Nullable CharSequence surroundingText, int selectionHead,
                                            int selectionEnd) {
        // The extras Bundle is created only when absent; existing entries are kept and these three
        // keys are overwritten.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        CharSequence originalText = null;

        if (surroundingText != null) {
            // SpannableStringBuilder copies the characters and spans, so later edits to the
            // caller's text do not reach the stored value.
            originalText = new SpannableStringBuilder(surroundingText);
        }

        // A null surroundingText stores null under the key, which is how the blanked cases are
        // recorded.
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", originalText);

        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);

        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
