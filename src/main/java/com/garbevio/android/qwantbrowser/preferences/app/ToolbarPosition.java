package com.garbevio.android.qwantbrowser.preferences.app;

public enum ToolbarPosition
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TOP = 0;</code>
     */
    TOP(0),
    /**
     * <code>BOTTOM = 1;</code>
     */
    BOTTOM(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TOP = 0;</code>
     */
    public static final int TOP_VALUE = 0;
    /**
     * <code>BOTTOM = 1;</code>
     */
    public static final int BOTTOM_VALUE = 1;


    @Override
    public final int getNumber() {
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
    public static ToolbarPosition valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ToolbarPosition forNumber(int value) {
        switch (value) {
            case 0: return TOP;
            case 1: return BOTTOM;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ToolbarPosition>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            ToolbarPosition> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ToolbarPosition>() {
                @Override
                public ToolbarPosition findValueByNumber(int number) {
                    return ToolbarPosition.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return ToolbarPositionVerifier.INSTANCE;
    }

    private static final class ToolbarPositionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new ToolbarPositionVerifier();
        @Override
        public boolean isInRange(int number) {
            return ToolbarPosition.forNumber(number) != null;
        }
    };

    private final int value;

    private ToolbarPosition(int value) {
        this.value = value;
    }
}
