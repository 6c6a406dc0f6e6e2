/*
 * Lets the user change their password. Tapping submit checks locally that all three fields are
 * filled and that the repeat matches the new password, showing an info toast and stopping at the
 * first failed check. Only then are the fields put into the request parameters and sent to the
 * change-password endpoint. The server's status decides whether the activity closes with a success
 * toast or stays open with a warning carrying the server's message.
 */
package ir.qualanor.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormFieldMapper;

public class ProfilePassword extends BaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.editOldPass)
    public EditText editOldPass;
    @BindView(R.id.editNewPass)
    public EditText editNewPass;
    @BindView(R.id.editRepPass)
    public EditText editRepPass;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_password;
    }
    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbar(toolbar, "تغییر رمز عبور");

        ((ShopApp) getApplication()).getAppComponent().inject(this);

        // Kept invisible rather than gone so the layout keeps its space; it is shown when the
        // request starts.
        progressLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * Bound to the submit button; each tap that passes all checks sends its own request.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {

        HashMap<String, String> parameters = new HashMap<>();

        // Emptiness is judged on the text as typed, so a field of only spaces counts as filled.
        if (TextUtils.isEmpty(editOldPass.getText().toString())){
            helpers.showToast("لطفا رمز فعلی خود را وارد کنید", "info");
            return;
        }

        if (TextUtils.isEmpty(editNewPass.getText().toString())){
            helpers.showToast("لطفا رمز جدید را وارد کنید", "info");
            return;
        }

        if (TextUtils.isEmpty(editRepPass.getText().toString())){
            helpers.showToast("لطفا تکرار رمز جدید را وارد کنید", "info");
            return;
        }

        // Compares the repeat against the new password exactly, e.g. "abc" and "abc " differ and
        // stop here.
        if (!TextUtils.equals(editRepPass.getText().toString(), editNewPass.getText().toString())) {
            helpers.showToast("رمز ها باهم یکی نیستند", "info");
            return;
        }

        // The three fields go into parameters only after every check passed, so a rejected form
        // sends nothing.
        FormFieldMapper.mapField(editOldPass,parameters,"password_old");
        FormFieldMapper.mapField(editNewPass,parameters,"password_new");
        FormFieldMapper.mapField(editRepPass,parameters,"password_rep");

        progressLoading.setVisibility(View.VISIBLE);
        this.netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                progressLoading.setVisibility(View.GONE);
                try {
                    JSONObject jObj = new JSONObject(result);
                    String status = jObj.getString("status");
                    // Only the exact status "success" closes the screen; any other value shows the
                    // server message as a warning and leaves the form open for another try.
                    if (status.equals("success")) {
                        helpers.showToast(jObj.getString("message"), "success");
                        finish();

                    } else {
                        helpers.showToast(jObj.getString("message"), "warning");
                    }

                } catch (JSONException e) {
                    // On malformed JSON or a missing status or message key, the spinner is already
                    // hidden and the user sees no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error only the spinner is hidden; the entered passwords stay, so
                // the user can submit again.
                progressLoading.setVisibility(View.GONE);
            }
        }, Urls.changePassword, parameters);
    }
}
