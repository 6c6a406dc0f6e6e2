/*
 * Tests the signed-in user's profile area under Robolectric against a TestBackend whose Store is
 * kept in the store field, so tests can seed data and inspect changes directly. The tests cover
 * the profile menu and logout, editing name and email, password checks done locally and on the
 * server, and the order, order-detail and factor screens. Helpers add enough orders and factors
 * for three pages, fling at the end of a list without letting replies in, and then settle to prove
 * that exactly one page arrived. Paging tests stop and restart the backend to check that spinners
 * clear and the same page is asked for again.
 */
package ir.qualanor.app;

import static ir.qualanor.app.AppFlow.click;
import static ir.qualanor.app.AppFlow.open;
import static ir.qualanor.app.AppFlow.row;
import static ir.qualanor.app.AppFlow.waitRows;
import static ir.qualanor.app.AppFlow.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Store;

import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.enumable.PrefsName;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A user present in the store, whose password is 123456, as the password tests show.
     */
    private static final String MOBILE = "09120000000";
    /**
     * Replaced whenever the backend is started, so it always points at the running backend's data.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestBackend.start().store();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Starts the app, then opens the account item from the navigation drawer.
     */
    private static ProfileUser profileFromHome() throws InterruptedException {
        return AppFlow.drawer(AppFlow.startApp(), R.id.itemNavAccount, ProfileUser.class);
    }

    /** Gives the user 25 orders and 25 factors: three pages of each. */
    private static void threePages(Store store, Store.User user) {
        // Adds orders with ids counting up from 100 until the user has 25, which makes pages of
        // 10, 10 and 5. Each add raises the user's count by one.
        for (int id = 100; store.orders(user).size() < 25; id++) {
            Store.Order order = new Store.Order();
            order.id = id;
            order.userId = user.id;
            store.orders.add(order);
        }
        // Does the same for factors, so both screens get three pages.
        for (int id = 100; store.factors(user).size() < 25; id++) {
            Store.Factor factor = new Store.Factor();
            factor.id = id;
            factor.userId = user.id;
            store.factors.add(factor);
        }
    }

    /** Scrolls to the last row, then flings there and stops the fling, twice, with no reply let in. */
    private static void flingAtEnd(RecyclerView list) {
        // Each fling and stopScroll pair gives the scroll listener a chance to ask for the next
        // page. Because nothing idles the looper in between, no reply can land, so a second
        // request would be a duplicate.
        row(list, list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 2; i++) {
            list.smoothScrollBy(0, 100);
            list.stopScroll();
        }
    }

    /** Waits for this many rows, lets late replies land, and checks that no more came. */
    private static void settle(RecyclerView list, int rows) throws InterruptedException {
        // Waits for at least the expected number of rows.
        Looping.idleUntil(rows + " rows", () -> list.getAdapter().getItemCount() >= rows);
        // The real sleep lets network threads finish, and advancing the clock then delivers any
        // late or delayed reply. The exact count catches a page added twice.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void profileMenuOpensItsScreensAndLogoutClearsTheLogin() throws Exception {
        // AppFlow.logIn returns the store's user, so later tests can change or check it directly.
        AppFlow.logIn(MOBILE);
        ProfileUser profile = profileFromHome();
        // Menu rows 0 to 3 open these screens in this order; row 4 logs out.
        List<Class<? extends Activity>> screens = Arrays.asList(
                ProfileComplete.class, ProfileFactor.class, ProfileOrder.class, ProfilePassword.class);
        for (int i = 0; i < screens.size(); i++) {
            click(row(profile.listMenuProfile, i).itemView);
            open(profile, screens.get(i));
        }
        click(row(profile.listMenuProfile, 4).itemView);
        assertFalse(Prefs.getBoolean(PrefsName.IS_LOGIN, false));
        assertEquals("", Prefs.getString(PrefsName.AUTH_HEADER, ""));
        // Logging out clears both login Prefs and closes the profile screen.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileCompleteSavesNameAndEmailAndProfilePasswordChangesThePassword() throws Exception {
        Store.User user = AppFlow.logIn(MOBILE);
        ProfileUser profile = profileFromHome();
        click(row(profile.listMenuProfile, 0).itemView);
        ProfileComplete complete = open(profile, ProfileComplete.class);
        complete.editFullName.setText("سارا کریمی");
        complete.editEmail.setText("sara@shop.example");
        click(complete.findViewById(R.id.btnSubmit));
        waitToast("اطلاعات ذخیره شد!");
        // Both the store's user and the local Prefs are updated with the saved name and email.
        assertEquals("سارا کریمی", user.fullname);
        assertEquals("sara@shop.example", user.email);
        assertEquals("سارا کریمی", Prefs.getString(PrefsName.USER_FULLNAME, ""));
        assertEquals("sara@shop.example", Prefs.getString(PrefsName.USER_EMAIL, ""));

        click(row(profile.listMenuProfile, 3).itemView);
        ProfilePassword password = open(profile, ProfilePassword.class);
        // The old password must match the store's 123456.
        password.editOldPass.setText("123456");
        password.editNewPass.setText("654321");
        password.editRepPass.setText("654321");
        click(password.findViewById(R.id.btnSubmit));
        // A successful change closes the screen, which serves as the sign of success here.
        Looping.idleUntil("password changed", password::isFinishing);
        assertEquals("654321", user.password);
    }

    @Test
    public void profilePasswordChecksItsFieldsLocallyAndTheServerChecksTheOldOne() throws Exception {
        AppFlow.logIn(MOBILE);
        ProfilePassword screen = Robolectric.buildActivity(ProfilePassword.class).setup().get();
        // Each case leaves one field empty or lets the two new passwords differ. The toast is
        // checked at once with no wait, so these checks happen before any request.
        String[][] cases = {
                {"", "654321", "654321", "لطفا رمز فعلی خود را وارد کنید"},
                {"123456", "", "654321", "لطفا رمز جدید را وارد کنید"},
                {"123456", "654321", "", "لطفا تکرار رمز جدید را وارد کنید"},
                {"123456", "654321", "654322", "رمز ها باهم یکی نیستند"}};
        for (String[] c : cases) {
            screen.editOldPass.setText(c[0]);
            screen.editNewPass.setText(c[1]);
            screen.editRepPass.setText(c[2]);
            click(screen.findViewById(R.id.btnSubmit));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The new password still holds the last case's value. With a matching repeat the form
        // passes the local checks, so only the server can reject the wrong old password.
        screen.editOldPass.setText("111111");
        screen.editRepPass.setText("654321");
        click(screen.findViewById(R.id.btnSubmit));
        waitToast("رمز فعلی اشتباه است");
        assertFalse(screen.isFinishing());
        // The rejected request leaves the stored password unchanged.
        assertEquals("123456", store.user(MOBILE).password);
    }

    @Test
    public void ordersShowTheirStatusAndOpenTheOrderAndFactorsShowPaidOrUnpaid() throws Exception {
        Store.User user = AppFlow.logIn(MOBILE);
        // Marks the first factor as paid, so the two factor rows show different statuses.
        store.factors(user).get(0).statusPayment = 1;
        ProfileUser profile = profileFromHome();
        click(row(profile.listMenuProfile, 2).itemView);
        ProfileOrder orders = open(profile, ProfileOrder.class);
        // The user has two orders, and rows 0 and 1 carry different status texts.
        waitRows(orders.listArticle, 2);
        assertEquals("لغو شده", text(orders.listArticle, 0, R.id.tvOrderStatus));
        assertEquals("در انتظار", text(orders.listArticle, 1, R.id.tvOrderStatus));

        click(row(orders.listArticle, 0).itemView);
        ProfileOrderShow show = open(orders, ProfileOrderShow.class);
        waitRows(show.listProducts, 2);
        Store.Order order = store.orders(user).get(0);
        // The order screen shows the first order's address, its province and city joined by a
        // slash, and its status.
        assertEquals(order.address, show.tvOrderAddress.getText().toString());
        assertEquals("اصفهان / کاشان", show.tvOrderCity.getText().toString());
        assertEquals("لغو شده", show.tvOrderStatus.getText().toString());
        for (int i = 0; i < 2; i++) {
            assertEquals(order.items.get(i).productTitle, text(show.listProducts, i, R.id.tvTitle));
        }
        // Item price and count come from the first item of the order.
        assertEquals("450,000 تومان", text(show.listProducts, 0, R.id.tvProductPrice));
        assertEquals("1", text(show.listProducts, 0, R.id.tvProductCount));

        // The profile screen is still there behind the order screens, so its menu can open the
        // factors next.
        click(row(profile.listMenuProfile, 1).itemView);
        ProfileFactor factors = open(profile, ProfileFactor.class);
        waitRows(factors.listArticle, 2);
        assertEquals("پرداخت شده", text(factors.listArticle, 0, R.id.tvFactorStatus));
        assertEquals("پرداخت نشده", text(factors.listArticle, 1, R.id.tvFactorStatus));
        // The first factor's total, formatted with grouping commas and a currency word.
        assertEquals("540,000 تومان", text(factors.listArticle, 0, R.id.tvFactorPrice));
    }

    @Test
    public void aNewUserSeesTheEmptyStateOfOrdersAndFactors() throws Exception {
        // Registers a fresh user with no orders or factors, using an activation code the store
        // issues.
        store.register("09351112233", store.newActivationCode("09351112233"), "کاربر تازه", "secret");
        AppFlow.logIn("09351112233");
        ProfileOrder orders = Robolectric.buildActivity(ProfileOrder.class).setup().get();
        ProfileFactor factors = Robolectric.buildActivity(ProfileFactor.class).setup().get();
        for (RecyclerView list : new RecyclerView[]{orders.listArticle, factors.listArticle}) {
            waitRows(list, 1);
            // Both lists show a single row of view type 0 whose text is the st_empty string.
            assertEquals(0, list.getAdapter().getItemViewType(0));
            assertEquals(orders.getString(R.string.st_empty), ((TextView) row(list, 0).itemView).getText().toString());
        }
    }

    @Test
    public void ordersAndFactorsLoadOnePageForSeveralScrollsAndARefreshDropsThePendingPage() throws Exception {
        // Both screens run the same paging sequence on a user with 25 orders and 25 factors.
        threePages(store, AppFlow.logIn(MOBILE));
        for (Activity screen : new Activity[]{Robolectric.buildActivity(ProfileOrder.class).setup().get(),
                Robolectric.buildActivity(ProfileFactor.class).setup().get()}) {
            RecyclerView list = screen.findViewById(R.id.listArticle);
            waitRows(list, 10);
            // A fling at the end asks for page two, and the pull then refreshes. settle(list, 10)
            // proves the pending page's reply was not added after the refresh.
            flingAtEnd(list);
            AppFlow.pull(screen.findViewById(R.id.swipeLayout));
            list.scrollBy(0, -300);
            settle(list, 10);
            flingAtEnd(list);
            // The next fling loads page two once, and the last one adds the final 5 rows.
            settle(list, 20);
            flingAtEnd(list);
            settle(list, 25);
        }
    }

    @Test
    public void ordersAndFactorsHideTheirSpinnersWhenTheNetworkFailsAndRetryTheSamePage() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(ProfileOrder.class, ProfileFactor.class)) {
            // Each screen type gets a fresh backend and store, so the user and pages are set up
            // again.
            store = TestBackend.start().store();
            threePages(store, AppFlow.logIn(MOBILE));
            Activity screen = Robolectric.buildActivity(type).setup().get();
            RecyclerView list = screen.findViewById(R.id.listArticle);
            SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeLayout);
            View spinner = screen.findViewById(R.id.progressLoading);
            waitRows(list, 10);
            TestBackend.stop();
            // With the backend down, the next-page request fails, and the bottom spinner must go
            // away.
            flingAtEnd(list);
            Looping.idleUntil("spinner hidden", () -> spinner.getVisibility() == View.GONE);

            // The restart brings a new store, so the user is seeded and logged in again before
            // retrying.
            store = TestBackend.start().store();
            threePages(store, AppFlow.logIn(MOBILE));
            flingAtEnd(list);
            // The retry loads the same second page, giving 20 rows and nothing skipped.
            settle(list, 20);
            TestBackend.stop();
            AppFlow.pull(swipe);
            // A refresh that fails must end both the swipe spinner and the bottom spinner.
            Looping.idleUntil("refresh ended", () -> !swipe.isRefreshing() && spinner.getVisibility() == View.GONE);
        }
    }
}
