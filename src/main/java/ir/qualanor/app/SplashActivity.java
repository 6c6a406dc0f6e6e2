package ir.qualanor.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbCategory;
import ir.qualanor.app.database.TbSetting;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.NetUtils;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Startup screen: it checks the network, fetches the cache endpoint, refreshes local settings and
 * categories when app_version changes, then opens intro or main.
 */
public class SplashActivity extends AppCompatActivity {


    // Field Butter Knife
    @BindView(R.id.imgLogo)
    public ImageView imgLogo;
    @BindView(R.id.prLoading)
    public ProgressBar prLoading;
    //Field Dagger Injector
    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    //Inner Field native
    public Intent intent = new Intent();

    public WorkOnDatabase workOnDatabase; // AsyncTask for Database !

    /**
     * Holds the delayed launch, so leaving the screen can cancel it.
     */
    public Handler handler = new Handler();


    /**
     * Set on the first onResume, so the request in onCreate is not sent twice; every later resume
     * asks again.
     */
    public boolean hasResumed;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump handle view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before any use of helpers or netRequest below.
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        progressColor();
        // Offline, this screen opens InternetActivity and stays underneath; the next onResume
        // retries initMain.
        if (!NetUtils.isConnected(SplashActivity.this)) {
            helpers.showToast("اتصال خود را با اینترنت برقرار کنید", "info");
            startActivity(new Intent(SplashActivity.this, InternetActivity.class));
        } else {
            initMain();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume directly follows onCreate, which has already started the request or
        // shown the offline screen.
        if (hasResumed) {
            initMain();
        } else {
            hasResumed = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending delayed launch is dropped; the next onResume asks again through initMain.
        handler.removeCallbacksAndMessages(null);
    }

    // Init api
    private void initMain() {
        HashMap<String, String> map = new HashMap<>();

        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result); // Response
                    // A stored default of 0 makes the first launch always differ and load the
                    // data, unless the server sends 0.
                    int version = jsonObject.getInt("app_version");
                    if(version != Prefs.getInt("app_version" , 0)){
                        workOnDatabase = new WorkOnDatabase();
                        // The listener calls launcher with no delay, since the database work
                        // already took time. The version is stored only once the task has saved
                        // everything, so a failed or unfinished save is retried on the next start.
                        workOnDatabase.listener = savedResponse -> {
                            if (savedResponse != null) Prefs.putInt("app_version", version);
                            delegateLauncher(SplashActivity.this, false);
                        };
                        workOnDatabase.execute(new String[]{result});
                    }else{
                        delegateLauncher(SplashActivity.this, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // A failed request opens the offline screen, as onCreate does; closing it resumes this
            // screen, which asks again. After the user left, the next onResume asks again instead.
            @Override
            public void onError(VolleyError error) {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                    startActivity(new Intent(SplashActivity.this, InternetActivity.class));
            }
        }, Urls.getCache, map);

    }


    //Launcher =>filterBy UseDelay
    private void launcher(Boolean useDelay) {
        // A reply that lands after the user left or closed this screen launches nothing; a
        // later onResume asks again.
        if (isFinishing() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        if (useDelay) {  // version unchanged: wait before launching
            // With an unchanged version the splash waits 5000 ms before the next screen; a wait
            // begun by an earlier reply is replaced, so the next screen opens once.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::runActivity, 5000);
        } else {    // data refreshed: launch at once
            runActivity();
        }
    }

    /**
     * Method for AsyncTask, Launcher :))
     */
    public static void delegateLauncher(SplashActivity parent, Boolean useDelay) {
        parent.launcher(useDelay);
    }


    /**
     * Tints the loading progress; before Lollipop through DrawableCompat.
     */
    private void progressColor() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = DrawableCompat.wrap(prLoading.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorPrimary));
            prLoading.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        }else{
            prLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN );
        }
    }

    //use Intro or MainActivity
    private void runActivity() {
        // isIntro is set before the intro opens, so the intro shows only on the first launch after
        // preferences are empty.
        if (Prefs.getBoolean("isIntro", false)) {
            intent.setClass(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Prefs.putBoolean("isIntro" , true);
            intent.setClass(SplashActivity.this,IntroApp.class);
            startActivity(intent);
            finish();
        }
    }


    @OnClick(R.id.tvCopyRight)
    public void onViewClicked() {
        // The same fixed address is checked and then opened in a browser.
        if (URLUtil.isValidUrl("http://devstudio.example/")) { // validate URL
            Intent intent = new Intent(Intent.ACTION_VIEW); // Open browser
            intent.setData(Uri.parse("http://devstudio.example/")); // Set Data => Url
            startActivity(intent); // Start browser
        }
    }

    /**
     * Class Inner: Work on Database Async Task
     */
    public static class WorkOnDatabase extends AsyncTask {

        /**
         * Implement Interface (connection)
         */
        public WorkOnDatabaseListener listener;


        /**
         * DoInBackground method for Async task
         *
         * @param strings holds the JSON response as first item
         * @return the response once everything is saved, or null when parsing failed
         */
        @Override
        public Object doInBackground(Object[] strings) {

            String param = (String) strings[0];

            // Settings live in the row with id 1; when no row exists, a new one is created.
            TbSetting tbSettings = SugarRecord.findById(TbSetting.class, 1L);


            try {
                JSONObject jsonObject = new JSONObject(param);  // Param

                if (tbSettings != null) {   // have-row
                    tbSettings.setTel(jsonObject.getString("tel"));
                    tbSettings.setTelegram(jsonObject.getString("telegram"));
                    tbSettings.setFacebook(jsonObject.getString("facebook"));
                    tbSettings.setLinkedin(jsonObject.getString("linkedin"));
                    tbSettings.setInstagram(jsonObject.getString("instagram"));
                    tbSettings.setMobile(jsonObject.getString("mobile"));
                    tbSettings.setEmail(jsonObject.getString("email"));
                    tbSettings.setAddress(jsonObject.getString("address"));
                    // The website is fixed here and never read from the response.
                    tbSettings.setWebsite("https://shop.example/");
                    tbSettings.setFree_transport(jsonObject.getString("free_transport"));
                    tbSettings.setTransport(jsonObject.getString("transport"));
                    tbSettings.save();
                } else { // no row
                    TbSetting tbSetting = new TbSetting(); // instance
                    tbSetting.setTel(jsonObject.getString("tel"));
                    tbSetting.setTelegram(jsonObject.getString("telegram"));
                    tbSetting.setFacebook(jsonObject.getString("facebook"));
                    tbSetting.setLinkedin(jsonObject.getString("linkedin"));
                    tbSetting.setInstagram(jsonObject.getString("instagram"));
                    tbSetting.setMobile(jsonObject.getString("mobile"));
                    tbSetting.setEmail(jsonObject.getString("email"));
                    tbSetting.setWebsite("https://shop.example/");
                    tbSetting.setAddress(jsonObject.getString("address"));
                    tbSetting.setFree_transport(jsonObject.getString("free_transport"));
                    tbSetting.setTransport(jsonObject.getString("transport"));
                    tbSetting.save();
                }

                JSONArray categories = jsonObject.getJSONArray("categories");  // Array Categories

                // Old categories are deleted before parsing the list; a parse error partway leaves
                // only the rows saved so far.
                SugarRecord.deleteAll(TbCategory.class); // Delete All Category ! (Fresh)

                ArrayList<TbCategory> tbCategories = new ArrayList<>();  // Temp List Categories

                for (int i = 0; i < categories.length(); i++) {
                    JSONObject categoryJson = categories.getJSONObject(i); // Category item

                    tbCategories.add(new TbCategory(categoryJson.getInt("id"), categoryJson.getString("title"), categoryJson.getInt("parent_id"), categoryJson.getString("photo")));
                    // This saves the growing list on each pass, so earlier items are saved again;
                    // with n items the list is written n times.
                    SugarRecord.saveInTx(tbCategories); // save in transaction
                }
                return param;

            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        /**
         * Is return DoInBackground to OnPostExecute
         *
         * @param o is Result of background work
         */
        @Override
        public void onPostExecute(Object o) {
            // The listener receives the response when everything was saved, or null.
            String response = (String) o;
            super.onPostExecute(response);
            if (listener != null) {
                listener.onWorkDbAsyncTaskFinished(response);
            }
        }

        public interface WorkOnDatabaseListener {
            void onWorkDbAsyncTaskFinished(String response);
        }
    }


}
