/*
 * Shows a form for full name and email, prefilled from stored preferences, and on submit sends
 * both to the profile endpoint through NetRequest. On a good reply, the values in the reply are
 * written back to preferences and a toast is shown. onCreate must finish the component inject
 * before any click, since onViewClicked uses netRequest and helpers. The progress bar starts
 * hidden, is shown while a request runs, and is hidden again on either success or error.
 */
package ir.qualanor.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormFieldMapper;

public class ProfileComplete extends BaseActivity{
    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.editFullName)
    public EditText editFullName;
    @BindView(R.id.editEmail)
    public EditText editEmail;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(toolbar, "\u062a\u06a9\u0645\u06cc\u0644 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644");
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        progressLoading.setVisibility(View.INVISIBLE);

        // When nothing is stored, both fields start blank.
        editEmail.setText(Prefs.getString(PrefsName.USER_EMAIL, ""));
        editFullName.setText(Prefs.getString(PrefsName.USER_FULLNAME, ""));
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_complete;
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        HashMap<String, String> user = new HashMap<>();
        // FormFieldMapper receives each EditText together with the shared map and a key; that map
        // is passed to SendStringRequest as the request parameters.
        FormFieldMapper.mapField(editFullName,user,"fullname");
        FormFieldMapper.mapField(editEmail,user,"email");
        progressLoading.setVisibility(View.VISIBLE);
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onError(VolleyError error) {
                // A failed request only hides the progress bar: no message appears, and the fields
                // keep what the user typed.
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                progressLoading.setVisibility(View.GONE);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // The reply's values are stored, not the typed ones. If email is missing from
                    // the reply, fullname has already been saved when the exception is caught, and
                    // no toast appears.
                    Prefs.putString(PrefsName.USER_FULLNAME,jsonObject.getString("fullname"));
                    Prefs.putString(PrefsName.USER_EMAIL,jsonObject.getString("email"));
                    helpers.showToast("اطلاعات ذخیره شد!", "success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, Urls.sendProfileInfo, user);
    }
}
