/*
 * Rebuilds the previous session from default shared preferences and stores it in
 * SessionManager.currentSession, but only while no session is set, so a live session is never
 * replaced.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public final class SessionInfoRestorer implements Runnable {
    @Override
    public final void run() {
        if (SessionManager.currentSession == null) {
            SessionInfo sessionInfo;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ContextProvider.getContext());
            long j = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
            long j2 = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
            String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
            // A zero start time, a zero end time or a missing id counts as no saved session; for
            // example, a start of 1000 with an end of 0 leaves currentSession null.
            if (!(j == 0 || j2 == 0 || string == null)) {
                CallingApplicationInfo callingApplicationInfo;
                sessionInfo = new SessionInfo(j, j2);
                sessionInfo.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(ContextProvider.getContext());
                String str = "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage";
                // Calling-application info is attached only when its package key exists; otherwise
                // sourceApplicationInfo stays null.
                if (defaultSharedPreferences2.contains(str)) {
                    String string2 = defaultSharedPreferences2.getString(str, null);
                    boolean openedByApplink = defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                    callingApplicationInfo = new CallingApplicationInfo(string2, openedByApplink);
                } else {
                    callingApplicationInfo = null;
                }
                sessionInfo.sourceApplicationInfo = callingApplicationInfo;
                // The last event time is set to the current time rather than read back from
                // preferences.
                sessionInfo.lastEventTime = System.currentTimeMillis();
                // A malformed stored id makes UUID.fromString throw, which ends run before
                // currentSession is assigned.
                sessionInfo.sessionId = UUID.fromString(string);
            } else {
                sessionInfo = null;
            }
            SessionManager.currentSession = sessionInfo;
        }
    }
}
