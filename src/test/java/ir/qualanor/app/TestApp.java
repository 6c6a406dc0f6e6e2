package ir.qualanor.app;

import android.content.pm.ProviderInfo;

import com.squareup.picasso.PicassoProvider;

import butterknife.internal.DebouncingOnClickListener;

import ir.qualanor.app.app.ShopApp;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates for every test (robolectric.properties: application=...).
 * A device creates the manifest's content providers before Application.onCreate; Robolectric
 * 4.18 does not, and Picasso.get() needs PicassoProvider to have run. So attach it here.
 * ButterKnife's click debouncer is a static flag that a post to the main looper sets back; a test
 * that ends right after a click leaves it off (Robolectric drops the pending post), so each test's
 * application turns it on again.
 */
public class TestApp extends ShopApp {
    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".com.squareup.picasso";
        new PicassoProvider().attachInfo(this, info);
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
