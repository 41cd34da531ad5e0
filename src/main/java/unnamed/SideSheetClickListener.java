/*
 * An accessibility action that moves a side sheet to the state fixed at construction, then returns
 * true to report that the action was handled.
 */
package unnamed;

import android.view.View;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetClickListener implements AccessibilityViewCommand {
	public final SideSheetBehavior sheet;
	public final int state;

	public SideSheetClickListener(SideSheetBehavior sheet, int state) {
		this.sheet = sheet;
		this.state = state;
	}

	@Override
	public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		sheet.setState(state);
		return true;
	}
}
