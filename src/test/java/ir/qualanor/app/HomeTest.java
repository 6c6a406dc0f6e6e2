/*
 * Checks the home screen against the test backend: the rows it builds, its drawer, search, basket
 * badge and exit, a failed load, and banner dispatch. Home rows are read from the adapter's mItems
 * list, and the inner item models of composite rows are read through items(). Taps go through the
 * AppFlow helpers, and next checks the intent each tap starts.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import backend.Store;

import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.database.TbBasket;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.items.categories.CategoryModel;
import ir.qualanor.app.items.products.ProductModel;
import ir.qualanor.app.items.sections.SectionViewHolder;
import ir.qualanor.app.renderer.CompositeViewModel;
import ir.qualanor.app.renderer.ViewModel;
import ir.qualanor.app.utils.Urls;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Casts the row to a composite, so it is only called for composite rows, which are rows 0, 1,
     * 3, 5, 7 and 8 in the order asserted below.
     */
    private static List<? extends ViewModel> items(MainActivity main, int row) {
        return ((CompositeViewModel) main.adapter.mItems.get(row)).getItems();
    }

    @Test
    public void homeShowsItsSectionsAndOpensWhatIsTapped() throws Exception {
        MainActivity main = AppFlow.home().get();
        Store store = TestBackend.server.store();
        // Nine rows: slider, categories, then three pairs of a section header and its products,
        // then banners.
        assertEquals("SliderCompositeViewModel DefaultCompositeViewModel SectionModel DefaultCompositeViewModel SectionModel"
                        + " DefaultCompositeViewModel SectionModel DefaultCompositeViewModel BannerCompositeViewModel",
                main.adapter.mItems.stream().map(m -> m.getClass().getSimpleName()).collect(Collectors.joining(" ")));
        assertEquals(store.sliders.size(), items(main, 0).size());
        assertEquals("پوشاک کالای دیجیتال کتاب خانه و آشپزخانه",
                items(main, 1).stream().map(m -> ((CategoryModel) m).getTitle()).collect(Collectors.joining(" ")));
        // best sellers, most liked and newest, each led by its top product
        assertEquals(13, ((ProductModel) items(main, 3).get(0)).getId());
        assertEquals(27, ((ProductModel) items(main, 5).get(0)).getId());
        assertEquals(27, ((ProductModel) items(main, 7).get(0)).getId());
        assertEquals(store.banners.size(), items(main, 8).size());

        // The second category in row 1 opens the product list with id 2.
        AppFlow.tap(AppFlow.homeRow(main, 1), 1);
        Intent category = AppFlow.next(main, ProductList.class);
        assertEquals(2, category.getIntExtra("categoryId", 0));
        assertEquals("کالای دیجیتال", category.getStringExtra("categoryTitle"));

        // Section headers sit at rows 2, 4 and 6 (2 + 2i). Their show-more buttons pass these
        // orderBy values, in this order.
        String[] orders = {"product_sales", "product_star", "id"};
        for (int i = 0; i < 3; i++) {
            ((SectionViewHolder) AppFlow.row(main.recyclerMain, 2 + 2 * i)).btnShowMore.performClick();
            assertEquals(orders[i], AppFlow.next(main, ProductList.class).getStringExtra("orderBy"));
        }

        // The sixth item of the best sellers row is product 1, which belongs to category 21.
        AppFlow.tap(AppFlow.homeRow(main, 3), 5);
        Intent product = AppFlow.next(main, ProductShow.class);
        assertEquals(1, product.getIntExtra("productId", 0));
        assertEquals(21, product.getIntExtra("categoryId", 0));
        assertEquals(store.product(1).title, product.getStringExtra("productTitle"));

        // After a banner is removed, a refresh and a second home load overlap. The test waits for
        // the refresh to stop, then for 1.5 seconds of wall time so that both replies can land.
        // The list must still hold nine rows with one banner fewer, so the two loads do not add
        // rows twice.
        store.banners.remove(0);
        AppFlow.pull(main.swipeLayout);
        main.navigation.getMenu().performIdentifierAction(R.id.itemNavHome, 0); // a second load while the first runs
        Looping.idleUntil("reload", () -> !main.swipeLayout.isRefreshing());
        long settled = System.currentTimeMillis() + 1500;
        Looping.idleUntil("both replies", () -> System.currentTimeMillis() > settled);
        assertEquals(9, main.adapter.mItems.size());
        assertEquals(store.banners.size(), items(main, 8).size());
    }

    @Test
    public void drawerSearchAndBasketBadge() throws Exception {
        ActivityController<MainActivity> home = AppFlow.home();
        MainActivity main = home.get();
        Menu nav = main.navigation.getMenu();
        // Each drawer item is paired with the screen at the same index in the array below.
        int[] items = {R.id.itemNavProducts, R.id.itemNavCategories, R.id.itemNavBasket, R.id.itemNavArticle,
                R.id.itemNavContact, R.id.itemNavAbout};
        Class<?>[] screens = {ProductList.class, CategoryActivity.class, BasketActivity.class, ArticleList.class,
                Contact.class, About.class};
        for (int i = 0; i < items.length; i++) {
            nav.performIdentifierAction(items[i], 0);
            AppFlow.next(main, screens[i]);
        }
        // The home item reloads in place instead of starting a screen.
        nav.performIdentifierAction(R.id.itemNavHome, 0);
        assertTrue(main.swipeLayout.isRefreshing());
        Looping.idleUntil("home reload", () -> !main.swipeLayout.isRefreshing());
        // The account item needs a login: while logged out it shows a toast and starts nothing,
        // and once IS_LOGIN is true it opens the profile.
        nav.performIdentifierAction(R.id.itemNavAccount, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("برای دسترسی به این قسمت ایتدا وارد شودید.", ShadowToast.getTextOfLatestToast());
        Prefs.putBoolean(PrefsName.IS_LOGIN, true);
        nav.performIdentifierAction(R.id.itemNavAccount, 0);
        AppFlow.next(main, ProfileUser.class);

        // The search action shows the search view. Submitting with the IME search action opens the
        // product list with the query and categoryId 0.
        main.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, main.searchView.getVisibility());
        main.searchView.searchText.setText("گوشی");
        main.searchView.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = AppFlow.next(main, ProductList.class);
        assertEquals("گوشی", search.getStringExtra("find"));
        assertEquals(0, search.getIntExtra("categoryId", -1));
        // Opened from the drawer, the product list has an empty query and the general title.
        ProductList all = AppFlow.drawer(main, R.id.itemNavProducts, ProductList.class);
        assertEquals("", all.searchQuery);
        assertEquals("لیست محصولات", all.getSupportActionBar().getTitle().toString());

        // The badge starts at "0" and invisible. After a row is saved and the screen resumes, it
        // shows "1" and is visible.
        assertEquals("0", main.basketBadge.getText().toString());
        assertEquals(View.INVISIBLE, main.basketBadge.getVisibility());
        TbBasket row = new TbBasket();
        row.setProductTitle("x");
        row.save();
        home.pause().resume();
        assertEquals("1", main.basketBadge.getText().toString());
        assertEquals(View.VISIBLE, main.basketBadge.getVisibility());

        // Exit asks for confirmation, and the positive button finishes the activity once the
        // looper idles.
        nav.performIdentifierAction(R.id.itemNavExit, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedLoadStopsTheSpinner() throws Exception {
        // The server is stopped before the screen starts, and the spinner must still hide.
        TestBackend.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looping.idleUntil("failed load", () -> main.progressLoading.getVisibility() == View.GONE);
    }

    /** Banner and slider targets; category and product ids come as Strings and are read as such. */
    @Test
    public void bannerTargets() throws Exception {
        MainActivity main = AppFlow.home().get();
        // A product tap first leaves a title on the shared Intent, which the product banner below
        // relies on.
        AppFlow.tap(AppFlow.homeRow(main, 3), 0);
        AppFlow.next(main, ProductShow.class);

        MainActivity.dispatchBanner(main, "link", "shop.example/blog");
        assertEquals("http://shop.example/blog", shadowOf(main).getNextStartedActivity().getDataString());
        MainActivity.dispatchBanner(main, "link", "not a link");
        MainActivity.dispatchBanner(main, "other", "1");
        // This one check covers both calls above: neither non-link text nor an unknown type starts
        // anything.
        assertNull(shadowOf(main).getNextStartedActivity());
        MainActivity.dispatchBanner(main, "page", "free-shipping");
        // A page banner appends its slug to Urls.getPage.
        assertEquals(Urls.getPage + "free-shipping", shadowOf(main).getNextStartedActivity().getDataString());

        MainActivity.dispatchBanner(main, "category", "2");
        ProductList list = AppFlow.open(main, ProductList.class);
        // The category id arrives as the String "2" and becomes the int 2, and the list shows the
        // generic title.
        assertEquals(2, list.categoryId);
        assertEquals("نمایش محصولات", list.getSupportActionBar().getTitle().toString());

        // the product banner keeps the title a product tap left on the shared Intent
        MainActivity.dispatchBanner(main, "product", "3");
        ProductShow show = AppFlow.open(main, ProductShow.class);
        assertEquals(3, show.productId);
        Looping.idleUntil("product", () -> show.productPrice > 0);
        assertEquals(TestBackend.server.store().product(3).title, show.productTitle);
    }
}
