/*
 * Sets up app-wide services once when the process starts. After SugarApp's own start, it builds
 * the Prefs store, creates the Dagger component that screens reach through getAppComponent, and
 * initialises BrimevioInternals.
 */
package ir.qualanor.app.app;

import android.content.ContextWrapper;

import co.brimevio.plus.internal.BrimevioInternals;

import com.orm.SugarApp;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.di.component.AppComponent;
import ir.qualanor.app.di.component.DaggerAppComponent;
import ir.qualanor.app.di.module.AppModule;

/**
 * The application: Sugar ORM's database, the preferences and the one dependency graph every
 * screen injects from.
 */
public class ShopApp extends SugarApp {

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before any activity exists, so Prefs calls in screens such as CompleteOrder find
        // it ready.
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // The module gets the application itself as the context for the objects it provides.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        BrimevioInternals.initialize(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
