/*
 * Static app-wide settings shared across the app, read and written directly as fields.
 */
package app.core.support;

import androidx.preference.PreferenceManager;

import com.valvovio.lib.BaseApp;

public final class AppConstants {


    public static final AppConstants INSTANCE = null;
    public static final String baseUrl = "https://api.service.example:3323/";
    public static volatile boolean reloadOnResume;
    public static int screenHeight;
    public static int contentHeight;
    public static final String appId = "YOUR_QQ_APP_ID";
    /**
     * Read once from the default preferences key "unit" when the class loads; later preference
     * changes are only seen if this field is reassigned.
     */
    public static String temperatureUnit = PreferenceManager.getDefaultSharedPreferences(BaseApp.Companion.getContext()).getString("unit", "she");
}
