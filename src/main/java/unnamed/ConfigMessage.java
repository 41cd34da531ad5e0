/*
 * Message type whose behaviour is selected through dynamicMethod around one shared default
 * instance. The static initializer creates and registers that instance first, so every case that
 * returns or wraps DEFAULT_INSTANCE sees a non-null object. Fields start empty, with flagEnabled
 * true.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase implements ProtoMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private MessageMetadata metadata;
    /**
     * Starts at 2. The default branch overwrites it with 0 or 1, and an argument of 1 returns
     * whatever is stored.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList listA = ProtoArrayList.EMPTY;
    private ProtoIntList listB = ProtoIntArrayList.EMPTY;
    private boolean flagEnabled = true;
    private String nameField = "";
    private String valueField = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any argument other than 1 and 3 to 6, such as 2, lands here. A null message
                // records 0, any other message records 1, and null is returned.
                this.memoizedIsInitialized = protoMessageBase == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
