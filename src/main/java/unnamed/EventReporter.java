/*
 * Contract for sending a named event with a type and extra Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface EventReporter {
    void reportEvent(String name, String type, Bundle param);
}
