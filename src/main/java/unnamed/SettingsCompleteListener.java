/*
 * Completion listener that passes a task's outcome on to the continuation handle stored in
 * callback. The same callback object also serves as the AppUtils2 argument when parseSettings
 * builds settings from JSON. The two methods cast it to different types, so it must satisfy
 * whichever method is used.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsCompleteListener implements OnCompleteListener {
    public final Object callback;
    public SettingsCompleteListener(Object callback) {
        this.callback = callback;
    }

    /** Parses a settings {@link JSONObject} and converts it to an instance of {@link CrashSettings}. */
    public CrashSettings parseSettings(@NonNull JSONObject settingsJson) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric.
        final int settingsVersion = settingsJson.getInt("settings_version");
        final SettingsTransform settingsJsonTransform;
        switch (settingsVersion) {
            case 3:
                settingsJsonTransform = new SettingsV3Transform();
                break;
            // Any version other than 3 logs an error and falls back to default settings instead of
            // failing.
            default:
                Log.e(
                        "FirebaseCrashlytics",
                        "Could not determine SettingsJsonTransform for settings version "
                                + settingsVersion
                                + ". Using default settings values.",
                        null);
                settingsJsonTransform = new DefaultSettingsTransform();
        }
        return settingsJsonTransform.buildFromJson((AppUtils2) callback, settingsJson);
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        Exception exception = task.getException();
        final ContinuationHandle callback = (ContinuationHandle) this.callback;
        // The exception is checked first, so a failed task always resumes with a Failure outcome,
        // whether or not it was cancelled.
        if (exception == null) {
            // A cancelled task without an exception cancels the continuation; otherwise the
            // continuation resumes with the task's result.
            if (task.isCanceled())  callback.cancel(null);
            else {callback.resumeWith(task.getResult());}
        } else {
            callback.resumeWith(new Outcome.Failure(exception));
        }
    }

}
