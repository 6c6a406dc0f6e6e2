/*
 * Shows a two-column, paged product grid with a horizontal strip of subcategories above it. The
 * grid can be filtered by a category id or search text and sorted by a chosen field. onCreate
 * reads the filters from the intent extras, then initAdapter wires up the grid, the endless-scroll
 * listener and pull-to-refresh, and starts the first load. Each loadProducts call sends the
 * current page, filters and sort order in a GET request, and appends the returned rows to the
 * shared products list. The page and hasNextPage fields carry the paging state between calls, and
 * picking a sort option resets them through reload.
 */
package ir.qualanor.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.adapter.Adp_Category;
import ir.qualanor.app.adapter.Adp_Products;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbCategory;
import ir.qualanor.app.model.Md_Products;
import ir.qualanor.app.utils.GridEndlessRecyclerViewScrollListener;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductList extends BaseActivity {

    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.listProducts)
    public RecyclerView listProducts;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listChild)
    public RecyclerView listChild;
    public Adp_Products productsAdapter;
    public String productsUrl;
    /**
     * Backing list shared with productsAdapter. Loads append to it, and refresh and reload clear
     * it in place, so it must stay the same instance the adapter was built with in initAdapter.
     */
    public ArrayList<Md_Products> products;
    /**
     * Page number sent with the next request. It starts at 0 and is raised only when a reply
     * reports current_page below last_page; refresh and reload set it back to 0.
     */
    public int page = 0;
    /**
     * Gate for the endless-scroll listener. It is true only between a response that has more pages
     * (or a failed later page) and the next load.
     */
    public boolean hasNextPage = false;
    /**
     * 0 means no category filter. The categoryId parameter is then left out of the request, and
     * the subcategory strip lists the categories whose parent is 0.
     */
    public int categoryId = 0;
    /**
     * Empty means no search: the find parameter is then left out of the request.
     */
    public String searchQuery = "";
    public String listTitle = "لیست محصولات";

    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    @Inject
    public Picasso picasso;
    public List<TbCategory> categories;
    /**
     * Sort field and direction sent with every request. The menu handlers change both together
     * before reloading.
     */
    public String orderBy = "id";
    public String orderDirection = "desc";

    private void initAdapter() {
        products = new ArrayList<>();
        productsAdapter = new Adp_Products(products,picasso, ProductList.this,0,helpers);
        // Two spans per row, so a span size of 1 is half the screen width.
        final GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 0 fill one column, so products sit two per row. Types 1 and 2
                // stretch across both columns.
                switch (productsAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        listProducts.setLayoutManager(glm);
        listProducts.setAdapter(productsAdapter);
        progressLoading.setVisibility(View.VISIBLE);
        // The first load starts before the scroll listener is attached. hasNextPage is still
        // false, so no second page can be requested until this reply opens the gate.
        loadProducts();
        listProducts.addOnScrollListener(new GridEndlessRecyclerViewScrollListener(glm, () -> {
            // The gate is closed before loading, so the repeated scroll events during one request
            // start only one load.
            if (hasNextPage) {
                hasNextPage = false;
                loadProducts();
            }
            return false;
        }));
        swipeRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from page 0 on the emptied list. The gesture's spinner is
            // stopped by either callback.
            page = 0;
            products.clear();
            loadProducts();
        });
    }

    private void loadProducts() {
        productsUrl = Urls.getProducts;
        // From the second page on, an extra entry goes at the end of the list while the request
        // runs. The success path removes it as the last element before adding real rows, and the
        // error path removes it too. Posting keeps the insert out of the scroll callback that
        // triggered the load.
        if (page > 0) {
            listProducts.post(() -> {
                products.add(new Md_Products(1));
                productsAdapter.notifyItemInserted(products.size() - 1);
            });
        }
        HashMap<String, String> params = new HashMap<>();
        // Example: page 0, category 5, no search and the default sort give the parameters page=0,
        // categoryId=5, orderBy=id and orderDirection=desc.
        params.put("page", String.valueOf(page));
        if (categoryId != 0) params.put("categoryId", String.valueOf(categoryId));
        if (!searchQuery.equals("")) params.put("find", searchQuery);
        params.put("orderBy", orderBy);
        params.put("orderDirection", orderDirection);
        // The same map is turned into the query string on the URL and is also handed to the
        // request.
        productsUrl += helpers.queryString(params);
        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("products");
                    swipeRefresh.setRefreshing(false);
                    progressLoading.setVisibility(View.GONE);
                    // An empty page appends a single type-2 entry instead of product rows.
                    if (jsonArray.length() == 0) {
                        products.add(new Md_Products(2));
                        productsAdapter.notifyItemInserted(products.size() - 1);
                    } else {
                        // On later pages the last element is the loading entry inserted above. It
                        // is dropped before the new rows are appended.
                        if (page > 0)
                            products.remove(products.size() - 1);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject pro = jsonArray.getJSONObject(i);
                            products.add(new Md_Products(
                                    pro.getString("title"),
                                    pro.getString("photo"),
                                    pro.getInt("price"),
                                    pro.getInt("id"),
                                    pro.getInt("category_id")));
                        }
                    }
                    // Example: the first request sends page=0. A reply with current_page 1 and
                    // last_page 3 sets page to 1 and opens the scroll gate. When current_page
                    // equals last_page, the gate stays closed and scrolling loads nothing more.
                    if (jsonObject.getInt("current_page") < jsonObject.getInt("last_page")) {
                        page++;
                        hasNextPage = true;
                    }
                    // A full refresh covers both the removed loading entry and the appended rows
                    // in one notification.
                    productsAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // A malformed reply only stops the spinners; the list, page and gate keep
                    // their current values.
                    swipeRefresh.setRefreshing(false);
                    progressLoading.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                swipeRefresh.setRefreshing(false);
                progressLoading.setVisibility(View.GONE);
                // A failed later page drops its loading entry and reopens the scroll gate, so the
                // next scroll asks for the same page again.
                if (page > 0) {
                    products.remove(products.size() - 1);
                    // After the removal, size() equals the index the removed entry had.
                    productsAdapter.notifyItemRemoved(products.size());
                    hasNextPage = true;
                }
            }
        }, productsUrl, params);
    }

    private void reload() {
        // Unlike the first load, this shows the swipe spinner rather than the centered progress
        // bar.
        swipeRefresh.setRefreshing(true);
        page = 0;
        products.clear();
        loadProducts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        progressLoading.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // categoryId may arrive as an int or as a string extra. The string form is checked
            // second, so it wins when both are set, and text that is not a number makes parseInt
            // throw.
            if (extras.getInt("categoryId", 0) != 0)
                categoryId = extras.getInt("categoryId", 0);
            if (extras.getString("categoryId") != null && !extras.getString("categoryId").equals(""))
                categoryId = Integer.parseInt(extras.getString("categoryId"));
            if (extras.getString("categoryTitle") != null && !extras.getString("categoryTitle").equals(""))
                listTitle = extras.getString("categoryTitle");
            if (extras.getString("orderBy") != null && !extras.getString("orderBy").equals(""))
                orderBy = extras.getString("orderBy");
            // A present but empty find extra is kept as is; loadProducts then omits the parameter.
            if (extras.getString("find") != null)
                searchQuery = extras.getString("find");
        }

        setToolbar(toolbar, listTitle);
        setMenuXML(R.menu.nav_product_show);
        // initAdapter builds the adapter with the injected picasso and helpers, so it must run
        // after injection.
        initAdapter();
        // Subcategories of the current category are read from the local Sugar ORM table. Without a
        // category, the top-level rows whose parent is 0 are read instead.
        if (categoryId != 0)
            categories = SugarRecord.find(TbCategory.class, "m_parent = ?", String.valueOf(categoryId));
        else
            categories = SugarRecord.find(TbCategory.class, "m_parent = ?", "0");
        // With no matching rows, listChild gets no layout manager or adapter.
        if (categories.size() > 0) {
            ArrayList<TbCategory> cats = new ArrayList<>();
            for (TbCategory category : categories) {
                // Each row is copied into a new TbCategory built from its id, title, parent and
                // photo before being handed to the adapter.
                cats.add(new TbCategory(
                        category.getmId(),
                        category.getmTitle(),
                        category.getmParent(),
                        category.getmPhoto()
                ));
            }
            RecyclerView.Adapter<Adp_Category.ViewHolder> adapter = new Adp_Category(cats, ProductList.this, 1);
            listChild.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            listChild.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort option sets the field and the direction together, then restarts from page 0.
        // Other menu items go straight to the superclass.
        switch (item.getItemId()) {
            case R.id.menuSortNewest:
                orderBy = "id";
                orderDirection = "desc";
                reload();
                break;
            case R.id.menuSortSales:
                orderBy = "product_sales";
                orderDirection = "desc";
                reload();
                break;
            case R.id.menuSortLikes:
                orderBy = "product_star";
                orderDirection = "desc";
                reload();
                break;
            case R.id.menuSortPriceAsc:
                orderBy = "price";
                orderDirection = "asc";
                reload();
                break;
            case R.id.menuSortPriceDesc:
                orderBy = "price";
                orderDirection = "desc";
                reload();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_product_list;
    }

}
