/*
 * Shows a paged list of articles fetched from the server, with more rows loaded on scroll and a
 * reload on pull. getArticles asks for the current page, appends the parsed rows to articles, and
 * then notifies the adapter, which shows that same list. The scroll listener raises page and loads
 * again when the last item shows and the reply counters say more rows remain. The pull listener
 * resets page to 0 and clears the list first. The loads counter drops stale replies, and the
 * spinner's visibility blocks overlapping page loads.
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
import com.squareup.picasso.Picasso;

import ir.qualanor.app.adapter.Adp_Article;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.model.Md_Article;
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

public class ArticleList extends BaseActivity {

    /**
     * Page index sent to the server, starting at 0. The scroll listener raises it, an error undoes
     * the raise, and a pull resets it.
     */
    public int page = 0;
    /**
     * Both come from the reply rows, and each row overwrites them, so the last row of the latest
     * non-empty reply wins. More pages are asked for only while current_row < total_row: 20 of 45
     * allows another page, while 45 of 45 stops paging. Both start at 0, so scrolling asks for no
     * page until a reply has set them.
     */
    public int total_row = 0;
    public int current_row = 0;
    /**
     * Counts the loads started; a reply whose load was overtaken by a later one (a pull while a
     * page loads) is dropped, so it does not append to the reloaded list.
     */
    public int loads = 0;

    @Inject
    public NetRequest netRequest;
    @Inject
    public Picasso picasso;
    @Inject
    public Helpers helpers;


    @BindView(R.id.listArticle)
    public RecyclerView listArticle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;


    public Adp_Article adapter;
    public ArrayList<Md_Article> articles;


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_article;
    }

    /**
     * Static entry used by the scroll listener; it only calls getArticles on the given activity.
     */
    public static void loadNextPage(ArticleList activity) {
        activity.getArticles();
    }

    /**
     * page is put in the query string and is also passed as the request map. The captured load
     * number lets each callback tell whether a newer load has started since.
     */
    private void getArticles() {
        progressLoading.setVisibility(View.VISIBLE);

        HashMap<String, String> request = new HashMap<>();
        request.put("page", String.valueOf(page));
        String url = Urls.getArticles + helpers.queryString(request);
        final int load = ++loads;

        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String jsonResponse) {
                if (load != loads) return;
                // A toast is shown only for later pages, not for the first load or a pull refresh.
                if (page > 0)
                    helpers.showToast("اطلاعات جدید بارگذاری شد!", "success");

                progressLoading.setVisibility(View.GONE);

                if (swipeLayout.isRefreshing())
                    swipeLayout.setRefreshing(false);

                try {
                    JSONObject jsonRecords = new JSONObject(jsonResponse);
                    JSONArray jsonArray = jsonRecords.getJSONArray("contents");

                    // A reply with no rows adds one Md_Article(0) item on page 0, so an empty
                    // first page still shows one item. On later pages an empty reply adds nothing.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            Md_Article md_article = new Md_Article();
                            md_article.setId(object.getInt("id"));
                            md_article.setTitle(object.getString("title"));
                            md_article.setCreated_at(object.getString("created_at"));
                            md_article.setPhoto(object.getString("photo"));
                            md_article.setVisit(object.getInt("visit"));
                            md_article.setViewType(1);

                            total_row = object.getInt("total_rows");
                            current_row = object.getInt("current_row");

                            articles.add(md_article);
                        }
                    } else {
                        if (page == 0)
                            articles.add(new Md_Article(0));
                    }

                    // Notified once after the loop, even when nothing was added.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On error both spinners stop and the page advance is undone, so the next scroll asks
            // for the same page again.
            @Override
            public void onError(VolleyError error) {
                if (load != loads) return;
                progressLoading.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (page > 0) page--;
            }
        }, url, request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbar(toolbar, "مقالات");
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        // The spinner starts hidden, because the scroll listener reads its visibility as the sign
        // that a load is running.
        progressLoading.setVisibility(View.GONE);

        articles = new ArrayList<>();
        // The adapter holds this same list, so later adds and clears need only a notify.
        adapter = new Adp_Article(articles, this, picasso);

        listArticle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listArticle.setAdapter(adapter);
        listArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked on every scroll state change; while a load shows its spinner no further
                // page is asked, so one scroll to the bottom raises page only once.
                if (helpers.isLastItemDisplaying(recyclerView)) {
                    if (current_row < total_row && progressLoading.getVisibility() != View.VISIBLE) {
                        page++;
                        loadNextPage(ArticleList.this);
                    }
                }
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // Resets paging and empties the list before reloading page 0; the adapter is told at
            // once, as it shows this same list.
            page = 0;
            articles.clear();
            adapter.notifyDataSetChanged();

            getArticles();
        });


        // First load, of page 0.
        getArticles();
    }
}
