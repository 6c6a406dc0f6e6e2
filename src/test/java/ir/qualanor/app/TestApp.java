package ir.qualanor.app;

import android.content.pm.ProviderInfo;

import com.squareup.picasso.PicassoProvider;

import ir.qualanor.app.app.ShopApp;

/**
 * The application Robolectric creates for every test (robolectric.properties: application=...).
 * A device creates the manifest's content providers before Application.onCreate; Robolectric
 * 4.18 does not, and Picasso.get() needs PicassoProvider to have run. So attach it here.
 */
public class TestApp extends ShopApp {
    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".com.squareup.picasso";
        new PicassoProvider().attachInfo(this, info);
        super.onCreate();
    }
}
