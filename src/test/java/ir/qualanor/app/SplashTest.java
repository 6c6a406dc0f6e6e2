/*
 * Robolectric tests that build each start-up screen, drive it with clicks, lifecycle calls and
 * main-looper idling, and then check which activity it asked to start. Every test runs against a
 * freshly seeded local back end held in TestBackend.server. Assertions read that same store to
 * compare with what the app saved through Sugar. Where the app waits on network threads or delayed
 * posts, a test calls Looping.idleUntil with a label and a condition before it asserts.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.database.TbCategory;
import ir.qualanor.app.database.TbSetting;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the splash syncs the cache and opens the intro, offline it opens InternetActivity,
 * and the intro's end opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        // start stops any earlier server and seeds a new store, so each test begins from the same
        // data.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // stop does nothing when the server is already null, so it also covers tests that stopped
        // or restarted it themselves.
        TestBackend.stop();
    }

    @Test
    public void splashSyncsCacheAndOpensIntro() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The sync answers on server threads, so the test idles until a start is recorded; peek
        // leaves the intent queued for getNextStartedActivity below.
        Looping.idleUntil("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(IntroApp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The synced settings are expected in the row with id 1, holding the telephone of the
        // seeded store.
        TbSetting setting = SugarRecord.findById(TbSetting.class, 1L);
        assertNotNull(setting);
        assertEquals(TestBackend.server.store().settings.tel, setting.getTel());
        // Each category returned by getCache must be saved as a row, which needs the tables that
        // ShadowDexFile lets Sugar find.
        assertEquals(TestBackend.server.store().categories.size(), SugarRecord.listAll(TbCategory.class).size());
    }

    @Test
    public void offlineSplashOpensInternetWhoseButtonClosesOnceConnected() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the splash checks as offline; it starts InternetActivity
        // during setup, so no idling precedes the assertion.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(InternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records the started intent but never launches it, so the offline screen is
        // built separately.
        InternetActivity internet = Robolectric.buildActivity(InternetActivity.class).setup().get();
        internet.btnConnected.performClick();
        assertFalse(internet.isFinishing());
        assertEquals("اتصال هنوز برقرار نیست!", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Running pending posts re-enables ButterKnife's click debouncer, which the first click
        // turned off; without this the second click would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        internet.btnConnected.performClick();
        assertTrue(internet.isFinishing());
    }

    @Test
    public void failedRequestOpensInternetAndItsCloseAsksAgain() throws Exception {
        // With no server the splash's request fails, which must lead to InternetActivity rather
        // than the intro.
        TestBackend.stop();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Looping.idleUntil("offline screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(InternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        TestBackend.start();
        controller.pause().resume(); // the offline screen closed
        Looping.idleUntil("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(IntroApp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** With an unchanged version the splash waits five seconds before the next screen. */
    @Test
    public void splashOpensTheNextScreenOnlyWhileShownAndOnce() throws Exception {
        // Saving the server's current version makes the splash take the unchanged-version path
        // with its five-second wait.
        Prefs.putInt("app_version", TestBackend.server.store().settings.appVersion);
        Prefs.putBoolean("isIntro", true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // left and back during the wait
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Waits until a task is scheduled over 4000 ms past now, which is the five-second post;
        // for example, posted at uptime 1000 it runs at 6000, and 6000 > 1000 + 4000.
        Looping.idleUntil("wait", () -> looper.getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 4000);
        controller.pause().resume();
        Looping.idleUntil("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Six seconds passes any delayed start posted again by the resume, so a duplicate start
        // would show up below.
        looper.idleFor(Duration.ofSeconds(6));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // The first get consumed the only expected intent; a second one would mean the screen
        // opened twice.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // closed with back during the wait
        ActivityController<SplashActivity> closed = Robolectric.buildActivity(SplashActivity.class).setup();
        Looping.idleUntil("wait", () -> looper.getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 4000);
        // Back and a full teardown during the wait must cancel the pending start.
        closed.get().onBackPressed();
        closed.pause().stop().destroy();
        looper.idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void introFinishOpensMain() {
        IntroApp intro = Robolectric.buildActivity(IntroApp.class).setup().get();
        intro.nextButton.performClick();
        // Next only moves between intro pages; skip ends the intro.
        assertFalse(intro.isFinishing());
        intro.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
