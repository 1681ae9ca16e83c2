package com.garbevio.android.qwantbrowser.preferences.app;

public enum Appearance
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SYSTEM_SETTINGS = 0;</code>
     */
    SYSTEM_SETTINGS(0),
    /**
     * <code>LIGHT = 1;</code>
     */
    LIGHT(1),
    /**
     * <code>DARK = 2;</code>
     */
    DARK(2),
    /**
     * Stands for any stored number other than 0, 1 or 2. Its -1 is never a real value, so it
     * cannot be written back.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SYSTEM_SETTINGS = 0;</code>
     */
    public static final int SYSTEM_SETTINGS_VALUE = 0;
    /**
     * <code>LIGHT = 1;</code>
     */
    public static final int LIGHT_VALUE = 1;
    /**
     * <code>DARK = 2;</code>
     */
    public static final int DARK_VALUE = 2;


    @Override
    public final int getNumber() {
        // Guards against writing UNRECOGNIZED, whose -1 is not a valid number. Callers must pick a
        // known constant or keep the raw int.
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
    public static Appearance valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Appearance forNumber(int value) {
        // Returns null for numbers with no constant, for example 3 or -1. Getters on the message
        // turn that null into UNRECOGNIZED instead of passing it on.
        switch (value) {
            case 0: return SYSTEM_SETTINGS;
            case 1: return LIGHT;
            case 2: return DARK;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Appearance>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Appearance> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Appearance>() {
                @Override
                public Appearance findValueByNumber(int number) {
                    return Appearance.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return AppearanceVerifier.INSTANCE;
    }

    private static final class AppearanceVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new AppearanceVerifier();
        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the same set that forNumber maps. Adding a constant
            // means adding its case there.
            return Appearance.forNumber(number) != null;
        }
    };

    private final int value;

    private Appearance(int value) {
        this.value = value;
    }
}
