/*
 * Creating the helper attaches an EditTextEmojiWatcher to the EditText as a text-change listener
 * and gives the view one shared ChangeWatcherEditableFactory. That factory is created lazily, at
 * most once, no matter how many helpers are built.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final InitHelper helper;

    public EmojiEditTextHelper(EditText editText) {
        this.helper = new InitHelper(editText);
    }

    public static class HelperBase {
    }

    public static final class InitHelper extends HelperBase {
        public final EditText editText;
        public final EditTextEmojiWatcher watcher;

        public InitHelper(EditText view) {
            this.editText = view;
            EditTextEmojiWatcher textWatcher = new EditTextEmojiWatcher(view);
            this.watcher = textWatcher;
            view.addTextChangedListener(textWatcher);
            // The unlocked check skips the lock once the factory exists. The second check under
            // INSTANCE_LOCK stops two threads from each creating one.
            if (ChangeWatcherEditableFactory.sInstance == null) {
                Object obj = ChangeWatcherEditableFactory.INSTANCE_LOCK;
                synchronized (obj) {
                    if (ChangeWatcherEditableFactory.sInstance == null) {
                        ChangeWatcherEditableFactory factory = new ChangeWatcherEditableFactory();
                        try {
                            // Passing false loads the class without running its static
                            // initialisers. If the lookup fails, sWatcherClass stays unset but the
                            // factory is still published.
                            ChangeWatcherEditableFactory.sWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ChangeWatcherEditableFactory.class.getClassLoader());
                        } catch (Throwable ignored) {
                            // the platform watcher class is optional
                        }
                        ChangeWatcherEditableFactory.sInstance = factory;
                    }
                }
            }
            this.editText.setEditableFactory(ChangeWatcherEditableFactory.sInstance);
        }
    }
}
