/*
 * Shows one article fetched by id. onCreate reads the id from the intent extras, injects the
 * helpers and calls getArticle. The reply's body is rendered as HTML, its date, title and visit
 * count fill text views, and Picasso loads its image URL into the rounded image view.
 */
package ir.qualanor.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleShow extends BaseActivity {
    /**
     * Stays 0 unless an extra sets it.
     */
    public int articleId = 0;

    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    @Inject
    public Picasso picasso;


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imageView)
    public RoundedImageView imageView;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtDate)
    public TextView txtDate;
    @BindView(R.id.txtVisit)
    public TextView txtVisit;
    @BindView(R.id.txtBody)
    public TextView txtBody;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_article_show;
    }

    /**
     * The article id goes into the query string; the spinner is hidden when the reply or an error
     * arrives.
     */
    private void getArticle() {
        progressLoading.setVisibility(View.VISIBLE);

        HashMap<String, String> request = new HashMap<>();
        request.put("article_id", String.valueOf(articleId));

        String url = Urls.getArticle + helpers.queryString(request);

        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String jsonResponse) {
                progressLoading.setVisibility(View.GONE);

                // Views are filled in the order body, date, visit, title, image. A missing key
                // throws JSONException at that point, so the earlier views keep their new text and
                // the later ones stay as they were.
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txtBody.setText(Html.fromHtml(jsonObject.getString("body"), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        txtBody.setText(Html.fromHtml(jsonObject.getString("body")));
                    }

                    txtDate.setText(jsonObject.getString("created_at"));
                    // The count is passed through Helpers.splitDigits and put in place of the
                    // label's %s.
                    txtVisit.setText(String.format("تعداد بازدید : %s", Helpers.splitDigits(jsonObject.getInt("visit"))));
                    txtTitle.setText(jsonObject.getString("title"));

                    // Picasso fetches the image in the background and sets it on imageView when it
                    // is done.
                    picasso.load(jsonObject.getString("image")).into(imageView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressLoading.setVisibility(View.GONE);
            }
        }, url, request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ShopApp) getApplication()).getAppComponent().inject(this);
        // The id may arrive as an int extra or as a string extra. getInt gives 0 for a key that
        // holds a string, and getString gives null for one that holds an int, so only the matching
        // branch applies: an int 7 gives 7, and a string "42" is parsed to 42. A string that is
        // not a number makes parseInt throw NumberFormatException.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.getInt("articleId", 0) != 0)
                articleId = b.getInt("articleId", 0);

            if (b.getString("articleId") != null)
                articleId = Integer.parseInt(b.getString("articleId"));
        } else {
            finish();
        }

        progressLoading.setVisibility(View.GONE);
        setToolbar(toolbar, "نمایش مقاله");

        getArticle();
    }
}
