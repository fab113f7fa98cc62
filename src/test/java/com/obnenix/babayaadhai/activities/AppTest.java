/*
 * Drives the app's screens, service and preferences under Robolectric and checks them through
 * shadows of the application, window manager, dialogs and settings. Each test begins with overlay
 * permission granted. Helpers launch the main screen from the real launcher intent, pop the next
 * recorded activity or service intent, and read bitmaps from image views. Several tests pop a
 * queued service start first, so later assertions see only the starts they cause.
 */
package com.obnenix.babayaadhai.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnenix.babayaadhai.R;
import com.obnenix.babayaadhai.enums.ImageTypeEnum;
import com.obnenix.babayaadhai.services.YaadIconService;
import com.obnenix.babayaadhai.sharedPrefs.IconSharePrefs;
import com.obnenix.babayaadhai.utils.IntentBundleKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Context for preferences, and the application whose shadow records started activities and
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantOverlayPermission() {
        // Runs before each test; a test that needs the permission missing overrides it afterwards.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private ActivityController<MainActivity> launchMain() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the launcher intent opens MainActivity, so the tests start from the same
        // screen users open.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private String nextStarted() {
        // An intent naming a class yields that class, and an implicit one such as the overlay
        // permission screen yields its action; this throws when nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private String nextService(boolean started) {
        // Each call consumes one recorded intent, so repeated calls act as a queue; null means
        // nothing more was recorded.
        Intent next = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        return next == null ? null : next.getComponent().getClassName();
    }

    private Bitmap bitmapOf(View view) {
        // Expects an ImageView whose drawable is a BitmapDrawable, which setImageBitmap produces.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private List<View> overlayViews() {
        // The window manager's shadow records the views added to it, which is how the overlay icon
        // is observed.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(WindowManager.class));
        return windowManager.getViews();
    }

    @Test
    public void launcherStartsMainScreenAndShowsTheIconOnFirstRunOnly() {
        MainActivity main = launchMain().get();
        assertEquals("Baba Yaad Hai", main.getSupportActionBar().getTitle());
        assertTrue(IconSharePrefs.isYaadIconEnabled(app));
        // On first launch the icon is enabled and the service is started.
        assertEquals(YaadIconService.class.getName(), nextService(true));

        // With the icon saved as off, a second launch shows the switch unchecked and starts
        // nothing, so the saved state decides after the first run.
        IconSharePrefs.saveYaadIconVisibilityState(app, false);
        main = launchMain().get();
        assertFalse(((CompoundButton) main.findViewById(R.id.switch_compat)).isChecked());
        assertNull(nextService(true));
    }

    @Test
    public void switchSavesItsStateAndShowsOrRemovesTheIcon() {
        CompoundButton iconSwitch = launchMain().get().findViewById(R.id.switch_compat);
        // Discards the start caused by the launch, so the next pops reflect only the switch.
        nextService(true);
        // The switch is on after the first run, so this click saves false and stops the service;
        // the second click reverses both.
        iconSwitch.performClick();
        assertFalse(IconSharePrefs.isYaadIconEnabled(app));
        assertEquals(YaadIconService.class.getName(), nextService(false));
        iconSwitch.performClick();
        assertTrue(IconSharePrefs.isYaadIconEnabled(app));
        assertEquals(YaadIconService.class.getName(), nextService(true));
    }

    @Test
    public void withoutOverlayPermissionItsScreenOpensInstead() {
        // Removing the permission after the grant makes setYaadIconVisibility open the permission
        // screen instead of starting the service.
        ShadowSettings.setCanDrawOverlays(false);
        launchMain();
        assertNull(nextService(true));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted());
    }

    @Test
    public void serviceShowsTheRoundedIconRedrawsItAtANewSizeAndRemovesIt() {
        IconSharePrefs.saveYaadIconSize(app, 100);
        // Each startCommand gets its own startId, and each start draws from the preferences saved
        // just before it.
        ServiceController<YaadIconService> service = Robolectric.buildService(YaadIconService.class).create().startCommand(0, 1);
        assertEquals(100, bitmapOf(overlayViews().get(0)).getWidth());
        IconSharePrefs.saveYaadIconSize(app, 250);
        service.startCommand(0, 2);
        // A second start replaces the view rather than adding one: one view remains, now 250
        // pixels wide.
        assertEquals(1, overlayViews().size());
        assertEquals(250, bitmapOf(overlayViews().get(0)).getWidth());
        service.destroy();
        // destroy runs onDestroy, whose removeIcon leaves no views in the window manager.
        assertTrue(overlayViews().isEmpty());
    }

    @Test
    public void menuButtonOpensTheDialogWhoseItemsOpenTheirScreens() {
        ActivityController<MainActivity> main = launchMain();
        main.get().findViewById(R.id.menuButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A row tap in the dialog dismisses it, then the owner activity handles the same row id.
        dialog.findViewById(R.id.rLayoutSettings).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ImageSizeSettingsActivity.class.getName(), nextStarted());

        main.get().findViewById(R.id.menuButton).performClick();
        // Pausing the main screen must close a dialog that was left open.
        main.pause();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mainScreenRowsOpenTheirScreens() {
        MainActivity main = launchMain().get();
        main.findViewById(R.id.rLayoutChangeIcon).performClick();
        assertEquals(ImageTypeSelectionActivity.class.getName(), nextStarted());
        main.findViewById(R.id.rLayoutSettings).performClick();
        assertEquals(ImageSizeSettingsActivity.class.getName(), nextStarted());
        main.findViewById(R.id.rLayoutHelp).performClick();
        assertEquals(HelpActivity.class.getName(), nextStarted());
    }

    @Test
    public void eachCategoryButtonOpensItsOwnImages() {
        // Button order must match ImageTypeEnum's declaration order, since index i is compared
        // with values()[i].
        int[] buttons = {R.id.btnSivBaba, R.id.btnBramhaBaba, R.id.btnMamma, R.id.btnPraDadi, R.id.btnGuljarDadi, R.id.btnJanDadi, R.id.btnMisc};
        Activity categories = start(ImageTypeSelectionActivity.class, null);
        for (int i = 0; i < buttons.length; i++) {
            categories.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(categories).getNextStartedActivity();
            assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(ImageTypeEnum.values()[i], next.getSerializableExtra(IntentBundleKeys.IMAGE_SELECTION));
        }
    }

    @Test
    public void tappedImageBecomesTheIconInThePreview() {
        ActivityController<MainActivity> main = launchMain();
        Bitmap before = bitmapOf(main.get().findViewById(R.id.btnChangeIcon));
        nextService(true);
        // MAMMA lists mamma_1 and then mamma_2, so the child at index 1 is mamma_2.
        Intent intent = new Intent(app, ImageSelectionActivity.class).putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.MAMMA);
        Activity images = start(ImageSelectionActivity.class, intent);
        ((ViewGroup) images.findViewById(R.id.lLayoutImages)).getChildAt(1).performClick();
        assertEquals(R.drawable.mamma_2, IconSharePrefs.getYaadIconImage(app));
        // Because the icon is on, the tap also restarts the service through YaadIconUtils before
        // the screen finishes.
        assertEquals(YaadIconService.class.getName(), nextService(true));
        assertTrue(images.isFinishing());
        // Pause and resume let the main screen rebuild its preview; a different Bitmap instance
        // shows it was redrawn.
        main.pause().resume();
        assertNotSame(before, bitmapOf(main.get().findViewById(R.id.btnChangeIcon)));
    }

    @Test
    public void sizeScreenChecksTheSavedSizeAndSavesATappedOne() {
        IconSharePrefs.saveYaadIconSize(app, 150);
        ImageSizeSettingsActivity settings = start(ImageSizeSettingsActivity.class, null);
        // A saved 150 checks its matching button; tapping 300 saves 300 and redraws the preview at
        // 300 pixels.
        assertTrue(settings.iconSize150.isChecked());
        settings.iconSize300.performClick();
        assertEquals(300, IconSharePrefs.getYaadIconSize(app));
        assertEquals(300, bitmapOf(settings.imgViewIcon).getWidth());
    }

    @Test
    public void withNoSavedSizeTheDeviceDefaultIsUsedAndNoSizeIsChecked() {
        ImageSizeSettingsActivity settings = start(ImageSizeSettingsActivity.class, null);
        // With nothing saved, the size falls back to 64dp in pixels (64 at density 1.0), and the
        // screen checks no button and leaves savedSizeChecked false.
        assertEquals(Math.round(64 * app.getResources().getDisplayMetrics().density), IconSharePrefs.getYaadIconSize(app));
        assertEquals(-1, settings.radioGroupIcons.getCheckedRadioButtonId());
        assertFalse(settings.savedSizeChecked);
    }

    @Test
    public void helpShowsItsText() {
        Activity help = start(HelpActivity.class, null);
        // Compares with the string resource, so the check does not depend on the help wording.
        assertEquals(app.getString(R.string.help_text), ((TextView) help.findViewById(R.id.txtHelpText)).getText().toString());
    }

    @Test
    public void upClosesEachScreen() {
        for (Activity screen : new Activity[]{start(HelpActivity.class, null), start(ImageSizeSettingsActivity.class, null)}) {
            // android.R.id.home is the up button's id; each screen must start finishing when it is
            // clicked.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
