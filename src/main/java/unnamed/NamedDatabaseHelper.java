/*
 * SQLiteOpenHelper base fixed at schema version 1 with no cursor factory; name must be non-null,
 * since equals is called on it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class NamedDatabaseHelper extends SQLiteOpenHelper {
   public NamedDatabaseHelper(Context context, String name) {
      // An empty name opens an in-memory database.
      super(context, name.equals("") ? null : name, null, 1);
      int marker = DatabaseConstants.MARKER;
   }
}
