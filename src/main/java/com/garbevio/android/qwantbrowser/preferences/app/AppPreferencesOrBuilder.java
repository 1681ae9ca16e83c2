package com.garbevio.android.qwantbrowser.preferences.app;

/**
 * Both the message and its Builder implement this, so read-only code can take either. For each
 * enum field, the Value getter returns the stored number as is, while the typed getter maps
 * unknown numbers to UNRECOGNIZED.
 */
public interface AppPreferencesOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The hideToolbarOnScroll.
     */
    boolean getHideToolbarOnScroll();

    /**
     * @return The enum numeric value on the wire for toolbarPosition.
     */
    int getToolbarPositionValue();
    /**
     * @return The toolbarPosition.
     */
    com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition getToolbarPosition();

    /**
     * @return The enum numeric value on the wire for tabsView.
     */
    int getTabsViewValue();
    /**
     * @return The tabsView.
     */
    com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption getTabsView();

    /**
     * @return The openLinksInApp.
     */
    boolean getOpenLinksInApp();

    /**
     * @return The clearDataOnQuit.
     */
    boolean getClearDataOnQuit();

    /**
     * @return The clearDataHistory.
     */
    boolean getClearDataHistory();

    /**
     * @return The clearDataTabs.
     */
    boolean getClearDataTabs();

    /**
     * @return The clearDataBrowsingdata.
     */
    int getClearDataBrowsingdata();

    /**
     * @return The piwikOptout.
     */
    boolean getPiwikOptout();

    /**
     * @return The enum numeric value on the wire for appearance.
     */
    int getAppearanceValue();
    /**
     * @return The appearance.
     */
    com.garbevio.android.qwantbrowser.preferences.app.Appearance getAppearance();
}
