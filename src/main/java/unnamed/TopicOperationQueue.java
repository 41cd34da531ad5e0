/*
 * Holds a queue of string operations persisted in SharedPreferences as one comma-joined value.
 * create builds an instance and reloads the queue from storage while holding the queue's own lock.
 * The shown code never writes the queue back.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public final SharedPreferences preferences;
    public final ScheduledThreadPoolExecutor executor;
    public final String separator = ",";
    public final String storageKey;

    public TopicOperationQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        this.preferences = sharedPreferences;
        this.storageKey = "topic_operation_queue";
        this.executor = executor;
    }

    public static TopicOperationQueue create(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, executor);
        synchronized (topicOperationQueue.queue) {
            topicOperationQueue.queue.clear();
            String string = topicOperationQueue.preferences.getString(topicOperationQueue.storageKey, "");
            // A stored string without a comma is not loaded at all, so a single item with no
            // trailing separator yields an empty queue. For example, "a,b," splits into "a", "b"
            // and "", and a and b are loaded.
            if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                // Limit -1 keeps trailing empty strings, which the loop below skips.
                String[] items = string.split(topicOperationQueue.separator, -1);
                if (items.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : items) {
                    if (!TextUtils.isEmpty(str)) {
                        topicOperationQueue.queue.add(str);
                    }
                }
            }
        }
        return topicOperationQueue;
    }
}
