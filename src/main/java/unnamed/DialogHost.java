/*
 * Gives access to a dialog's content and visibility, and shows or dismisses it.
 */
package unnamed;

public interface DialogHost {

    DialogContent getContent();

    boolean isShowing();
    void show();

    void dismiss();
}
