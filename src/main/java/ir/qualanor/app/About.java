/*
 * Shows an about text fetched from the server in a scrolling text view. onCreate injects the
 * network helper, hides the spinner, sets the toolbar and starts one request. The reply's
 * "about_app" field is rendered as HTML into tvAbout, and the spinner is visible only while that
 * request is pending.
 */
package ir.qualanor.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.volley.VolleyError;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class About extends BaseActivity {
    @Inject
    public NetRequest netRequest;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvAbout)
    public TextView tvAbout;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_about;
    }

    /**
     * Sends an empty parameter map to Urls.getAbout. The spinner is hidden on both success and
     * error, so a failed request leaves the text view as it was.
     */
    private void loadAbout() {
        progressLoading.setVisibility(View.VISIBLE);

        HashMap<String, String> request = new HashMap<>();
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String jsonResponse) {
                progressLoading.setVisibility(View.GONE);

                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);

                    // The fromHtml overload that takes a flag exists only from API 24, so older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAbout.setText(Html.fromHtml(jsonObject.getString("about_app"), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvAbout.setText(Html.fromHtml(jsonObject.getString("about_app")));
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON or has no "about_app" key is only logged, and the
                    // text view keeps its current text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressLoading.setVisibility(View.GONE);
            }
        }, Urls.getAbout, request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ShopApp) getApplication()).getAppComponent().inject(this);

        progressLoading.setVisibility(View.GONE);
        // ScrollingMovementMethod lets the text view scroll a long text on its own.
        tvAbout.setMovementMethod(new ScrollingMovementMethod());

        setToolbar(toolbar, "درباره ما");

        // Runs last, after injection has set netRequest; called earlier, netRequest would still be
        // null.
        loadAbout();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
