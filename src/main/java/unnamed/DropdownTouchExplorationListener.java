/*
 * Reacts to touch exploration being switched on or off by changing whether the dropdown delegate's
 * view is important for accessibility. The listener holds only a DropdownHelper, and equals and
 * hashCode both go through that helper, so two listeners wrapping equal helpers compare equal and
 * hash alike.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class DropdownTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownHelper dropdownHelper;

    @Override
    public final boolean equals(Object obj) {
        boolean z = this == obj;
        if (z) {
            return true;
        }
        if (!(obj instanceof DropdownTouchExplorationListener)) {
            return false;
        }
        return this.dropdownHelper.equals(((DropdownTouchExplorationListener) obj).dropdownHelper);
    }

    @Override
    public final int hashCode() {
        return this.dropdownHelper.hashCode();
    }

    public DropdownTouchExplorationListener(DropdownHelper dropdownHelper) {
        this.dropdownHelper = dropdownHelper;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        DropdownDelegate dropdownDelegate = (DropdownDelegate) this.dropdownHelper.delegate;
        AutoCompleteTextView autoCompleteTextView = dropdownDelegate.autoCompleteTextView;
        // Nothing changes when the delegate has no text view or when PkceTextUtils.hasInputType
        // reports an input type for it.
        if (autoCompleteTextView != null && !PkceTextUtils.hasInputType(autoCompleteTextView)) {
            int i;
            // Uses the platform value 2 (not important) while exploration is on and 1 (important)
            // while it is off.
            if (z) {
                i = 2;
            } else {
                i = 1;
            }
            WeakHashMap<View, ViewAnimation> viewAnimations = ViewStateHolder.viewAnimations;
            dropdownDelegate.view.setImportantForAccessibility(i);
        }
    }
}
