/*
 * Drains the samples stored under one metric key. For each owner it sorts the samples, computes
 * the mean, min, max and quartiles, and wraps them with the sample count and owner into a thick or
 * thin report. Submission of each report is queued on BackgroundExecutor, and the key's bucket is
 * then removed from the tracker's cache.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class PercentileReportTask implements Runnable {
    public final MetricKey key;
    public final ReportConfig reportConfig;
    public final ModuleIdResolver tracker;

    public PercentileReportTask(ModuleIdResolver moduleIdResolver, MetricKey metricKey, ReportConfig reportConfig) {
        this.tracker = moduleIdResolver;
        this.key = metricKey;
        this.reportConfig = reportConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ModuleIdResolver moduleIdResolver = this.tracker;
        HashMap map = moduleIdResolver.valueCache;
        MetricKey metricKey = this.key;
        SampleBucket sampleBucket = (SampleBucket) map.get(metricKey);
        // A missing bucket means nothing was recorded for this key, so the task does nothing.
        if (sampleBucket != null) {
            for (Object owner : sampleBucket.getOwners()) {
                // The samples are copied before sorting, so the bucket's own list keeps its order.
                ArrayList arrayList = new ArrayList(sampleBucket.getSamples(owner));
                Collections.sort(arrayList);
                ContextMenuHelper r = new ContextMenuHelper();
                long jLongValue = 0;
                for (Long sample : (ArrayList<Long>) arrayList) {
                    jLongValue += sample;
                }
                // The mean uses integer division: sorted samples 1, 2, 4 sum to 7 and give 2. Each
                // owner needs at least one sample, since the count is the divisor, and masking
                // with Long.MAX_VALUE here and below clears the sign bit.
                r.selectionState = (jLongValue / arrayList.size()) & Long.MAX_VALUE;
                r.listener = ModuleIdResolver.percentile(arrayList, 100.0d) & Long.MAX_VALUE;
                r.pendingItem = ModuleIdResolver.percentile(arrayList, 75.0d) & Long.MAX_VALUE;
                r.actionHandler = ModuleIdResolver.percentile(arrayList, 50.0d) & Long.MAX_VALUE;
                r.contextMenu = ModuleIdResolver.percentile(arrayList, 25.0d) & Long.MAX_VALUE;
                r.menuItems = ModuleIdResolver.percentile(arrayList, 0.0d) & Long.MAX_VALUE;
                LatencyPercentiles percentiles = new LatencyPercentiles(r);
                int size = arrayList.size();
                ReportConfig reportConfig = this.reportConfig;
                MetricOwner metricOwner = (MetricOwner) owner;
                ReportBuilder report = new ReportBuilder();
                // The holder's thickReports flag picks the report type for every owner in this
                // run.
                report.type = ((ConfigHolder) reportConfig.holder).thickReports ? ReportType.TYPE_THICK : ReportType.TYPE_THIN;
                ReportDataBuilder dataBuilder = new ReportDataBuilder();
                dataBuilder.sampleCount = 0x7fffffff & size;
                dataBuilder.owner = metricOwner;
                dataBuilder.percentiles = percentiles;
                report.dataHolder = new ReportDataHolder(dataBuilder);
                ReportSubmitter send = new ReportSubmitter(report, 0);
                String moduleIdResolver2 = moduleIdResolver.resolveId();
                BackgroundExecutor.INSTANCE.execute(new LocaleUpdateTask(moduleIdResolver, send, metricKey, moduleIdResolver2));
            }
            // The key is removed only after every owner is reported, so later samples for it start
            // a fresh bucket.
            map.remove(metricKey);
        }
    }
}
