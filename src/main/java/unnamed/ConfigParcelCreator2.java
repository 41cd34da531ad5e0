package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConfigParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelUtil.validateObjectHeader(in);
        boolean flag = false;
        int imageOrientation = 0;
        boolean fetched = false;
        boolean limited = false;
        int revision = 0;
        int priority = 0;
        long timestamp = 0L;
        long updateMillis = 0L;
        long createTime = 0L;
        long createdAt = 0L;
        long totalSize = 0L;
        long maxVersion = 0L;
        long expiryTime = 0L;
        String description = "";
        String mimeType = "";
        String url = "";
        String thumbnailUrl = "";
        String scheduleId = null;
        String photoUrl = null;
        String videoUrl = null;
        String contentType = null;
        String label = null;
        String referenceId = null;
        String serviceName = null;
        Boolean optIn = null;
        ArrayList<String> tags = null;
        String currency = null;
        String languageCode = null;
        String commandType = null;
        int percentage = 100;
        boolean enabledByDefault = true;
        boolean successFlag = true;
        long failureCount = -2147483648L;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case '\u0002':
                    scheduleId = ParcelUtil.createString(in, header);
                    continue;
                case '\u0003':
                    photoUrl = ParcelUtil.createString(in, header);
                    continue;
                case '\u0004':
                    videoUrl = ParcelUtil.createString(in, header);
                    continue;
                case '\u0005':
                    contentType = ParcelUtil.createString(in, header);
                    continue;
                case '\u0006':
                    timestamp = ParcelUtil.readLong(in, header);
                    continue;
                case '\u0007':
                    updateMillis = ParcelUtil.readLong(in, header);
                    continue;
                case '\b':
                    label = ParcelUtil.createString(in, header);
                    continue;
                case '\t':
                    enabledByDefault = ParcelUtil.readBoolean(in, header);
                    continue;
                case '\n':
                    flag = ParcelUtil.readBoolean(in, header);
                    continue;
                case '\u000b':
                    failureCount = ParcelUtil.readLong(in, header);
                    continue;
                case '\f':
                    referenceId = ParcelUtil.createString(in, header);
                    continue;
                case '\u000e':
                    createTime = ParcelUtil.readLong(in, header);
                    continue;
                case '\u000f':
                    imageOrientation = ParcelUtil.readInt(in, header);
                    continue;
                case '\u0010':
                    successFlag = ParcelUtil.readBoolean(in, header);
                    continue;
                case '\u0012':
                    fetched = ParcelUtil.readBoolean(in, header);
                    continue;
                case '\u0013':
                    serviceName = ParcelUtil.createString(in, header);
                    continue;
                case '\u0015':
                    {
                        int size = ParcelUtil.readSize(in, header);
                        if (size == 0) {
                            optIn = null;
                            continue;
                        }
                        ParcelUtil.ensureSize(in, size, 4);
                        optIn = in.readInt() != 0;
                        continue;
                    }
                case '\u0016':
                    createdAt = ParcelUtil.readLong(in, header);
                    continue;
                case '\u0017':
                    tags = ParcelUtil.createStringList(in, header);
                    continue;
                case '\u0018':
                    currency = ParcelUtil.createString(in, header);
                    continue;
                case '\u0019':
                    description = ParcelUtil.createString(in, header);
                    continue;
                case '\u001a':
                    mimeType = ParcelUtil.createString(in, header);
                    continue;
                case '\u001b':
                    languageCode = ParcelUtil.createString(in, header);
                    continue;
                case '\u001c':
                    limited = ParcelUtil.readBoolean(in, header);
                    continue;
                case '\u001d':
                    totalSize = ParcelUtil.readLong(in, header);
                    continue;
                case '\u001e':
                    percentage = ParcelUtil.readInt(in, header);
                    continue;
                case '\u001f':
                    url = ParcelUtil.createString(in, header);
                    continue;
                case ' ':
                    revision = ParcelUtil.readInt(in, header);
                    continue;
                case '"':
                    maxVersion = ParcelUtil.readLong(in, header);
                    continue;
                case '#':
                    commandType = ParcelUtil.createString(in, header);
                    continue;
                case '$':
                    thumbnailUrl = ParcelUtil.createString(in, header);
                    continue;
                case '%':
                    expiryTime = ParcelUtil.readLong(in, header);
                    continue;
                case '&':
                    priority = ParcelUtil.readInt(in, header);
                    continue;
                default:
                    ParcelUtil.skipUnknownField(in, header);
                    continue;
            }
        }
        ParcelUtil.ensureAtEnd(in, end);
        return new SafeParcelRecord(scheduleId, photoUrl, videoUrl, contentType, timestamp, updateMillis, label, enabledByDefault, flag, failureCount, referenceId, createTime, imageOrientation, successFlag, fetched, serviceName, optIn, createdAt, tags, currency, description, mimeType, languageCode, limited,
                totalSize, percentage, url, revision, maxVersion, commandType, thumbnailUrl, expiryTime, priority);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelRecord[size];
    }
}
