package ir.qualanor.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;

import ir.qualanor.app.adapter.Adp_Order;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.model.Md_Order;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of the user's orders; page, total_row and current_row carry the paging state across
 * requests and are reset only by pull-to-refresh.
 */
public class ProfileOrder extends BaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.listArticle)
    public RecyclerView listArticle;

    public Adp_Order adapter;
    public ArrayList<Md_Order> orders;
    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;

    /**
     * Zero-based page index sent to the server; incremented before each load-more request.
     */
    public int page = 0;
    /**
     * Both counters are overwritten from every row received, so they reflect the last row of the
     * latest page; while both stay 0 no further page is requested.
     */
    public int total_row = 0;
    public int current_row = 0;
    /**
     * True from a request until its reply or error, so scrolling asks for no further page meanwhile.
     */
    public boolean loading = false;
    /**
     * Counts refreshes; a reply to a request sent before the latest refresh is dropped.
     */
    public int refreshes = 0;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_order;
    }

    /**
     * Static entry used by the scroll listener to reach the private loader through the outer
     * instance.
     */
    public static void loadOrders(ProfileOrder profileOrder) {
        profileOrder.getOrders();

    }

    /**
     * Requests the current page and appends its rows to orders; it never clears the list, so
     * callers reset page and orders first when starting over.
     */
    private void getOrders() {


        loading = true;
        final int refresh = refreshes;
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("page",String.valueOf(page));

        String url = Urls.getOrders + helpers.queryString(parameters);
        this.netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                if (refresh != refreshes) return;
                loading = false;
                // A toast is shown only for pages after the first, so the initial load and a
                // refresh stay silent.
                if (page>0){
                    helpers.showToast("اطلاعات جدید بارگذاری شد!","success");
                }
                progressLoading.setVisibility(View.GONE);
                if(swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
                final int size = orders.size();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray rows = jsonObject.getJSONArray("orders");
                    // A page with no rows leaves the list untouched, except on page 0 where one
                    // placeholder item is added.
                    if (rows.length() > 0) {
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);

                            Md_Order order = new Md_Order();
                            order.setId(row.getInt("id"));
                            order.setTitle(row.getString("title"));
                            order.setAddress(row.getString("address"));
                            order.setStatus(row.getString("status"));
                            order.setCreated_at(row.getString("created_at"));
                            order.setViewType(1);

                            // Pagination
                            total_row = row.getInt("total_rows");
                            // If the server sends current_row equal to total_rows, scrolling stops
                            // requesting more pages.
                            current_row = row.getInt("current_row");

                            orders.add(order);
                        }
                    } else if (page==0) {
                        // Placeholder item built with 0 so the adapter has one entry to show for
                        // an empty first page.
                        orders.add(new Md_Order(0));
                    }
                    // Called on success even when nothing was added, so a cleared list from
                    // refresh is redrawn.
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    // On malformed JSON the spinner is already hidden; rows added from this reply
                    // are dropped and the page advance undone, so the next scroll asks again.
                    e.printStackTrace();
                    orders.subList(size, orders.size()).clear();
                    if (page > 0) page--;
                }
            }

            // On network error both spinners are hidden and the page advance undone, so the next
            // scroll asks for the same page again.
            @Override
            public void onError(VolleyError error) {
                if (refresh != refreshes) return;
                loading = false;
                progressLoading.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (page > 0) page--;
            }
        }, url, parameters);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setToolbar(toolbar, "لیست سفارشات");

        // The adapter holds this same list, so rows added or cleared later show after
        // notifyDataSetChanged.
        orders = new ArrayList<>();
        adapter = new Adp_Order(orders, this);
        listArticle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listArticle.setAdapter(adapter);
        listArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on every scroll state change; while a page is loading no further one is
                // requested.
                if (helpers.isLastItemDisplaying(recyclerView)) {
                    if (!loading && current_row < total_row) {
                        page++;
                        loadOrders(ProfileOrder.this);
                    }
                }
            }
        });
        // Refresh resets to the first page and empties the list before reloading, so pages are not
        // appended twice; a reply still pending from before is dropped.
        swipeLayout.setOnRefreshListener(() -> {
            page = 0;
            refreshes++;
            orders.clear();
            adapter.notifyDataSetChanged();

            getOrders();
        });
        getOrders();

    }
}
