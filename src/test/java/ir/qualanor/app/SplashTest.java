package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.orm.SugarRecord;

import ir.qualanor.app.database.TbCategory;
import ir.qualanor.app.database.TbSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        TbSetting setting = SugarRecord.findById(TbSetting.class, 1L);
        assertNotNull(setting);
        assertEquals(TestBackend.server.store().settings.tel, setting.getTel());
        assertEquals(TestBackend.server.store().categories.size(), SugarRecord.listAll(TbCategory.class).size());
    }
}
