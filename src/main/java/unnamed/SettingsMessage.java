/*
 * Protobuf-lite style message whose optional sub-messages report presence through bits in
 * bitField0. Their getters return the type's default instance instead of null. The base class
 * drives schema, construction, building and initialisation checks through dispatchMethod. The
 * static block creates and registers the shared default instance.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessageBase implements ProtoMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private FilterConfig filter;
    private OptionsConfig options;
    private PolicyConfig policy;
    private double ratio;
    private RulesConfig rules;
    private DetailsConfig details;
    private TimeoutsConfig timeouts;
    private DurationsConfig durations;
    private ExtrasConfig extras;
    private ProtoIntList mapEntries;
    private GeoPoint meta;
    private LimitsConfig limits;
    /**
     * Value 2 marks the initialisation check as not yet memoised; dispatchMethod later stores 1 or
     * 0.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoBytes header = ProtoBytes.EMPTY;
    private String name = "";
    private ProtoList entries;
    private String label;
    private ScheduleConfig schedule;
    private ProtoList choices;
    private boolean enabled;
    private ProtoBytes cachedHeader;
    private int levelValue;
    private int modeValue;

    public final OptionsConfig getOptions() {
        OptionsConfig options = this.options;
        return (options == null) ? OptionsConfig.getDefaultInstance() : options;
    }

    public final ProtoBytes getHeader() {
        return header;
    }

    public final String getName() {
        return name;
    }

    public final ProtoList getEntries() {
        return entries;
    }

    /**
     * Each has-method tests one presence bit of bitField0; getters read the field whether or not
     * its bit is set.
     */
    public final boolean hasDetails() {
        return ((bitField0 & 0x1000) != 0);
    }

    public final boolean hasHeaderFlag() {
        return ((bitField0 & 0x20) != 0);
    }

    public final boolean hasExtras() {
        return ((bitField0 & 0x2000) != 0);
    }

    public final boolean hasSchedule() {
        return ((bitField0 & 0x40) != 0);
    }

    public final boolean hasLimits() {
        return ((bitField0 & 0x800) != 0);
    }

    public final boolean hasRules() {
        return ((bitField0 & 0x80) != 0);
    }

    public final boolean hasPolicy() {
        return ((bitField0 & 0x100) != 0);
    }

    public final boolean hasTimeouts() {
        return ((bitField0 & 0x400) != 0);
    }

    public final boolean hasFilter() {
        return ((bitField0 & 0x200) != 0);
    }

    public SettingsMessage() {
        ProtoArrayList entries;
        // entries and choices start as the same shared empty list; setEntry copies entries before
        // any change, so the shared list itself is not edited.
        entries = (ProtoArrayList)(this.entries = ProtoArrayList.EMPTY);
        mapEntries = ProtoIntArrayList.EMPTY;
        label = "";
        choices = entries;
        enabled = true;
        // cachedHeader starts as the same ProtoBytes object as header.
        cachedHeader = header;
    }

    @Override
    public final Object dispatchMethod(int method, ProtoMessageBase message)
    {
        // The switch is on method minus one, so method 1 reads the memoised flag, 3 returns the
        // schema, 4 a new message, 5 a builder and 6 the default instance. Any other value,
        // including 2, records 1 for a non-null argument or 0 for null and returns null.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", LevelValueVerifier.INSTANCE, "", "", "", ModeValueVerifier.INSTANCE, "", "", "", "", "", "", "", SettingsEntry.class, "", "", SettingsEntry.class, "", "", "", "", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                byte b = 1;
                if (message == null) {
                    b = 0;
                }
                memoizedIsInitialized = b;
                return null;
        }
    }

    public static void setEntry(SettingsMessage settingsMessage, int index, SettingsEntry entry) {
        ProtoList entries = settingsMessage.entries;
        // Copy-on-write: a read-only list is swapped for a mutable copy with room for 10 when
        // empty or twice its size otherwise, so size 4 gives capacity 8.
        if (! entries.isModifiable()) {
            int size = entries.size();
            settingsMessage.entries = entries.mutableCopyWithCapacity(size == 0 ? 10 : (size + size));
        }
        settingsMessage.entries.set(index, entry);
    }

    public final int getModeOrDefault() {
        int n = ModeValues.forNumber(modeValue);
        // A zero result from forNumber is mapped to 1.
        return n == 0 ? 1 : n;
    }

    public final int getLevelOrDefault() {
        int n = LevelValues.forNumber(levelValue);
        return n == 0 ? 1 : n;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final LimitsConfig getLimits() {
        LimitsConfig limits = this.limits;
        return (limits == null) ? LimitsConfig.getDefaultInstance() : limits;
    }

    public final DetailsConfig getDetails() {
        DetailsConfig details = this.details;
        return (details == null) ? DetailsConfig.getDefaultInstance() : details;
    }

    public final TimeoutsConfig getTimeouts() {
        TimeoutsConfig timeouts = this.timeouts;
        return (timeouts == null) ? TimeoutsConfig.getDefaultInstance() : timeouts;
    }

    public final ExtrasConfig getExtras() {
        ExtrasConfig extras = this.extras;
        return (extras == null) ? ExtrasConfig.getDefaultInstance() : extras;
    }

    public final DurationsConfig getDurations() {
        DurationsConfig durations = this.durations;
        return (durations == null) ? DurationsConfig.getDefaultInstance() : durations;
    }

    public final GeoPoint getMeta() {
        GeoPoint meta = this.meta;
        return (meta == null) ? GeoPoint.getDefaultInstance() : meta;
    }

    public final RulesConfig getRules() {
        RulesConfig rules = this.rules;
        return (rules == null) ? RulesConfig.getDefaultInstance() : rules;
    }

    public final PolicyConfig getPolicy() {
        PolicyConfig policy = this.policy;
        return (policy == null) ? PolicyConfig.getDefaultInstance() : policy;
    }

    static {
        // Registering lets the base class find this default instance by class.
        DEFAULT_INSTANCE = new SettingsMessage();
        ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
