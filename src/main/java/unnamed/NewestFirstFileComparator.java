/*
 * Orders files newest first by comparing the second file's modification time with the first's;
 * files that do not exist report 0 and sort last.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstFileComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        return Long.compare(((File) obj2).lastModified(), file.lastModified());
    }
}
