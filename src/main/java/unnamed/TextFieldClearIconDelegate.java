/*
 * Icon delegate for a text field layout whose tearDown removes long-click handling. It sets the
 * layout's o field to null, removes the long-click listener from button g, and passes null to
 * IconButtonHelper.updateLongClick.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class TextFieldClearIconDelegate extends IconDelegate {
    @Override
    public final void tearDown() {
        com.google.android.material.textfield.a layout = this.layout;
        layout.o = null;
        CheckableImageButton checkableImageButton = layout.g;
        checkableImageButton.setOnLongClickListener(null);
        IconButtonHelper.updateLongClick(checkableImageButton, null);
    }

    public TextFieldClearIconDelegate(com.google.android.material.textfield.a layout) {
        super(layout);
    }
}
