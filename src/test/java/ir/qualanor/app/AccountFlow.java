package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.google.android.material.navigation.NavigationView;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.enumable.PrefsName;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: from the splash to the home screen, its drawer, rows and buttons. */
final class AccountFlow {
    private AccountFlow() {
    }

    /** The app's start: the splash syncs the settings, then the home screen opens. */
    static MainActivity startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Looping.idleUntil("splash", () -> shadowOf(splash).getNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a drawer item of the home screen and opens the screen it starts. */
    static <T extends Activity> T drawer(MainActivity main, int item, Class<T> type) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        return open(main, type);
    }

    /** Opens the screen the activity started last, with the intent it used. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, scrolled into view first. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitToast(String text) throws InterruptedException {
        Looping.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitRows(RecyclerView list, int count) throws InterruptedException {
        Looping.idleUntil(count + " rows", () -> list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    /** Stores the login as Auth_Login does after a successful login. */
    static Store.User logIn(String mobile) {
        Store.User user = TestBackend.server.store().user(mobile);
        Prefs.putBoolean(PrefsName.IS_LOGIN, true);
        Prefs.putString(PrefsName.AUTH_HEADER, user.token);
        return user;
    }
}
