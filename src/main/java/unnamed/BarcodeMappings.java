/*
 * Keeps the lookup tables that turn bit-flag barcode format codes and numeric value-type codes
 * into logging enums and detector enums. It also caches whether the on-device barcode module is
 * installed, and turns a scanner's format bitmask into detector options. Format codes are powers
 * of two (1 through 4096), so a mask can select several formats at once. The tables are filled
 * once in the static initializers and are then only read. isModuleAvailable reads the application
 * context from the SdkContext singleton.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeMappings {
    /**
     * Logging format per scanner code; -1 maps to unknown, and each other key is a single bit.
     */
    public static final SparseArray<LoggedBarcodeFormat> formatsByCode = new SparseArray<>();
    /**
     * Logging value type per numeric type code, covering 0 (unknown) through 12.
     */
    public static final SparseArray<LoggedValueType> typesByCode = new SparseArray<>();
    /**
     * Null until the first isModuleAvailable call, then holds the cached result for the rest of
     * the process.
     */
    public static final AtomicReference<Boolean> moduleAvailable = new AtomicReference<>();

    public static void logBarcodeLoad(ModuleIdResolver storage, BarcodeLoadInfo detector2) {
        // The detector info is wrapped in an event factory and reported under the on-device
        // barcode load metric.
        storage.report(new BarcodeLoadEventFactory(detector2), MetricKey.ON_DEVICE_BARCODE_LOAD);
    }

    public static boolean isModuleAvailable() {
        // A cached answer skips the module lookup entirely, so installing or removing the module
        // later does not change the result.
        if (moduleAvailable.get() != null) return moduleAvailable.get();
        Context context = SdkContext.getInstance().getApplicationContext();
        DynamiteFeature barcodeFeature = DynamiteFeatures.barcodeFeature;
        // A module version above zero counts as present; zero or a negative value is stored as
        // false.
        boolean available = DynamiteModule.a(context,
                "com.google.mlkit.dynamite.barcode") > 0;
        moduleAvailable.set(available);
        return available;
    }

    public static DetectorOptions buildOptions(ScannerOptions options) {
        int formatMask = options.formatMask;
        FormatListBuilder builder = new FormatListBuilder();
        // A mask of 0 means no formats were requested, so all 13 detector formats are added.
        if (formatMask == 0) {
            // no formats requested: support all of them
            Collection<DetectorBarcodeFormat> allFormats = formatsByMask.values();
            // The capacity is grown first so the bulk copy below has room for every value.
            builder.ensureCapacity(allFormats.size() + builder.size);
            if (allFormats instanceof ArrayCopyableCollection) {
                // copyIntoArray returns the new element count, which becomes the builder's size.
                builder.size = ((ArrayCopyableCollection) allFormats).copyIntoArray(builder.size, builder.contents);
            } else {
                for (DetectorBarcodeFormat format : allFormats) {
                    builder.add(format);
                }
            }
        } else {
            for (Map.Entry<Integer, DetectorBarcodeFormat> entry : formatsByMask.entrySet()) {
                // An entry is kept when its bit overlaps the mask; for example, mask 257 (1 | 256)
                // keeps CODE_128 and QR_CODE. The result follows the map's iteration order.
                if ((entry.getKey() & formatMask) != 0) {
                    builder.add(entry.getValue());
                }
            }
        }
        DetectorOptionsBuilder optionsBuilder = new DetectorOptionsBuilder(0);
        optionsBuilder.formats = builder.build();
        return new DetectorOptions(optionsBuilder);
    }

    static {
        // -1 is the only non-bit key and maps to the unknown format.
        formatsByCode.put(-1, LoggedBarcodeFormat.FORMAT_UNKNOWN);
        formatsByCode.put(1, LoggedBarcodeFormat.FORMAT_CODE_128);
        formatsByCode.put(2, LoggedBarcodeFormat.FORMAT_CODE_39);
        formatsByCode.put(4, LoggedBarcodeFormat.FORMAT_CODE_93);
        formatsByCode.put(8, LoggedBarcodeFormat.FORMAT_CODABAR);
        formatsByCode.put(16, LoggedBarcodeFormat.FORMAT_DATA_MATRIX);
        formatsByCode.put(32, LoggedBarcodeFormat.FORMAT_EAN_13);
        formatsByCode.put(64, LoggedBarcodeFormat.FORMAT_EAN_8);
        formatsByCode.put(128, LoggedBarcodeFormat.FORMAT_ITF);
        formatsByCode.put(256, LoggedBarcodeFormat.FORMAT_QR_CODE);
        formatsByCode.put(512, LoggedBarcodeFormat.FORMAT_UPC_A);
        formatsByCode.put(1024, LoggedBarcodeFormat.FORMAT_UPC_E);
        formatsByCode.put(2048, LoggedBarcodeFormat.FORMAT_PDF417);
        formatsByCode.put(4096, LoggedBarcodeFormat.FORMAT_AZTEC);
        typesByCode.put(0, LoggedValueType.TYPE_UNKNOWN);
        typesByCode.put(1, LoggedValueType.TYPE_CONTACT_INFO);
        typesByCode.put(2, LoggedValueType.TYPE_EMAIL);
        typesByCode.put(3, LoggedValueType.TYPE_ISBN);
        typesByCode.put(4, LoggedValueType.TYPE_PHONE);
        typesByCode.put(5, LoggedValueType.TYPE_PRODUCT);
        typesByCode.put(6, LoggedValueType.TYPE_SMS);
        typesByCode.put(7, LoggedValueType.TYPE_TEXT);
        typesByCode.put(8, LoggedValueType.TYPE_URL);
        typesByCode.put(9, LoggedValueType.TYPE_WIFI);
        typesByCode.put(10, LoggedValueType.TYPE_GEO);
        typesByCode.put(11, LoggedValueType.TYPE_CALENDAR_EVENT);
        typesByCode.put(12, LoggedValueType.TYPE_DRIVER_LICENSE);
    }

    @SuppressLint("UseSparseArrays")
    public static final HashMap<Integer, DetectorBarcodeFormat> formatsByMask;

    static {
        // Same bit keys as formatsByCode but without -1, so a zero mask can never match an unknown
        // entry.
        formatsByMask = new HashMap<>();
        formatsByMask.put(1, DetectorBarcodeFormat.CODE_128);
        formatsByMask.put(2, DetectorBarcodeFormat.CODE_39);
        formatsByMask.put(4, DetectorBarcodeFormat.CODE_93);
        formatsByMask.put(8, DetectorBarcodeFormat.CODABAR);
        formatsByMask.put(16, DetectorBarcodeFormat.DATA_MATRIX);
        formatsByMask.put(32, DetectorBarcodeFormat.EAN_13);
        formatsByMask.put(64, DetectorBarcodeFormat.EAN_8);
        formatsByMask.put(128, DetectorBarcodeFormat.ITF);
        formatsByMask.put(256, DetectorBarcodeFormat.QR_CODE);
        formatsByMask.put(512, DetectorBarcodeFormat.UPC_A);
        formatsByMask.put(1024, DetectorBarcodeFormat.UPC_E);
        formatsByMask.put(2048, DetectorBarcodeFormat.PDF417);
        formatsByMask.put(4096, DetectorBarcodeFormat.AZTEC);
    }
}
