/*
 * Resolves a module's id and rate-limits the metric events it reports. The constructor schedules
 * an id lookup and an options load on TaskScheduler, and reads the installed dynamite version for
 * keys in sModuleNames. report gates each key through shouldReport, records the send time, and
 * hands the event with the resolved id to a background task.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ModuleIdResolver {
    public static SlotNode sInstance;
    /**
     * Maps module keys to dynamite module names. Only the barcode key is listed, so any other key
     * gets dynamiteVersion -1.
     */
    public static final ModuleNameMap sModuleNames;
    public final String appSignature;
    public final Task idTask;
    public final EventSink sink;
    public final HashMap lastSentTimes = new HashMap();
    public final Task loadTask;
    public final int dynamiteVersion;
    public final ModuleOptions options;
    public final String packageName;
    public final String moduleKey;
    public final HashMap valueCache = new HashMap();

    static {
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(objArr[0]);
        Objects.requireNonNull(objArr[1]);
        sModuleNames = new ModuleNameMap(objArr);
    }

    public ModuleIdResolver(Context context, ModuleOptions options, EventSink sink, String moduleKey) {
        this.packageName = context.getPackageName();
        this.appSignature = SignatureUtil.getSignature(context);
        this.options = options;
        this.sink = sink;
        LogInitializer.initialize();
        this.moduleKey = moduleKey;
        TaskScheduler a = TaskScheduler.getInstance();
        IdLookupTask idLookup = new IdLookupTask(this);
        a.getClass();
        this.idTask = TaskScheduler.schedule(idLookup);
        TaskScheduler b = TaskScheduler.getInstance();
        Objects.requireNonNull(options);
        OptionsLoadTask load = new OptionsLoadTask(options, 1);
        b.getClass();
        this.loadTask = TaskScheduler.schedule(load);
        ModuleNameMap modules = sModuleNames;
        this.dynamiteVersion = modules.containsKey(moduleKey) ? DynamiteModule.d(context, (String) modules.get(moduleKey), false) : -1;
    }

    /**
     * Uses the version registered for moduleKey whenever idTask has not succeeded, including while
     * it is still running.
     */
    public final String resolveId() {
        if (!this.idTask.isSuccessful()) {
            String id = VersionRegistry.INSTANCE.getVersion(this.moduleKey);
            return id;
        }
        String resultId = (String) this.idTask.getResult();
        return resultId;
    }

    /**
     * Picks by nearest rank from the list as given, with no sorting here: the index is
     * ceil(p/100*n)-1, clamped at 0. With 10 entries, p=95 gives ceil(9.5)-1=9, p=50 gives 4, and
     * p=0 gives -1, clamped to 0. An empty list throws IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList arrayList, double percent) {
        return (Long) arrayList.get(Math.max(((int) Math.ceil((percent / 100.0d) * arrayList.size())) - 1, 0));
    }

    public final void report(EventSource source, MetricKey metricKey) {
        long currentTime = SystemClock.elapsedRealtime();
        if (!shouldReport(metricKey, currentTime)) {
            return;
        }
        // The time is stored before the event is built, so the key stays throttled even if
        // building the event throws.
        this.lastSentTimes.put(metricKey, currentTime);
        MetricEvent metrics = source.toEvent();
        String moduleVersion = resolveId();
        LocaleUpdateTask task = new LocaleUpdateTask(this, metrics, metricKey, moduleVersion);
        BackgroundExecutor.INSTANCE.execute(task);
    }

    // Reports each key at most once every 30 seconds.
    public final boolean shouldReport(MetricKey metricKey, long now) {
        HashMap map = this.lastSentTimes;
        if (map.get(metricKey) == null) {
            return true;
        }
        long lastTime = (Long) map.get(metricKey);
        long elapsed = now - lastTime;
        // A gap of exactly 30000 ms still blocks, because the check is strictly greater.
        // elapsedRealtime keeps wall-clock changes out of the window.
        return elapsed > TimeUnit.SECONDS.toMillis(30);
    }

}
