/*
 * Runnable that fills a ReportPayload for the captured submitter and hands the submitter to the
 * resolver's sink. It stores the metric key on the builder, picks the report version, and copies
 * the package, signature and dynamite version from the resolver. It also adds the cached system
 * language tags and takes the module id from the load task when that succeeded, otherwise from the
 * options default.
 */
package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUpdateTask implements Runnable {
    public final MetricKey f$1;
    public final ModuleIdResolver f$0;
    public final String f$3;
    public final ReportHolder f$2;

    public LocaleUpdateTask(ModuleIdResolver attachHandler, ReportHolder updateTarget, MetricKey locales, String version) {
        this.f$0 = attachHandler;
        this.f$2 = updateTarget;
        this.f$1 = locales;
        this.f$3 = version;
    }

    @Override
    public final void run() {
        String joinToString;
        SlotNode forNumber;
        ModuleIdResolver parentLink = this.f$0;
        ReportHolder localeTarget = this.f$2;
        MetricKey mockRequest = this.f$1;
        String selectedModuleId = this.f$3;
        parentLink.getClass();
        // The report holder must be a ReportSubmitter; any other type fails here with
        // ClassCastException.
        ReportSubmitter submitter = (ReportSubmitter) localeTarget;
        ReportBuilder builder = submitter.builder;
        builder.metricKey = mockRequest;
        ReportInfo info = builder.info;
        // A missing info, a null version or an empty version all fall back to "NA".
        if (info == null || (joinToString = info.version) == null || joinToString.isEmpty()) {
            joinToString = "NA";
        } else {
            ArgumentChecker.checkNotNull(joinToString);
        }
        ReportPayload reportPayload = new ReportPayload();
        reportPayload.packageName = parentLink.packageName;
        reportPayload.appSignature = parentLink.appSignature;
        // The system language tags are collected once and cached for all later reports.
        synchronized (ModuleIdResolver.class) {
            // The class lock makes the check and the build atomic, so concurrent runs build the
            // set at most once. Once sInstance is set, later locale changes are not picked up.
            forNumber = ModuleIdResolver.sInstance;
            if (forNumber == null) {
                LocaleList localeList = ConfigurationHelper.getLocales(Resources.getSystem().getConfiguration());
                LocaleListWrapper fromLegacyLocaleList = new LocaleListWrapper(new PlatformLocaleList(localeList));
                SlotNodeBuilder slotNodeBuilder = new SlotNodeBuilder();
                for (int i = 0; i < fromLegacyLocaleList.locales.localeList.size(); i++) {
                    Locale locale = fromLegacyLocaleList.locales.localeList.get(i);
                    BlacklistUriMap uriMap = BlacklistItemKey.sBlacklistUriMap;
                    slotNodeBuilder.add(locale.toLanguageTag());
                }
                forNumber = slotNodeBuilder.build();
                ModuleIdResolver.sInstance = forNumber;
            }
        }
        reportPayload.languageSet = forNumber;
        reportPayload.reported = Boolean.TRUE;
        reportPayload.version = joinToString;
        // The fourth constructor argument ends up in the payload's language field.
        reportPayload.language = selectedModuleId;
        reportPayload.moduleId = parentLink.loadTask.isSuccessful() ? (String) parentLink.loadTask.getResult() : parentLink.options.getDefaultId();
        reportPayload.maxRetries = 10;
        reportPayload.dynamiteVersion = parentLink.dynamiteVersion;
        // The payload is attached before submit, so the sink receives a complete report.
        submitter.payload = reportPayload;
        parentLink.sink.submit(localeTarget);
    }
}
