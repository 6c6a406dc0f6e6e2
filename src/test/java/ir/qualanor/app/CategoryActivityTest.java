/*
 * Checks that the category screen shows one tab for each top category from the test backend and
 * lists that category's children. It also checks that tapping a child opens the product list for
 * it. tab() switches the pager and idles the looper so the page's fragment exists, then finds that
 * fragment by its "id" argument.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** The list of the tab for this category id. */
    private static RecyclerView tab(CategoryActivity screen, int position) {
        screen.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Positions 0 to 3 map to category ids 1 to 4; any other position throws an index error.
        int id = new int[]{1, 2, 3, 4}[position];
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("id") == id) {
                return f.getView().findViewById(R.id.listCategory);
            }
        }
        // If no fragment has the id, the test fails.
        throw new AssertionError("no tab for " + id);
    }

    @Test
    public void tabsOfTopCategoriesListTheirChildren() throws Exception {
        MainActivity main = AppFlow.home().get();
        // The screen is reached through the drawer item, as a user would reach it.
        main.navigation.getMenu().performIdentifierAction(R.id.itemNavCategories, 0);
        CategoryActivity screen = AppFlow.open(main, CategoryActivity.class);
        assertEquals("دسته بندی ها", screen.getSupportActionBar().getTitle().toString());
        assertEquals(4, screen.tabLayout.getTabCount());
        assertEquals("کالای دیجیتال", screen.tabLayout.getTabAt(1).getText().toString());

        assertEquals(2, tab(screen, 0).getAdapter().getItemCount());
        // The fourth category has no children, so its list is empty.
        assertEquals(0, tab(screen, 3).getAdapter().getItemCount());
        RecyclerView digital = tab(screen, 1);
        assertEquals(3, digital.getAdapter().getItemCount());
        AppFlow.tap(digital, 0);
        Intent list = AppFlow.next(screen, ProductList.class);
        // The first child of the second category is expected to be id 21.
        assertEquals(21, list.getIntExtra("categoryId", 0));
        assertEquals("گوشی موبایل", list.getStringExtra("categoryTitle"));
    }
}
