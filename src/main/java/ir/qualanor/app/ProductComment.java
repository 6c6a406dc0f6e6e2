/*
 * Lists the comments of one product in a paged RecyclerView and lets a logged-in user open a
 * dialog to write a new one. onCreate reads productId from the intent, sets up the list, the
 * scroll listener and pull-to-refresh, then loads page 0. getComments fetches one page and appends
 * it to the comments list that backs the adapter. page, total_row and current_row are shared by
 * the scroll listener, the refresh listener and the request callbacks. progressLoading's
 * visibility doubles as the flag that a request is in flight.
 */
package ir.qualanor.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.adapter.Adp_Comment;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.model.Md_Comment;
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

public class ProductComment extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.listComments)
    public RecyclerView listComments;

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;

    public ArrayList<Md_Comment> comments;
    public Adp_Comment commentAdapter;

    /**
     * page is the zero-based page last requested. total_row and current_row come from the server's
     * comment rows and decide whether more pages exist. productId stays 0 when the intent does not
     * supply one.
     */
    public int page = 0, total_row = 0, current_row = 0, productId = 0;
    /**
     * The dialog is created on the first tap and reused on later taps.
     */
    public Dialog_Create_Comment createCommentDialog;

    @Inject
    public NetRequest netRequest;

    @Inject
    public Helpers helpers;

    @Inject
    public Picasso picasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ShopApp) getApplication()).getAppComponent().inject(this);

        // The bar starts hidden so that only getComments, which shows it, marks a load as running.
        progressLoading.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key or a value of 0 leaves productId at 0.
            if (extras.getInt("productId") != 0)
                productId = extras.getInt("productId");
        } else {
            finish();
        }
        comments = new ArrayList<>();
        // comments is changed in place from here on, and onSuccess calls notifyDataSetChanged
        // after adding rows.
        commentAdapter = new Adp_Comment(comments, 1, picasso);
        listComments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listComments.setAdapter(commentAdapter);

        listComments.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page only when the last item is visible, the server
                // reported more rows than shown and no page is loading (progressLoading shows
                // while one is). Example: total_rows 25, current_row 20 loads page+1; at 25 it
                // stops.
                if (helpers.isLastItemDisplaying(recyclerView)) {
                    if (current_row < total_row && progressLoading.getVisibility() != View.VISIBLE) {
                        page++;
                        getComments();
                    }
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
            // Refresh restarts from page 0 and clears the list, so the reloaded page is not
            // appended after the old rows. The list stays empty until onSuccess adds the new ones.
            page = 0;
            comments.clear();
            getComments();
        });

        setToolbar(toolbar, "مشاهده نظرات");
        // Initial load of page 0.
        getComments();
    }

    private void getComments() {
        // The bar is shown before the request goes out, and the scroll listener checks it so it
        // does not start a second request.
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("productId", String.valueOf(productId));
        // The same params are turned into the URL's query string and are also passed to
        // SendStringRequest.
        String url = Urls.getComments + helpers.queryString(params);
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String response) {
                // The toast shows only for pages after the first, so the initial load and
                // refreshes show no toast.
                if (page > 0)
                    helpers.showToast("اطلاعات جدید بارگذاری شد!", "success");
                progressLoading.setVisibility(View.GONE);
                // Stops the pull-to-refresh spinner if this response answers a swipe.
                if (swipeLayout.isRefreshing())
                    swipeLayout.setRefreshing(false);
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("comments");
                    // Every row carries total_rows and current_row, so the last row's values are
                    // the ones kept. For example, if the last row has current_row 10 and
                    // total_rows 10, no further page is requested. An empty array leaves both
                    // counters unchanged.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject objComment = array.getJSONObject(i);
                            Md_Comment modelComment = new Md_Comment();
                            modelComment.setFullname(objComment.getString("fullname"));
                            modelComment.setCreated_at(objComment.getString("created_at"));
                            modelComment.setBody(objComment.getString("body"));
                            modelComment.setRate(objComment.getInt("rate"));
                            total_row = objComment.getInt("total_rows");
                            current_row = objComment.getInt("current_row");
                            comments.add(modelComment);
                        }
                    }

                    // This runs even for an empty page, so a list cleared by a refresh is redrawn.
                    commentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressLoading.setVisibility(View.GONE);
                // Unlike onSuccess, this clears the refresh spinner without checking whether a
                // refresh is running.
                swipeLayout.setRefreshing(false);
                // The failed page is asked for again on the next scroll.
                if (page > 0)
                    page--;
            }
        }, url, params);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_product_comment;
    }


    @OnClick(R.id.btnCreateComment)
    public void onViewClicked() {
        // If the IS_LOGIN flag is missing or false, the user is sent to the login screen instead
        // of the dialog.
        if (Prefs.getBoolean(PrefsName.IS_LOGIN, false)) {
            if (createCommentDialog == null)
                createCommentDialog = new Dialog_Create_Comment(this.netRequest, this.helpers);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Bundle args = new Bundle();
            // productId is handed to the dialog as its productId argument on every tap.
            args.putInt("productId", productId);
            Log.i("productId", String.valueOf(productId));
            createCommentDialog.setArguments(args);
            createCommentDialog.show(fragmentManager, "Create_Comment");
        } else {
            startActivity(new Intent(this, Auth_Login.class));
        }
    }
}
