package com.garbevio.android.qwantbrowser.preferences.app;

public enum TabsViewOption
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>GRID = 0;</code>
     */
    GRID(0),
    /**
     * <code>LIST = 1;</code>
     */
    LIST(1),
    /**
     * Stands for any stored number other than 0 or 1. Its -1 is never a real value, so it cannot
     * be written back.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>GRID = 0;</code>
     */
    public static final int GRID_VALUE = 0;
    /**
     * <code>LIST = 1;</code>
     */
    public static final int LIST_VALUE = 1;


    @Override
    public final int getNumber() {
        // Guards against writing UNRECOGNIZED, whose -1 is not a valid number.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TabsViewOption valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TabsViewOption forNumber(int value) {
        // Returns null for numbers with no constant, for example 2 or -1. Getters on the message
        // turn that null into UNRECOGNIZED.
        switch (value) {
            case 0: return GRID;
            case 1: return LIST;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TabsViewOption>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            TabsViewOption> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<TabsViewOption>() {
                @Override
                public TabsViewOption findValueByNumber(int number) {
                    return TabsViewOption.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return TabsViewOptionVerifier.INSTANCE;
    }

    private static final class TabsViewOptionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new TabsViewOptionVerifier();
        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0 and 1, the set that forNumber maps. A new constant needs its case
            // there too.
            return TabsViewOption.forNumber(number) != null;
        }
    };

    private final int value;

    private TabsViewOption(int value) {
        this.value = value;
    }
}
