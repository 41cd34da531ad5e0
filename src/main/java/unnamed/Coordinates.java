/*
 * Protocol-buffer-lite style message holding latitude and longitude, with a shared default
 * instance registered for its class in a static block. The framework calls dynamicMethod with an
 * operation code to get the initialization state, the message info, new instances, builders or the
 * default instance.
 */
package unnamed;

public final class Coordinates
        extends ProtoMessageBase
        implements ProtoMessageLite {

    private static final Coordinates DEFAULT_INSTANCE = new Coordinates();
    static {
        ProtoMessageBase.registerDefaultInstance(Coordinates.class, DEFAULT_INSTANCE);
    }
    private int bitField0;
    private double latitude;
    private double longitude;

    /**
     * Starts at 2 and is set to 0 or 1 by the default branch of dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;

    public static Coordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            int method, ProtoMessageBase arg) {
        // Codes are shifted down by one, so code 1 returns the memoized state, and codes 4, 5 and
        // 6 give a new message, a builder and the default instance.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";

                StringBuilderOutputStream stringBuilderOutputStream
                        = new StringBuilderOutputStream(DEFAULT_INSTANCE, "", objArr);
                return stringBuilderOutputStream;
            case 3:
                return new Coordinates();
            case 4:
                return new CoordinatesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any unmatched code, including 2, records 1 for a non-null arg and 0 for null.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
