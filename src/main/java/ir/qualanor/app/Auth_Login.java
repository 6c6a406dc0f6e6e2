/*
 * Runs a phone-number sign-in screen in steps held in authState. PreAuth sends only the mobile
 * number. The server's reply status, "go_login" or "go_register", then reveals either the password
 * field or the name, code and password fields, and moves the state on. A "success" reply stores
 * the login flag and auth header in Prefs and closes the screen. A separate forget-password
 * request locks its button behind a 60-second countdown. resetAuth returns the layout to PreAuth,
 * and the footer icons open links or the dialer using the TbSetting row loaded in onCreate.
 */
package ir.qualanor.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbSetting;
import ir.qualanor.app.enumable.AuthState;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormFieldMapper;

public class Auth_Login extends AppCompatActivity {
    @BindView(R.id.editMobile)
    public EditText editMobile;
    @BindView(R.id.editFullName)
    public EditText editFullName;
    @BindView(R.id.editCode)
    public EditText editCode;
    @BindView(R.id.editPassword)
    public EditText editPassword;
    @BindView(R.id.btnRegister)
    public FancyButton btnRegister;
    @BindView(R.id.btnForget)
    public FancyButton btnForget;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.resetAuth)
    public TextView resetAuth;

    @Inject
    public NetRequest netRequest;
    @Inject
    public Gson gson;
    @Inject
    public Helpers helpers;
    public TbSetting setting;
    /**
     * Selects which fields onBtnRegisterClicked checks and sends. It changes only through the
     * go_login and go_register replies and through onViewClicked, which puts it back to PreAuth.
     */
    public AuthState authState = AuthState.PreAuth;
    /**
     * Reassigned by the matching branch of onBtnRegisterClicked before each request, so it holds
     * the URL of the step last submitted.
     */
    public String authUrl = Urls.preAuth;
    /**
     * The password-reset countdown, cancelled when the screen is destroyed.
     */
    public CountDownTimer forgetTimer;

    /**
     * Starts an ACTION_VIEW intent only when the url is non-empty and URLUtil accepts it.
     * Otherwise the click does nothing and shows no message.
     */
    private void openIntentUrl(String url) {
        if (!url.equals("")) if (URLUtil.isValidUrl(url)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Tints the loading spinner white. Below Lollipop it does this through a DrawableCompat
     * wrapper that is tinted and set back unwrapped; on newer versions it puts an SRC_IN colour
     * filter on the indeterminate drawable.
     */
    private void progressColor() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable d = DrawableCompat.wrap(progressLoading.getIndeterminateDrawable());
            DrawableCompat.setTint(d, ContextCompat.getColor(this, R.color.colorWhite));
            progressLoading.setIndeterminateDrawable(DrawableCompat.unwrap(d));
        } else {
            progressLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors act on the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Posts only the mobile number to Urls.forgetUser. Unlike the PreAuth step, it does not check
     * the number's length first. btnForget stays disabled until the reply arrives; after a success
     * it stays disabled until the countdown ends.
     */
    @OnClick(R.id.btnForget)
    public void onBtnForgetClicked() {
        // Hidden while the request and countdown run, so the user cannot reset the flow mid-way;
        // onFinish, or a failed request, shows it again.
        resetAuth.setVisibility(View.GONE);
        final HashMap<String, String> mapPass = new HashMap<>();
        FormFieldMapper.mapField(editMobile, mapPass, "auth_mobile");
        // Called before each forget request. The register path sends without this call.
        netRequest.RequestFree();
        progressLoading.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second forget request from being sent while one is in
        // flight.
        btnForget.setEnabled(false);
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(final String result) {
                progressLoading.setVisibility(View.GONE);
                try {
                    final JSONObject jsonResult = new JSONObject(result);
                    if (jsonResult.getString("status").equals("success")) {
                        helpers.showToast(jsonResult.getString("message"), "success");
                        // Kept in the field so onDestroy can cancel it. The 60000 ms run with 1000
                        // ms ticks gives about 60 label updates. Because btnForget stays disabled
                        // until onFinish, this button cannot start a second timer while one is
                        // running.
                        forgetTimer = new CountDownTimer(60000, 1000) {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // On each tick the label is rebuilt from the remaining
                                // milliseconds, as formatted by helpers.convertSecondsToHMmSs.
                                btnForget.setText("بازیابی رمز عبور (" + helpers.convertSecondsToHMmSs(millisUntilFinished) + ")");
                            }

                            @Override
                            public void onFinish() {
                                btnForget.setText(getResources().getString(R.string.st_button_auth_password));
                                btnForget.setEnabled(true);
                                resetAuth.setVisibility(View.VISIBLE);
                            }
                        }.start();
                    } else {
                        // A non-success status puts the screen back as it was before the click,
                        // with the forget button and reset link usable again.
                        btnForget.setEnabled(true);
                        resetAuth.setVisibility(View.VISIBLE);
                        helpers.showToast(jsonResult.getString("message"), "danger");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    btnForget.setEnabled(true);
                    resetAuth.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network failures restore the same controls as a failed status, but show no
                // toast.
                progressLoading.setVisibility(View.GONE);
                btnForget.setEnabled(true);
                resetAuth.setVisibility(View.VISIBLE);
            }
        }, Urls.forgetUser, mapPass);
    }

    /**
     * Fills mapAuth for the current step and points authUrl at that step's endpoint. A failed
     * check returns before the spinner is shown or the button is disabled, so no request is sent.
     */
    @OnClick(R.id.btnRegister)
    public void onBtnRegisterClicked() {
        final HashMap<String, String> mapAuth = new HashMap<>();

        if (authState == AuthState.PreAuth) {
            authUrl = Urls.preAuth;
            // Only length is checked: "912345678" (9 characters) is rejected, while any 10 or more
            // characters pass, digits or not.
            if (editMobile.length() < 10) {
                helpers.showToast("شماره موبایل وارد شده صحیح نیست", "info");
                return;
            }

            FormFieldMapper.mapField(editMobile, mapAuth, "auth_mobile");

        }

        // These are separate ifs rather than else-ifs. Since nothing changes authState between
        // them, at most one branch runs.
        if (authState == AuthState.LOGIN) {
            authUrl = Urls.loginUser;
            if (helpers.isEmpty(editPassword)) {
                helpers.showToast("رمز عبور را وارد کنید", "info");
                return;
            }

            FormFieldMapper.mapField(editMobile, mapAuth, "auth_mobile");
            mapAuth.put("auth_login_password", editPassword.getText().toString());
            // app_version is sent with the login and register steps, but not with PreAuth.
            mapAuth.put("app_version", "1.1");
        }

        if (authState == AuthState.REGISTER) {
            authUrl = Urls.registerUser;
            // Fields are checked in the order name, code, password, and only the first empty one
            // gets a toast.
            if (helpers.isEmpty(editFullName)) {
                helpers.showToast("نام خود را وارد کنید", "info");
                return;
            } else if (helpers.isEmpty(editCode)) {
                helpers.showToast("کد فعال سازی را وارد کنید", "info");
                return;
            } else if (helpers.isEmpty(editPassword)) {
                helpers.showToast("رمز عبور را وارد کنید", "info");
                return;
            }

            FormFieldMapper.mapField(editMobile, mapAuth, "auth_mobile");
            FormFieldMapper.mapField(editCode, mapAuth, "auth_code");
            FormFieldMapper.mapField(editFullName, mapAuth, "auth_fullname");
            mapAuth.put("auth_password", editPassword.getText().toString());
            mapAuth.put("app_version", "1.1");
        }

        progressLoading.setVisibility(View.VISIBLE);
        btnRegister.setEnabled(false);
        // The callback reads authState when the reply arrives, not when the request was sent.
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {

                progressLoading.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    switch (jsonObj.getString("status")) {
                        case "success":

                            // Only a login reply is read for profile fields. A register success
                            // stores just IS_LOGIN and the auth header. If any of these four keys
                            // is missing, a JSONException is thrown before IS_LOGIN is set.
                            if (authState == AuthState.LOGIN) {
                                Prefs.putString(PrefsName.USER_MOBILE, jsonObj.getString("mobile"));
                                Prefs.putString(PrefsName.USER_FULLNAME, jsonObj.getString("fullname"));
                                Prefs.putString(PrefsName.USER_EMAIL, jsonObj.getString("email"));
                                Prefs.putString(PrefsName.USER_TEL, jsonObj.getString("tel"));
                            }

                            Prefs.putBoolean(PrefsName.IS_LOGIN, true);
                            // A missing auth_header throws JSONException after IS_LOGIN is already
                            // true. The catch then skips finish() and re-enables btnRegister.
                            Prefs.putString(PrefsName.AUTH_HEADER, jsonObj.getString("auth_header"));
                            helpers.showToast(jsonObj.getString("message"), "success");
                            finish();

                            break;
                        case "go_login":

                            // go_login locks the mobile field, so the next submit sends the number
                            // the server just checked. It also shows the password field and the
                            // forget button.
                            resetAuth.setVisibility(View.VISIBLE);

                            helpers.showToast(jsonObj.getString("message"), "info");

                            editMobile.setEnabled(false);
                            editPassword.setVisibility(View.VISIBLE);
                            editPassword.requestFocus();
                            btnForget.setVisibility(View.VISIBLE);
                            btnRegister.setText("ورود");
                            authState = AuthState.LOGIN;

                            break;
                        // go_register reveals the code, name and password fields needed by the
                        // REGISTER branch.
                        case "go_register":

                            resetAuth.setVisibility(View.VISIBLE);
                            helpers.showToast(jsonObj.getString("message"), "success");
                            editMobile.setEnabled(false);

                            editCode.setVisibility(View.VISIBLE);
                            editFullName.setVisibility(View.VISIBLE);
                            editPassword.setVisibility(View.VISIBLE);
                            editPassword.requestFocus();
                            btnRegister.setText("تکمیل ثبت نام");
                            authState = AuthState.REGISTER;

                            break;
                        // Any other status shows the server message as an error and leaves
                        // authState as it is, so the same step can be submitted again.
                        default:
                            helpers.showToast(jsonObj.getString("message"), "danger");
                            break;
                    }

                    // Reached after every parsed reply, including a success that has already
                    // called finish().
                    btnRegister.setEnabled(true);
                } catch (JSONException e) {
                    // A malformed reply re-enables the button as well, so the user can submit again.
                    e.printStackTrace();
                    btnRegister.setEnabled(true);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // INVISIBLE here keeps the spinner's space in the layout, while the forget path
                // uses GONE.
                progressLoading.setVisibility(View.INVISIBLE);
                btnRegister.setEnabled(true);
            }
        }, authUrl, mapAuth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the views are bound; netRequest and helpers must be set before any
        // click handler runs.
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setContentView(R.layout.activity_auth_login);
        ButterKnife.bind(this);

        // Forces right-to-left layout for the whole window.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Loads the settings row with id 1 once. The footer handlers read contact details from
        // this copy.
        setting = SugarRecord.findById(TbSetting.class, 1L);

        // Sets up the PreAuth layout, with only the mobile field and the submit button shown.
        // onViewClicked repeats the same steps.
        editMobile.requestFocus();
        editCode.setVisibility(View.GONE);
        editFullName.setVisibility(View.GONE);
        editPassword.setVisibility(View.GONE);
        btnForget.setVisibility(View.GONE);
        progressLoading.setVisibility(View.GONE);
        resetAuth.setVisibility(View.GONE);

        progressColor();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (forgetTimer != null) forgetTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.imgInstagram)
    public void onImgInstagramClicked() {
        openIntentUrl(setting.getInstagram());
    }

    @OnClick(R.id.imgPhone)
    public void onImgPhoneClicked() {
        // ACTION_DIAL only pre-fills the number in a dialer. If no app can handle it,
        // startActivity throws and the toast is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + setting.getTel()));
            startActivity(intent);
        } catch (Exception ignored) {
            helpers.showToast("اپلیکیشنی برای باز کردن شماره تماس روی دستگاه شما وجود ندارد!", "info");
        }
    }

    @OnClick(R.id.imgTelegram)
    public void onImgTelegramClicked() {

        openIntentUrl(setting.getTelegram());
    }

    @OnClick(R.id.imgWebsite)
    public void onImgWebsiteClicked() {
        openIntentUrl(setting.getWebsite());
    }

    @OnClick(R.id.resetAuth)
    public void onViewClicked() {

        // Goes back to PreAuth without clearing the text fields, so typed values stay. authUrl is
        // reassigned on the next submit.
        authState = AuthState.PreAuth;

        editMobile.requestFocus();
        editMobile.setEnabled(true);
        editCode.setVisibility(View.GONE);
        editFullName.setVisibility(View.GONE);
        editPassword.setVisibility(View.GONE);
        btnForget.setVisibility(View.GONE);
        progressLoading.setVisibility(View.GONE);
        resetAuth.setVisibility(View.GONE);
        btnRegister.setText("ادامه");

    }

}
