/*
 * Exercises the product comments screen under Robolectric against a TestBackend that runs for each
 * test, covering paging by drag, pull to refresh, the create-comment dialog with its checks, and
 * lost connections. Tests reach the screen either the way a user would, from the home list through
 * ProductShow, or by building ProductComment directly with a productId extra. After each action
 * they wait on the paused main looper with Looping.idleUntil until the screen's fields, such as
 * comments, page, progressLoading and swipeLayout, reach the expected state. Logging in is done by
 * writing Prefs after the screen exists, so the create button must read the login state when it is
 * clicked.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.enumable.PrefsName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductCommentTest {
    /**
     * Started before each test; some tests also stop and restart it midway to make a request fail.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Runs after every test, including the ones that end with the backend already stopped.
     */
    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Sets the two Prefs keys that mark a signed-in user. The backend need not know the token:
     * createCommentRules passes an unknown one, so the dialog opens but the post is refused.
     */
    private static void logIn(String token) {
        Prefs.putBoolean(PrefsName.IS_LOGIN, true);
        Prefs.putString(PrefsName.AUTH_HEADER, token);
    }

    /**
     * Returns the dialog the screen keeps in createCommentDialog after the click. This only works
     * when logged in; logged out, the same click opens Auth_Login instead.
     */
    private static Dialog_Create_Comment openDialog(ProductComment screen) {
        AppFlow.click(screen, R.id.btnCreateComment);
        return screen.createCommentDialog;
    }

    private static void submit(Dialog_Create_Comment dialog, String name, String text) {
        dialog.editFullName.setText(name);
        dialog.editText.setText(text);
        dialog.btnSubmit.performClick();
        // Runs the work already posted to the main looper so the click's toast is in place before
        // the caller asserts. Server replies still need Looping.idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentsPageRefreshAndANewComment() throws Exception {
        // In ProductShowTest the same taps open product 1, so the counts below are product 1's
        // comments.
        MainActivity main = AppFlow.home().get();
        AppFlow.tap(AppFlow.homeRow(main, 3), 5);
        ProductShow show = AppFlow.open(main, ProductShow.class);
        AppFlow.click(show, R.id.btnCommentMore);
        ProductComment screen = AppFlow.open(show, ProductComment.class);
        // The first page holds 10 comments. The second brings only 2 more, so the product starts
        // with 12.
        Looping.idleUntil("first page", () -> screen.comments.size() == 10);
        // Bring the last row into view first, because only a drag at the end of the list asks for
        // the next page.
        AppFlow.row(screen.listComments, 9);
        AppFlow.drag(screen.listComments);
        Looping.idleUntil("second page", () -> screen.comments.size() == 12);
        assertEquals("اطلاعات جدید بارگذاری شد!", ShadowToast.getTextOfLatestToast());

        // Uses a token the store knows, so the post is accepted, unlike the unknown token in
        // createCommentRules.
        logIn(TestBackend.server.store().user("09120000000").token);
        submit(openDialog(screen), "مریم", "کیفیت خوبی دارد");
        Looping.idleUntil("posted", () -> "نظر شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // An accepted post closes the dialog.
        assertFalse(screen.createCommentDialog.isAdded());

        AppFlow.pull(screen.swipeLayout);
        Looping.idleUntil("refresh", () -> !screen.swipeLayout.isRefreshing());
        // A refresh starts again at the first page. It shows 10 rows even though the product now
        // has 13, with the new comment at the top.
        assertEquals(10, screen.comments.size());
        assertEquals("مریم", screen.comments.get(0).getFullname());
        assertEquals("کیفیت خوبی دارد", screen.comments.get(0).getBody());
    }

    /** Logged out the button opens the login; logged in the name and text are required; a refused token keeps the dialog. */
    @Test
    public void createCommentRules() throws Exception {
        // No logIn yet, so the create button must open Auth_Login rather than the dialog.
        ProductComment screen = Robolectric.buildActivity(ProductComment.class,
                new Intent().putExtra("productId", 3)).setup().get();
        AppFlow.click(screen, R.id.btnCreateComment);
        AppFlow.next(screen, Auth_Login.class);

        logIn("unknown-token");
        Dialog_Create_Comment dialog = openDialog(screen);
        // A name of a single space counts as missing, so the name is checked after trimming.
        submit(dialog, " ", "متن");
        assertEquals("لطفا نام خود را وارد کنید!", ShadowToast.getTextOfLatestToast());
        submit(dialog, "علی", "");
        assertEquals("لطفا نظر خود را وارد کنید!", ShadowToast.getTextOfLatestToast());
        // Both fields are now filled, so the form goes to the server. The wait below treats
        // btnSubmit being enabled again as the sign that the refused reply was handled.
        submit(dialog, "علی", "متن");
        Looping.idleUntil("refused", () -> dialog.btnSubmit.isEnabled());
        assertEquals("اطلاعات ارسال شده صحیح نیست", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        // Product 3 still has 11 comments, so nothing was stored. Compare 12 in
        // dialogRecreatedAndClosedEarly after an accepted post.
        assertEquals(11, TestBackend.server.store().comments(3).size());
    }

    /** A drag at the end asks for the next page once; a failed page or refresh stops the spinners and the page loads on the next drag. */
    @Test
    public void pagingOnceAndAfterAFailure() throws Exception {
        ProductComment screen = Robolectric.buildActivity(ProductComment.class,
                new Intent().putExtra("productId", 1)).setup().get();
        // Product 1 again: 10 comments on the first page and 12 in all.
        Looping.idleUntil("first page", () -> screen.comments.size() == 10);
        AppFlow.row(screen.listComments, 9);
        // With the backend down, the drag's page request fails.
        TestBackend.stop();
        AppFlow.drag(screen.listComments);
        Looping.idleUntil("failed page", () -> screen.progressLoading.getVisibility() == View.GONE);
        // page is still 0, so the failed request did not advance the page counter.
        assertEquals(0, screen.page);

        TestBackend.start();
        AppFlow.drag(screen.listComments);
        // page moves to 1 as soon as the drag happens, before any reply, and the same second page
        // is asked for again.
        assertEquals(1, screen.page);
        Looping.idleUntil("second page", () -> screen.comments.size() == 12);

        TestBackend.stop();
        AppFlow.pull(screen.swipeLayout);
        // A failed refresh must clear both the swipe spinner and progressLoading.
        Looping.idleUntil("failed refresh", () -> !screen.swipeLayout.isRefreshing()
                && screen.progressLoading.getVisibility() == View.GONE);
    }

    /** The dialog comes back after a re-creation and posts; closed before the reply, the late reply is ignored. */
    @Test
    public void dialogRecreatedAndClosedEarly() throws Exception {
        // Logs in with a token the store knows, so the post made after recreation is accepted.
        logIn(TestBackend.server.store().user("09120000000").token);
        ActivityController<ProductComment> controller = Robolectric.buildActivity(ProductComment.class,
                new Intent().putExtra("productId", 3)).setup();
        openDialog(controller.get());
        // Destroys and rebuilds the activity. The open dialog is restored by the fragment manager
        // rather than reopened.
        controller.recreate();
        ProductComment screen = controller.get();
        // The restored fragment is looked up by its tag on the new screen's fragment manager.
        Dialog_Create_Comment dialog = (Dialog_Create_Comment) screen.getSupportFragmentManager()
                .findFragmentByTag("Create_Comment");
        // A one-element array lets the listener lambda set the flag.
        boolean[] replied = {false};
        // The listener fires for each request that finishes on the new screen's queue, so the wait
        // below ends once a reply has come back.
        screen.netRequest.mRequestQueue.addRequestFinishedListener(request -> replied[0] = true);
        dialog.editFullName.setText("علی");
        dialog.editText.setText("متن");
        dialog.btnSubmit.performClick();
        // Dismissed before the reply arrives. executePendingTransactions removes the fragment now,
        // so the reply finds the dialog already gone.
        dialog.dismiss();
        screen.getSupportFragmentManager().executePendingTransactions();
        Looping.idleUntil("reply", () -> replied[0]);
        // 12 comments for product 3 shows the post still reached the store, even though its reply
        // came after the dialog had closed.
        assertEquals(12, TestBackend.server.store().comments(3).size());
    }
}
