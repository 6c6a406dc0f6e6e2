package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Store;

import com.google.android.material.navigation.NavigationView;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.renderer.CompositeViewHolder;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Test steps shared by the app's tests: the app's own start and the user's gestures.
 */
final class AppFlow {
    private AppFlow() {
    }

    /**
     * A start after the intro was seen: the splash syncs the local tables from getCache and opens
     * the home screen, which loads getMain.
     */
    static ActivityController<MainActivity> home() throws InterruptedException {
        Prefs.putBoolean("isIntro", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Looping.idleUntil("splash", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                next(splash, MainActivity.class)).setup();
        Looping.idleUntil("home", () -> home.get().adapter.getItemCount() > 0);
        return home;
    }

    /** The Intent `from` started last, checked to open `type`. */
    static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen `from` opened last, with the Intent it was given. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** The inner list of the home row at this position. */
    static RecyclerView homeRow(MainActivity main, int position) {
        return ((CompositeViewHolder) row(main.recyclerMain, position)).recyclerView;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view; idles after, as ButterKnife drops a second click in the same frame. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pull gesture: the layout shows its spinner and tells its listener. */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A finger drag up the list, ending in the idle scroll state. */
    static void drag(View list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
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

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
