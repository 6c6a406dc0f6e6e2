/*
 * Shows a paged list of Md_Factor items fetched from the factors endpoint. Page 0 loads on start,
 * the next page loads when scrolling settles at the last item, and page 0 loads again on
 * pull-to-refresh. All three paths go through getFactors, which sends the page number and, on a
 * reply, appends the parsed items and updates total_row and current_row, which decide whether
 * another page exists. page, loading and refreshes are shared by the scroll listener, the refresh
 * listener and the request callbacks, and a failure rolls page back so the same page is requested
 * again.
 */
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

import ir.qualanor.app.adapter.Adp_Factor;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.model.Md_Factor;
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

public class ProfileFactor extends BaseActivity {
    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    public Adp_Factor adapter;
    @BindView(R.id.listArticle)
    public RecyclerView listArticle;
    public ArrayList<Md_Factor> factors;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;

    /**
     * page is the zero-based page last requested. total_row and current_row come from the latest
     * reply, and scrolling asks for more only while current_row is below total_row; for example,
     * 10 of 25 allows page 1.
     */
    public int page = 0, total_row = 0, current_row = 0;
    /**
     * loading is true from a request until its reply or error, so scrolling asks for no further
     * page meanwhile; a reply to a request sent before the latest of the refreshes is dropped.
     */
    public boolean loading = false;
    public int refreshes = 0;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_factor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setToolbar(toolbar, "فاکتور ها");

        factors = new ArrayList<>();
        adapter = new Adp_Factor(factors);
        listArticle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listArticle.setAdapter(adapter);
        listArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page whenever scrolling settles at the last item, unless a page
                // is still loading.
                if (helpers.isLastItemDisplaying(recyclerView)) {
                    if (!loading && current_row < total_row) {
                        page++;
                        loadNextPage(ProfileFactor.this);
                    }
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
            // Refresh resets only page and the list; total_row and current_row keep their old
            // values until the reply overwrites them. A reply still pending from before is dropped.
            page = 0;
            refreshes++;
            factors.clear();
            adapter.notifyDataSetChanged();
            getFactors();
        });
        getFactors();
    }
    /**
     * Used by the scroll listener; it only forwards to getFactors on the given activity.
     */
    public static void loadNextPage(ProfileFactor activity) {
        activity.getFactors();
    }
    private void getFactors() {
        loading = true;
        // This captures the refresh count at send time. For example, a page 2 reply that arrives
        // after a refresh finds refreshes raised from 0 to 1, and returns without touching the
        // list or page.
        final int refresh = refreshes;
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // page is sent twice: in the URL query string and in the params map handed to
        // SendStringRequest.
        String url = Urls.getFactors + helpers.queryString(params);
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                // A stale reply returns before clearing loading; the newer request has already set
                // loading and will clear it itself.
                if (refresh != refreshes) return;
                loading = false;
                // Only later pages show the toast; page 0, whether loaded at start or by a
                // refresh, loads silently.
                if(page > 0)
                    helpers.showToast("اطلاعات جدید بارگذاری شد!", "success");
                progressLoading.setVisibility(View.GONE);
                if (swipeLayout.isRefreshing())
                    swipeLayout.setRefreshing(false);
                JSONObject jsonObject;
                JSONArray jsonArray;
                final int size = factors.size();
                try {
                    jsonObject = new JSONObject(result);
                    jsonArray = jsonObject.getJSONArray("factors");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            Md_Factor factor = new Md_Factor();
                            factor.setId(jo.getInt("id"));
                            factor.setTitle(jo.getString("title"));
                            factor.setPrice(jo.getInt("price"));
                            factor.setMain_price(jo.getInt("main_price"));
                            factor.setOffer(jo.getString("offer"));
                            factor.setPostal_price(jo.getInt("postal_price"));
                            factor.setMessage(jo.getString("message"));
                            factor.setAuth(jo.getString("auth"));
                            factor.setCreated_at(jo.getString("created_at"));
                            factor.setStatus_payment(jo.getInt("status_payment"));
                            factor.setViewType(1);
                            // These are overwritten for every item, so the values kept are the
                            // last item's.
                            total_row = jo.getInt("total_rows");
                            current_row = jo.getInt("current_row");
                            factors.add(factor);
                        }
                    } else {
                        // An empty first page adds one placeholder built with 0. An empty later
                        // page adds nothing and leaves current_row unchanged, so the next settled
                        // scroll asks for the page after it.
                        if (page == 0)
                            factors.add(new Md_Factor(0));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Items already added from this reply are dropped and the page advance undone,
                    // so the next scroll asks for the same page again.
                    e.printStackTrace();
                    // current_row and total_row may already hold values from items parsed before
                    // the failure. The removed items were never announced to the adapter, since
                    // notifyDataSetChanged was not reached.
                    factors.subList(size, factors.size()).clear();
                    if (page > 0) page--;
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (refresh != refreshes) return;
                loading = false;
                progressLoading.setVisibility(View.GONE);
                // Refreshing is cleared without checking isRefreshing. Decrementing page means a
                // failed page 2 leaves page at 1, so the next settled scroll asks for page 2
                // again.
                swipeLayout.setRefreshing(false);
                if (page > 0) page--;
            }
        }, url, params);
    }
}
