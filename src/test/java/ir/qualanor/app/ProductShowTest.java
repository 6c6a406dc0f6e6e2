/*
 * Tests the product screen under Robolectric against a TestBackend started for each test. Each
 * test waits for progressLoading to become INVISIBLE, the screen's sign that loading has finished
 * or failed. The tests then compare the shown slider, title, text, price, comment preview and
 * related list with the product in the backend Store. They also check the Intents sent by the
 * more-products and more-comments buttons, and the fields handed to the basket sheet.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductShowTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Clicking add-to-basket shows a BasketBottomFragment that is found by its tag "X". The caller
     * reads the fields the sheet was given.
     */
    private static BasketBottomFragment addToBasket(ProductShow show) {
        AppFlow.click(show, R.id.btnAddCard);
        return (BasketBottomFragment) show.getSupportFragmentManager().findFragmentByTag("X");
    }

    @Test
    public void productPageShowsTheProductAndOpensItsLinks() throws Exception {
        MainActivity main = AppFlow.home().get();
        AppFlow.tap(AppFlow.homeRow(main, 3), 5);
        ProductShow show = AppFlow.open(main, ProductShow.class);
        // The same home taps as in ProductCommentTest open product 1.
        Looping.idleUntil("product", () -> show.progressLoading.getVisibility() == View.INVISIBLE);
        Store.Product p = TestBackend.server.store().product(1);
        assertEquals(p.photos.size(), show.listSlider.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, show.recyclerViewIndicator.getVisibility());
        // The title joins the product title with its type title in parentheses.
        assertEquals(p.title + " (" + p.typeTitle + ")", show.txtTitle.getText().toString());
        assertEquals("۶۴ گیگابایت، با ضمانت اصالت و ارسال سریع.", show.txtText.getText().toString().trim());
        // The price is shown with grouping commas and a currency word after it.
        assertEquals("7,400,000 تومان", show.txtPrice.getText().toString());
        // The comment preview shows 5 of the product's comments.
        assertEquals(5, show.listCommentMore.getAdapter().getItemCount());
        // The related list holds as many items as the store's related(p, 8) returns.
        assertEquals(TestBackend.server.store().related(p, 8).size(), show.listMore.getAdapter().getItemCount());

        AppFlow.click(show, R.id.btnShowMore);
        // Show more opens the list of the product's own category, 21.
        assertEquals(21, AppFlow.next(show, ProductList.class).getIntExtra("categoryId", 0));
        AppFlow.click(show, R.id.btnCommentMore);
        assertEquals(1, AppFlow.next(show, ProductComment.class).getIntExtra("productId", 0));
        BasketBottomFragment sheet = addToBasket(show);
        assertEquals(1, sheet.product_id);
        assertEquals(p.title, sheet.product_title);
        // The sheet's price is compared as a number with no tolerance.
        assertEquals(p.price, sheet.product_price, 0);
        assertEquals(p.typeTitle, sheet.product_type);
        // The sheet's photo URL ends with /img/ followed by one of the product's photo names.
        assertTrue(p.photos.stream().anyMatch(photo -> sheet.product_photo.endsWith("/img/" + photo)));
    }

    /** Opened from a product list, which passes no title: the basket still gets the product's. */
    @Test
    public void fromAListTheBasketGetsTheLoadedTitle() throws Exception {
        // Built as a product list would open it, with a categoryId and productId but no title
        // extra.
        ProductShow show = Robolectric.buildActivity(ProductShow.class,
                new Intent().putExtra("categoryId", 3).putExtra("productId", 3)).setup().get();
        Looping.idleUntil("product", () -> show.progressLoading.getVisibility() == View.INVISIBLE);
        assertEquals(TestBackend.server.store().product(3).title, addToBasket(show).product_title);
    }

    /** With no connection the spinner stops. */
    @Test
    public void aFailedLoadStopsTheSpinner() throws Exception {
        // Stopped before the screen is built, so its first request fails.
        TestBackend.stop();
        ProductShow show = Robolectric.buildActivity(ProductShow.class,
                new Intent().putExtra("productId", 3)).setup().get();
        Looping.idleUntil("failed load", () -> show.progressLoading.getVisibility() == View.INVISIBLE);
    }
}
