/*
 * Tests the product list screen under Robolectric against a TestBackend started for each test. It
 * covers a category's grid and its second page, opening a product and a child category, search,
 * the sort menu, refresh, the empty result, and a next page that fails and is asked for again.
 * Tests either arrive from the home list or build ProductList from an Intent whose extras
 * (categoryId, categoryTitle, find) choose what is listed. The assertions read the screen's
 * products list and hasNextPage flag, and cross-check each product against the backend's Store.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Store;

import ir.qualanor.app.model.Md_Products;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    /**
     * Started before each test; aFailedPageLoadsOnTheNextScroll stops and restarts it midway.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Runs after every test.
     */
    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Builds the screen and waits until rows are in and refreshing has ended. An empty result
     * still counts, because it is shown as one empty row.
     */
    private static ProductList loaded(Intent intent) throws InterruptedException {
        ProductList list = Robolectric.buildActivity(ProductList.class, intent).setup().get();
        Looping.idleUntil("products", () -> !list.products.isEmpty() && !list.swipeRefresh.isRefreshing());
        return list;
    }

    @Test
    public void categoryGridPagesAndOpensChildren() throws Exception {
        MainActivity main = AppFlow.home().get();
        // Opens a category whose products come from its three child categories, 21 to 23.
        AppFlow.tap(AppFlow.homeRow(main, 1), 1);
        ProductList list = AppFlow.open(main, ProductList.class);
        assertEquals("کالای دیجیتال", list.getSupportActionBar().getTitle().toString());
        // The first reply fills at least one backend page of products.
        Looping.idleUntil("first page", () -> list.products.size() >= backend.ShopBackend.PRODUCTS_PAGE);
        // Scrolling to the last row is what asks for the next page.
        list.listProducts.scrollToPosition(list.products.size() - 1);
        // The category has 14 products, so the second page ends the list and hasNextPage turns
        // false.
        Looping.idleUntil("second page", () -> list.products.size() == 14 && !list.hasNextPage);
        Store store = TestBackend.server.store();
        // Type 0 marks a plain product row. Every listed product belongs to one of the child
        // categories, not to the parent itself.
        for (Md_Products p : list.products) {
            assertEquals(0, p.getType_view());
            assertTrue(Arrays.asList(21, 22, 23).contains(store.product(p.getId()).categoryId));
        }

        AppFlow.tap(list.listProducts, 0);
        Intent product = AppFlow.next(list, ProductShow.class);
        // The product screen receives the id of the tapped row through the productId extra.
        assertEquals(list.products.get(0).getId(), product.getIntExtra("productId", 0));

        // listChild shows the three child categories, and the first one is 21.
        assertEquals(3, list.listChild.getAdapter().getItemCount());
        AppFlow.tap(list.listChild, 0);
        Intent child = AppFlow.next(list, ProductList.class);
        assertEquals(21, child.getIntExtra("categoryId", 0));
        assertEquals("گوشی موبایل", child.getStringExtra("categoryTitle"));
    }

    /** Search, the sort menu and refresh each start again at the first page; nothing found shows the empty row. */
    @Test
    public void searchSortRefreshAndEmpty() throws Exception {
        // categoryId 0 with a find extra lists search results, and the title comes from
        // categoryTitle.
        ProductList list = loaded(new Intent().putExtra("categoryId", 0).putExtra("categoryTitle", "جستجو")
                .putExtra("find", "گوشی"));
        assertEquals("جستجو", list.getSupportActionBar().getTitle().toString());
        // Five matches fit on one page, so there is no next page.
        assertEquals(5, list.products.size());
        assertFalse(list.hasNextPage);

        // Each sort choice reloads the list, and the wait ends when refreshing stops.
        shadowOf(list).clickMenuItem(R.id.menuSortPriceAsc);
        Looping.idleUntil("sorted", () -> !list.swipeRefresh.isRefreshing());
        List<Integer> prices = list.products.stream().map(Md_Products::getPrice).collect(Collectors.toList());
        // Ascending by price: the list equals its own sorted copy.
        assertEquals(prices.stream().sorted().collect(Collectors.toList()), prices);
        shadowOf(list).clickMenuItem(R.id.menuSortLikes);
        Looping.idleUntil("sorted by likes", () -> !list.swipeRefresh.isRefreshing());
        // Stars are read from the backend store by product id and must come in descending order.
        List<Integer> stars = list.products.stream().map(p -> TestBackend.server.store().product(p.getId()).productStar)
                .collect(Collectors.toList());
        assertEquals(stars.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList()), stars);

        AppFlow.pull(list.swipeRefresh);
        Looping.idleUntil("refreshed", () -> !list.swipeRefresh.isRefreshing());
        // Refresh keeps the search term: the same 5 matches come back.
        assertEquals(5, list.products.size());
        assertTrue(list.products.stream().allMatch(p -> p.getTitle().contains("گوشی")));

        // A search with no match yields a single row of view type 2, the empty row.
        ProductList none = loaded(new Intent().putExtra("find", "nothing like this"));
        assertEquals(1, none.products.size());
        assertEquals(2, none.productsAdapter.getItemViewType(0));
    }

    /** A later page that fails drops its loading row; the next scroll asks for it again. */
    @Test
    public void aFailedPageLoadsOnTheNextScroll() throws Exception {
        // Category 2 has 14 products: a first page of 10 with a next page still to come.
        ProductList list = loaded(new Intent().putExtra("categoryId", 2));
        assertEquals(10, list.products.size());
        assertTrue(list.hasNextPage);
        TestBackend.stop();
        list.listProducts.scrollToPosition(9);
        // Advancing the clock 100 ms lets the scroll's request start while the backend is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // hasNextPage turns back to true once the failure is handled, so the next scroll may ask
        // again.
        Looping.idleUntil("failed page", () -> list.hasNextPage);
        assertEquals(10, list.products.size());
        // After the failure only the 10 product rows remain; no loading row is left behind.
        assertTrue(list.products.stream().allMatch(p -> p.getType_view() == 0));

        TestBackend.start();
        // Scroll away and back, so that reaching row 9 again counts as a new arrival at the end
        // and asks for the page once more.
        list.listProducts.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.listProducts.scrollToPosition(9);
        // The retried page brings the total to 14 and ends the list.
        Looping.idleUntil("second page", () -> list.products.size() == 14 && !list.hasNextPage);
    }
}
