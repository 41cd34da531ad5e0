/*
 * Abstract base whose one method returns an androidx.work.c built from a list of any element type.
 */
package unnamed

import java.util.ArrayList

abstract class WorkBuilder {
    abstract fun buildWorkRequest(buffer: ArrayList<*>): androidx.work.c
}
