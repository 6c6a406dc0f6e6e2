package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.orm.SugarRecord;

import ir.qualanor.app.database.TbCategory;
import ir.qualanor.app.database.TbSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the splash syncs the cache and opens the intro, offline it opens InternetActivity,
 * and the intro's end opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void splashSyncsCacheAndOpensIntro() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Looping.idleUntil("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(IntroApp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        TbSetting setting = SugarRecord.findById(TbSetting.class, 1L);
        assertNotNull(setting);
        assertEquals(TestBackend.server.store().settings.tel, setting.getTel());
        assertEquals(TestBackend.server.store().categories.size(), SugarRecord.listAll(TbCategory.class).size());
    }

    @Test
    public void offlineSplashOpensInternetWhoseButtonClosesOnceConnected() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(InternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        InternetActivity internet = Robolectric.buildActivity(InternetActivity.class).setup().get();
        internet.btnConnected.performClick();
        assertFalse(internet.isFinishing());
        assertEquals("اتصال هنوز برقرار نیست!", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        shadowOf(Looper.getMainLooper()).idle();
        internet.btnConnected.performClick();
        assertTrue(internet.isFinishing());
    }

    @Test
    public void introFinishOpensMain() {
        IntroApp intro = Robolectric.buildActivity(IntroApp.class).setup().get();
        intro.nextButton.performClick();
        assertFalse(intro.isFinishing());
        intro.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
