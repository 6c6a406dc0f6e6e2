/*
 * Exercises the article list and article screen, the about screen and the contact form against the
 * test backend. The backend's store is kept in a field so tests can change articles and read the
 * contacts the app sent. The list tests cover paging by scrolling to the last row,
 * pull-to-refresh, the empty state, and failures caused by stopping the server in the middle of a
 * test. Throughout, page is expected to advance only when a page actually arrives. The contact
 * tests check that the server receives each field, and that each required field is checked locally
 * before any request.
 */
package ir.qualanor.app;

import static ir.qualanor.app.AppFlow.click;
import static ir.qualanor.app.AppFlow.open;
import static ir.qualanor.app.AppFlow.row;
import static ir.qualanor.app.AppFlow.waitRows;
import static ir.qualanor.app.AppFlow.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Kept from start() so tests can change the store's data and read what the app sent.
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

    @Test
    public void articleListOpensAnArticleWithItsBodyDateVisitsAndImage() throws Exception {
        ArticleList list = AppFlow.drawer(AppFlow.startApp(), R.id.itemNavArticle, ArticleList.class);
        // The first page holds ten rows. Index 0 of articles() is the first row shown.
        waitRows(list.listArticle, 10);
        Store.Article newest = store.articles().get(0);
        assertEquals(newest.title, ((TextView) row(list.listArticle, 0).itemView.findViewById(R.id.txtTitle)).getText().toString());

        click(row(list.listArticle, 0).itemView);
        ArticleShow show = open(list, ArticleShow.class);
        // Waits for both the title and the image, since they can arrive at different times.
        Looping.idleUntil("article", () -> show.txtTitle.length() > 0 && show.imageView.getDrawable() != null);
        assertEquals(newest.title, show.txtTitle.getText().toString());
        // The body is compared after the same Html conversion, so markup in the stored body does
        // not affect the match.
        assertEquals(Html.fromHtml(newest.body, Html.FROM_HTML_MODE_COMPACT).toString(), show.txtBody.getText().toString());
        assertEquals(newest.createdAt, show.txtDate.getText().toString());
        assertEquals("تعداد بازدید : " + newest.visit, show.txtVisit.getText().toString());
    }

    @Test
    public void articleListPagesRefreshesAndShowsTheEmptyState() throws Exception {
        // Only create() runs at first, so the pull below happens while the first page is still
        // loading.
        ActivityController<ArticleList> controller = Robolectric.buildActivity(ArticleList.class).create();
        AppFlow.pull(controller.get().swipeLayout); // pulled while the first page loads
        ArticleList list = controller.start().resume().visible().get();
        waitRows(list.listArticle, 10);
        list.listArticle.smoothScrollToPosition(9);
        // Reaching the last row loads the next page, and 12 rows means two more arrived. page
        // becomes 1.
        Looping.idleUntil("second page", () -> list.listArticle.getAdapter().getItemCount() == 12);
        assertEquals(1, list.page);
        assertEquals("اطلاعات جدید بارگذاری شد!", ShadowToast.getTextOfLatestToast());
        list.listArticle.smoothScrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling to the end again and idling a second leaves page at 1, so no third page is
        // counted.
        assertEquals(1, list.page);

        list.listArticle.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppFlow.pull(list.swipeLayout);
        list.listArticle.scrollBy(0, 300); // scrolled while the refresh runs
        waitRows(list.listArticle, 10);
        // With the store's articles cleared, a refresh leaves a single placeholder row showing
        // st_empty, and page returns to 0.
        store.articles.clear();
        AppFlow.pull(list.swipeLayout);
        Looping.idleUntil("refresh", () -> list.articles.size() == 1 && !list.swipeLayout.isRefreshing());
        assertEquals(0, list.page);
        assertEquals(list.getString(R.string.st_empty), ((TextView) row(list.listArticle, 0).itemView).getText().toString());
    }

    @Test
    public void articleScreensStopTheirSpinnersWhenARequestFails() throws Exception {
        ArticleList list = Robolectric.buildActivity(ArticleList.class).setup().get();
        waitRows(list.listArticle, 10);
        // The server is stopped so the next page request fails.
        TestBackend.stop();
        list.listArticle.smoothScrollToPosition(9);
        // at rest on the last row the next page was asked; its failure undoes the page advance
        Looping.idleUntil("failed page", () -> list.listArticle.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && list.helpers.isLastItemDisplaying(list.listArticle)
                && list.progressLoading.getVisibility() == View.GONE && list.page == 0);
        TestBackend.start();
        // After the server restarts, a drag at the last row asks for the page again, and this time
        // page reaches 1.
        AppFlow.drag(list.listArticle);
        Looping.idleUntil("page asked again", () -> list.articles.size() == 12);
        assertEquals(1, list.page);

        TestBackend.stop();
        // A refresh that fails must still stop both the refresh indicator and the spinner.
        AppFlow.pull(list.swipeLayout);
        Looping.idleUntil("failed refresh", () -> !list.swipeLayout.isRefreshing()
                && list.progressLoading.getVisibility() == View.GONE);

        // The article screen gets the same treatment while the server is down: its spinner must
        // hide.
        ArticleShow show = Robolectric.buildActivity(ArticleShow.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleShow.class).putExtra("articleId", 1)).setup().get();
        Looping.idleUntil("failed article", () -> show.progressLoading.getVisibility() == View.GONE);
    }

    @Test
    public void contactSendsTheMessageAndClearsTheFormAndAboutShowsTheServersText() throws Exception {
        MainActivity main = AppFlow.startApp();
        About about = AppFlow.drawer(main, R.id.itemNavAbout, About.class);
        Looping.idleUntil("about", () -> about.tvAbout.length() > 0);
        // The about text is compared after the same Html conversion that the screen's text is
        // expected to match.
        assertEquals(Html.fromHtml(store.settings.aboutApp, Html.FROM_HTML_MODE_COMPACT).toString(), about.tvAbout.getText().toString());

        Contact contact = AppFlow.drawer(main, R.id.itemNavContact, Contact.class);
        contact.editFullName.setText("مینا");
        contact.editMobile.setText("09351234567");
        contact.editTitle.setText("پیگیری سفارش");
        contact.editText.setText("سفارش من کی می‌رسد؟");
        click(contact.btnSubmit);
        waitToast("پیام شما دریافت شد");
        Store.Contact sent = store.contacts.get(0);
        // Joining with "|" lets one assertion cover every field. The trailing empty part shows the
        // email arrived empty.
        assertEquals("مینا|09351234567|پیگیری سفارش|سفارش من کی می‌رسد؟|",
                String.join("|", sent.fullname, sent.mobile, sent.title, sent.text, sent.email));
        // A successful send clears all four fields.
        for (TextView field : new TextView[]{contact.editFullName, contact.editMobile, contact.editTitle, contact.editText}) {
            assertEquals("", field.getText().toString());
        }
    }

    @Test
    public void contactRefusesEachMissingRequiredField() throws Exception {
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        TextView[] fields = {contact.editFullName, contact.editMobile, contact.editTitle, contact.editText};
        String[] messages = {"لطفا نام خود را وارد کنید", "لطفا شماره همراه خود را وارد کنید",
                "لطفا عنوان را وارد کنید", "لطفا متن پیام را وارد کنید"};
        // Each pass fills all four fields, blanks one, and expects that field's message. The
        // spinner stays hidden on each refusal, and the empty contact list afterwards shows no
        // request was sent.
        for (int missing = 0; missing < fields.length; missing++) {
            for (TextView field : fields) {
                field.setText("x");
            }
            fields[missing].setText("");
            click(contact.btnSubmit);
            assertEquals(messages[missing], ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, contact.progressLoading.getVisibility());
        }
        assertTrue(store.contacts.isEmpty());
    }
}
