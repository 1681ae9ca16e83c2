package com.garbevio.android.qwantbrowser.preferences.app;

public  final class AppPreferences extends
        com.google.protobuf.GeneratedMessageLite<
                AppPreferences, AppPreferences.Builder> implements
        AppPreferencesOrBuilder {
    private AppPreferences() {
    }
    public static final int HIDE_TOOLBAR_ON_SCROLL_FIELD_NUMBER = 1;
    private boolean hideToolbarOnScroll_;
    /**
     * @return The hideToolbarOnScroll.
     */
    @java.lang.Override
    public boolean getHideToolbarOnScroll() {
        return hideToolbarOnScroll_;
    }
    /**
     * @param value The hideToolbarOnScroll to set.
     */
    private void setHideToolbarOnScroll(boolean value) {

        hideToolbarOnScroll_ = value;
    }
    private void clearHideToolbarOnScroll() {

        hideToolbarOnScroll_ = false;
    }

    public static final int TOOLBAR_POSITION_FIELD_NUMBER = 2;
    private int toolbarPosition_;
    /**
     * @return The enum numeric value on the wire for toolbarPosition.
     */
    @java.lang.Override
    public int getToolbarPositionValue() {
        return toolbarPosition_;
    }
    /**
     * @return The toolbarPosition.
     */
    @java.lang.Override
    public com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition getToolbarPosition() {
        com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition result = com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition.forNumber(toolbarPosition_);
        return result == null ? com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for toolbarPosition to set.
     */
    private void setToolbarPositionValue(int value) {
        toolbarPosition_ = value;
    }
    /**
     * @param value The toolbarPosition to set.
     */
    private void setToolbarPosition(com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition value) {
        toolbarPosition_ = value.getNumber();

    }
    private void clearToolbarPosition() {

        toolbarPosition_ = 0;
    }

    public static final int TABS_VIEW_FIELD_NUMBER = 3;
    private int tabsView_;
    /**
     * @return The enum numeric value on the wire for tabsView.
     */
    @java.lang.Override
    public int getTabsViewValue() {
        return tabsView_;
    }
    /**
     * @return The tabsView.
     */
    @java.lang.Override
    public com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption getTabsView() {
        com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption result = com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption.forNumber(tabsView_);
        return result == null ? com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for tabsView to set.
     */
    private void setTabsViewValue(int value) {
        tabsView_ = value;
    }
    /**
     * @param value The tabsView to set.
     */
    private void setTabsView(com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption value) {
        tabsView_ = value.getNumber();

    }
    private void clearTabsView() {

        tabsView_ = 0;
    }

    public static final int OPEN_LINKS_IN_APP_FIELD_NUMBER = 4;
    private boolean openLinksInApp_;
    /**
     * @return The openLinksInApp.
     */
    @java.lang.Override
    public boolean getOpenLinksInApp() {
        return openLinksInApp_;
    }
    /**
     * @param value The openLinksInApp to set.
     */
    private void setOpenLinksInApp(boolean value) {

        openLinksInApp_ = value;
    }
    private void clearOpenLinksInApp() {

        openLinksInApp_ = false;
    }

    public static final int CLEAR_DATA_ON_QUIT_FIELD_NUMBER = 5;
    private boolean clearDataOnQuit_;
    /**
     * @return The clearDataOnQuit.
     */
    @java.lang.Override
    public boolean getClearDataOnQuit() {
        return clearDataOnQuit_;
    }
    /**
     * @param value The clearDataOnQuit to set.
     */
    private void setClearDataOnQuit(boolean value) {

        clearDataOnQuit_ = value;
    }
    private void clearClearDataOnQuit() {

        clearDataOnQuit_ = false;
    }

    public static final int CLEAR_DATA_HISTORY_FIELD_NUMBER = 6;
    private boolean clearDataHistory_;
    /**
     * @return The clearDataHistory.
     */
    @java.lang.Override
    public boolean getClearDataHistory() {
        return clearDataHistory_;
    }
    /**
     * @param value The clearDataHistory to set.
     */
    private void setClearDataHistory(boolean value) {

        clearDataHistory_ = value;
    }
    private void clearClearDataHistory() {

        clearDataHistory_ = false;
    }

    public static final int CLEAR_DATA_TABS_FIELD_NUMBER = 7;
    private boolean clearDataTabs_;
    /**
     * @return The clearDataTabs.
     */
    @java.lang.Override
    public boolean getClearDataTabs() {
        return clearDataTabs_;
    }
    /**
     * @param value The clearDataTabs to set.
     */
    private void setClearDataTabs(boolean value) {

        clearDataTabs_ = value;
    }
    private void clearClearDataTabs() {

        clearDataTabs_ = false;
    }

    public static final int CLEAR_DATA_BROWSINGDATA_FIELD_NUMBER = 8;
    private int clearDataBrowsingdata_;
    /**
     * @return The clearDataBrowsingdata.
     */
    @java.lang.Override
    public int getClearDataBrowsingdata() {
        return clearDataBrowsingdata_;
    }
    /**
     * @param value The clearDataBrowsingdata to set.
     */
    private void setClearDataBrowsingdata(int value) {

        clearDataBrowsingdata_ = value;
    }
    private void clearClearDataBrowsingdata() {

        clearDataBrowsingdata_ = 0;
    }

    public static final int PIWIK_OPTOUT_FIELD_NUMBER = 9;
    private boolean piwikOptout_;
    /**
     * @return The piwikOptout.
     */
    @java.lang.Override
    public boolean getPiwikOptout() {
        return piwikOptout_;
    }
    /**
     * @param value The piwikOptout to set.
     */
    private void setPiwikOptout(boolean value) {

        piwikOptout_ = value;
    }
    private void clearPiwikOptout() {

        piwikOptout_ = false;
    }

    public static final int APPEARANCE_FIELD_NUMBER = 10;
    private int appearance_;
    /**
     * @return The enum numeric value on the wire for appearance.
     */
    @java.lang.Override
    public int getAppearanceValue() {
        return appearance_;
    }
    /**
     * @return The appearance.
     */
    @java.lang.Override
    public com.garbevio.android.qwantbrowser.preferences.app.Appearance getAppearance() {
        com.garbevio.android.qwantbrowser.preferences.app.Appearance result = com.garbevio.android.qwantbrowser.preferences.app.Appearance.forNumber(appearance_);
        return result == null ? com.garbevio.android.qwantbrowser.preferences.app.Appearance.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for appearance to set.
     */
    private void setAppearanceValue(int value) {
        appearance_ = value;
    }
    /**
     * @param value The appearance to set.
     */
    private void setAppearance(com.garbevio.android.qwantbrowser.preferences.app.Appearance value) {
        appearance_ = value.getNumber();

    }
    private void clearAppearance() {

        appearance_ = 0;
    }

    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.garbevio.android.qwantbrowser.preferences.app.AppPreferences prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.garbevio.android.qwantbrowser.preferences.app.AppPreferences, Builder> implements
            com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesOrBuilder {
        // Construct using com.garbevio.android.qwantbrowser.preferences.app.AppPreferences.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The hideToolbarOnScroll.
         */
        @java.lang.Override
        public boolean getHideToolbarOnScroll() {
            return instance.getHideToolbarOnScroll();
        }
        /**
         * @param value The hideToolbarOnScroll to set.
         * @return This builder for chaining.
         */
        public Builder setHideToolbarOnScroll(boolean value) {
            copyOnWrite();
            instance.setHideToolbarOnScroll(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearHideToolbarOnScroll() {
            copyOnWrite();
            instance.clearHideToolbarOnScroll();
            return this;
        }

        /**
         * @return The enum numeric value on the wire for toolbarPosition.
         */
        @java.lang.Override
        public int getToolbarPositionValue() {
            return instance.getToolbarPositionValue();
        }
        /**
         * @param value The enum numeric value on the wire for toolbarPosition to set.
         * @return This builder for chaining.
         */
        public Builder setToolbarPositionValue(int value) {
            copyOnWrite();
            instance.setToolbarPositionValue(value);
            return this;
        }
        /**
         * @return The toolbarPosition.
         */
        @java.lang.Override
        public com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition getToolbarPosition() {
            return instance.getToolbarPosition();
        }
        /**
         * @param value The toolbarPosition to set.
         * @return This builder for chaining.
         */
        public Builder setToolbarPosition(com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition value) {
            copyOnWrite();
            instance.setToolbarPosition(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearToolbarPosition() {
            copyOnWrite();
            instance.clearToolbarPosition();
            return this;
        }

        /**
         * @return The enum numeric value on the wire for tabsView.
         */
        @java.lang.Override
        public int getTabsViewValue() {
            return instance.getTabsViewValue();
        }
        /**
         * @param value The enum numeric value on the wire for tabsView to set.
         * @return This builder for chaining.
         */
        public Builder setTabsViewValue(int value) {
            copyOnWrite();
            instance.setTabsViewValue(value);
            return this;
        }
        /**
         * @return The tabsView.
         */
        @java.lang.Override
        public com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption getTabsView() {
            return instance.getTabsView();
        }
        /**
         * @param value The tabsView to set.
         * @return This builder for chaining.
         */
        public Builder setTabsView(com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption value) {
            copyOnWrite();
            instance.setTabsView(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearTabsView() {
            copyOnWrite();
            instance.clearTabsView();
            return this;
        }

        /**
         * @return The openLinksInApp.
         */
        @java.lang.Override
        public boolean getOpenLinksInApp() {
            return instance.getOpenLinksInApp();
        }
        /**
         * @param value The openLinksInApp to set.
         * @return This builder for chaining.
         */
        public Builder setOpenLinksInApp(boolean value) {
            copyOnWrite();
            instance.setOpenLinksInApp(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearOpenLinksInApp() {
            copyOnWrite();
            instance.clearOpenLinksInApp();
            return this;
        }

        /**
         * @return The clearDataOnQuit.
         */
        @java.lang.Override
        public boolean getClearDataOnQuit() {
            return instance.getClearDataOnQuit();
        }
        /**
         * @param value The clearDataOnQuit to set.
         * @return This builder for chaining.
         */
        public Builder setClearDataOnQuit(boolean value) {
            copyOnWrite();
            instance.setClearDataOnQuit(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearClearDataOnQuit() {
            copyOnWrite();
            instance.clearClearDataOnQuit();
            return this;
        }

        /**
         * @return The clearDataHistory.
         */
        @java.lang.Override
        public boolean getClearDataHistory() {
            return instance.getClearDataHistory();
        }
        /**
         * @param value The clearDataHistory to set.
         * @return This builder for chaining.
         */
        public Builder setClearDataHistory(boolean value) {
            copyOnWrite();
            instance.setClearDataHistory(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearClearDataHistory() {
            copyOnWrite();
            instance.clearClearDataHistory();
            return this;
        }

        /**
         * @return The clearDataTabs.
         */
        @java.lang.Override
        public boolean getClearDataTabs() {
            return instance.getClearDataTabs();
        }
        /**
         * @param value The clearDataTabs to set.
         * @return This builder for chaining.
         */
        public Builder setClearDataTabs(boolean value) {
            copyOnWrite();
            instance.setClearDataTabs(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearClearDataTabs() {
            copyOnWrite();
            instance.clearClearDataTabs();
            return this;
        }

        /**
         * @return The clearDataBrowsingdata.
         */
        @java.lang.Override
        public int getClearDataBrowsingdata() {
            return instance.getClearDataBrowsingdata();
        }
        /**
         * @param value The clearDataBrowsingdata to set.
         * @return This builder for chaining.
         */
        public Builder setClearDataBrowsingdata(int value) {
            copyOnWrite();
            instance.setClearDataBrowsingdata(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearClearDataBrowsingdata() {
            copyOnWrite();
            instance.clearClearDataBrowsingdata();
            return this;
        }

        /**
         * @return The piwikOptout.
         */
        @java.lang.Override
        public boolean getPiwikOptout() {
            return instance.getPiwikOptout();
        }
        /**
         * @param value The piwikOptout to set.
         * @return This builder for chaining.
         */
        public Builder setPiwikOptout(boolean value) {
            copyOnWrite();
            instance.setPiwikOptout(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPiwikOptout() {
            copyOnWrite();
            instance.clearPiwikOptout();
            return this;
        }

        /**
         * @return The enum numeric value on the wire for appearance.
         */
        @java.lang.Override
        public int getAppearanceValue() {
            return instance.getAppearanceValue();
        }
        /**
         * @param value The enum numeric value on the wire for appearance to set.
         * @return This builder for chaining.
         */
        public Builder setAppearanceValue(int value) {
            copyOnWrite();
            instance.setAppearanceValue(value);
            return this;
        }
        /**
         * @return The appearance.
         */
        @java.lang.Override
        public com.garbevio.android.qwantbrowser.preferences.app.Appearance getAppearance() {
            return instance.getAppearance();
        }
        /**
         * @param value The appearance to set.
         * @return This builder for chaining.
         */
        public Builder setAppearance(com.garbevio.android.qwantbrowser.preferences.app.Appearance value) {
            copyOnWrite();
            instance.setAppearance(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearAppearance() {
            copyOnWrite();
            instance.clearAppearance();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.garbevio.android.qwantbrowser.preferences.app.AppPreferences();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "hideToolbarOnScroll_",
                        "toolbarPosition_",
                        "tabsView_",
                        "openLinksInApp_",
                        "clearDataOnQuit_",
                        "clearDataHistory_",
                        "clearDataTabs_",
                        "clearDataBrowsingdata_",
                        "piwikOptout_",
                        "appearance_",
                };
                java.lang.String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0007\u0002\f\u0003\f\u0004" +
                                "\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0004\t\u0007\n\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.garbevio.android.qwantbrowser.preferences.app.AppPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (com.garbevio.android.qwantbrowser.preferences.app.AppPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.garbevio.android.qwantbrowser.preferences.app.AppPreferences>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final com.garbevio.android.qwantbrowser.preferences.app.AppPreferences DEFAULT_INSTANCE;
    static {
        AppPreferences defaultInstance = new AppPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AppPreferences.class, defaultInstance);
    }

    public static com.garbevio.android.qwantbrowser.preferences.app.AppPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.garbevio.android.qwantbrowser.preferences.app.AppPreferences> PARSER;

    public static com.google.protobuf.Parser<AppPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
