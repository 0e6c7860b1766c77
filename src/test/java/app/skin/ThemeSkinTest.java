/*
 * Checks the skin system end to end. Choosing the colourful theme downloads a plugin APK, loads
 * its resources and recolours views registered with the skin manager, and choosing the default
 * restores the app's own resources. Other tests cover a download that cannot be stored, a skin
 * path that does not exist, a resource the skin lacks, and compound drawables on two sides. Every
 * test works on the shared SkinManager and ResourceHelper singletons, which setUp rebuilds
 * together when Robolectric hands out a new Application.
 */
package app.skin;

import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.valvovio.dsgsdfgdfgh.PluginPathCallback;
import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ItemForecastBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.ThemeViewModel;
import com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.common.skin.res.ResourceHelper;
import app.ui.search.DownloadPluginTask;
import app.util.AppUtils;
import kotlin.Unit;
import stubs.server.ReplacementServer;

/** Theme screen and skin rules, with the plugin served by the replacement CDN. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSkinTest {
    private static final String PLUGIN_URL = "https://cdn.example/plugin/plugin-colorful.apk";
    private Application app;

    @Before
    public void setUp() {
        ReplacementServer.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // MyApp installs the manager once per process; each test has a new Application.
        if (SkinManager.instance.application != app) {
            // The helper is reset along with the manager, so both singletons start over for this
            // Application.
            ResourceHelper.instance = null;
            SkinManager.instance = new SkinManager(app, new PluginPathCallback());
        }
    }

    @Test
    public void colourfulThemeIsAppliedToRegisteredViewsAndDefaultRestoresThem() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // The first child of the colourful option is the label this test watches for colour
        // changes.
        TextView label = (TextView) activity.binding.llColorful.getChildAt(0);
        int appColor = app.getColor(R.color.skin_text);
        assertEquals(appColor, label.getCurrentTextColor());
        // A weather icon inflated through the activity's inflater is registered as well.
        PluginImageView icon = ItemForecastBinding.inflate(activity.getLayoutInflater()).forecastIcon;
        icon.setImageResourceName("305");
        int appIcon = color(icon.getDrawable());
        assertEquals(color(app.getDrawable(R.drawable.icon_305d)), appIcon);

        // The click starts the plugin download. waitFor drives the main looper until the success
        // toast appears.
        activity.binding.llColorful.performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        int skinColor = label.getCurrentTextColor();
        assertNotEquals(appColor, skinColor);
        // After the switch, the label's colour equals what the helper resolves from the skin for
        // the same id, and the icon matches the skin's version of its drawable.
        assertEquals(skinColor, ResourceHelper.instance.resolveValue(R.color.skin_text));
        assertNotEquals(appIcon, color(icon.getDrawable()));
        assertEquals(color(ResourceHelper.instance.resolveDrawable(R.drawable.icon_305d)), color(icon.getDrawable()));
        // theme_flag is 1 for colourful and 0 for default. Each read passes the opposite value as
        // its fallback, so a missing pref fails the check.
        assertEquals(1, AppUtils.getPref(app, "theme_flag", 0));
        String path = AppUtils.getPluginPath(app);
        assertTrue(new File(path).isFile());

        // Choosing the default applies at once with no waiting, restoring both the text colour and
        // the icon.
        activity.binding.llDefault.performClick();
        assertEquals(appColor, label.getCurrentTextColor());
        assertEquals(appIcon, color(icon.getDrawable()));
        assertEquals(0, AppUtils.getPref(app, "theme_flag", 1));

        // Chosen again, the kept plugin is applied without a second download.
        new File(path).setLastModified(0);
        activity.binding.llColorful.performClick();
        assertEquals(skinColor, label.getCurrentTextColor());
        // The modified time set to 0 above is still 0, which shows the kept file was not written
        // again.
        assertEquals(0, new File(path).lastModified());
    }

    @Test
    public void failedDownloadShowsToastAndFallsBackToDefault() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // A directory where the plugin file goes: the download cannot be stored. (The view model's
        // application is the process's first one: Robolectric keeps AndroidViewModelFactory.)
        File pluginFile = new File(activity.viewModel.application.getCacheDir(), "plugin/plugin-colorful.apk");
        // With a directory standing where the plugin file belongs, the download cannot be written
        // there. mkdirs must succeed, or the setup itself did not take.
        pluginFile.delete();
        assertTrue(pluginFile.mkdirs());
        activity.binding.llColorful.performClick();
        waitFor(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The activity's flag, the saved pref and the helper all end on the default theme.
        assertEquals(0, activity.themeFlag);
        assertEquals(0, AppUtils.getPref(app, "theme_flag", 1));
        assertTrue(ResourceHelper.instance.useDefault);
    }

    @Test
    public void missingSkinFileKeepsTheCurrentSkin() {
        // The first skin loads, and its resources object is kept so it can be compared by identity
        // below.
        File plugin = downloadPlugin();
        SkinManager.instance.applySkin(plugin.getPath(), false);
        Object skinResources = ResourceHelper.instance.skinResources;
        assertNotNull(skinResources);

        // A path to a file that does not exist must leave the same resources object in place, keep
        // the skin active, and keep the saved plugin path.
        SkinManager.instance.applySkin(new File(plugin.getParent(), "gone.apk").getPath(), false);
        assertSame(skinResources, ResourceHelper.instance.skinResources);
        assertFalse(ResourceHelper.instance.useDefault);
        assertEquals(plugin.getPath(), AppUtils.getPluginPath(app));
    }

    @Test
    public void resourceTheSkinLacksFallsBackToTheAppsOwn() {
        SkinManager.instance.applySkin(downloadPlugin().getPath(), false);
        ResourceHelper helper = ResourceHelper.instance;
        // The skin defines the text colour but not this background, so its lookup id is 0 and
        // resolveDrawable falls back to the app's own drawable, checked by class.
        assertNotEquals(0, helper.getSkinResId(R.color.skin_text));
        assertEquals(0, helper.getSkinResId(R.drawable.background_theme_select));
        Drawable own = helper.resolveDrawable(R.drawable.background_theme_select);
        assertNotNull(own);
        assertEquals(app.getDrawable(R.drawable.background_theme_select).getClass(), own.getClass());
    }

    @Test
    public void skinChangeKeepsEveryCompoundDrawableSide() {
        TextView text = new TextView(app);
        // One entry uses a plain attribute name and the other a Compat name; each one must land on
        // its own side.
        SkinViewRegistry.SkinAttrHolder holder = new SkinViewRegistry.SkinAttrHolder(text, Arrays.asList(
                new SkinViewRegistry.AttrEntry("drawableLeft", R.drawable.weatherwarning_red),
                new SkinViewRegistry.AttrEntry("drawableRightCompat", R.drawable.weatherwarning_yellow)));
        holder.apply();
        Drawable[] sides = text.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left drawable
        // and index 2 the right.
        assertEquals(color(app.getDrawable(R.drawable.weatherwarning_red)), color(sides[0]));
        assertEquals(color(app.getDrawable(R.drawable.weatherwarning_yellow)), color(sides[2]));
    }

    /**
     * Compares drawables by the default colour of a GradientDrawable's fill; any other drawable
     * type makes the cast throw.
     */
    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    /** Fetches the plugin through the app's own download task. */
    private File downloadPlugin() {
        File file = new File(app.getCacheDir(), "plugin-colorful.apk");
        // The task's body is run directly through invokeSuspend on the test thread, instead of
        // inside a launched coroutine.
        new DownloadPluginTask(PLUGIN_URL, file, new ThemeViewModel(app), null).invokeSuspend(Unit.INSTANCE);
        return file;
    }
}
