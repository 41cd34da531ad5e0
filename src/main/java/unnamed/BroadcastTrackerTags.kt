/*
 * Holds one log tag, built once through WorkManager's tag-prefixing helper.
 */
package unnamed

public object BroadcastTrackerTags {
    public val TAG: String = androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
