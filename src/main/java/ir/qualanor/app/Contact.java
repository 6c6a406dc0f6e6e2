/*
 * Shows a contact form and links to the shop's website, social pages and phone. A submit tap
 * checks that name, mobile, title and message are non-empty, builds a key/value map from the five
 * fields, and sends it through the injected NetRequest to Urls.sendContact. The callback hides the
 * progress bar and shows the server's message, and it clears every field only when status is
 * "success". onCreate must inject netRequest and helpers and load tbSetting before any click
 * handler runs, because every handler reads one of them.
 */
package ir.qualanor.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.orm.SugarRecord;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbSetting;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormFieldMapper;

public class Contact extends BaseActivity {

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.editFullName)
	public EditText editFullName;
	@BindView(R.id.editEmail)
	public EditText editEmail;
	@BindView(R.id.editMobile)
	public EditText editMobile;
	@BindView(R.id.editTitle)
	public EditText editTitle;
	@BindView(R.id.editText)
	public EditText editText;
	@BindView(R.id.btnSubmit)
	public FancyButton btnSubmit;
	@BindView(R.id.progressLoading)
	public ProgressBar progressLoading;

	/**
	 * Settings row with id 1, loaded in onCreate. The website, Instagram, Telegram and phone
	 * handlers read their targets from it.
	 */
	public TbSetting tbSetting;

	@Inject
	public NetRequest netRequest;
	@Inject
	public Helpers helpers;

	@Override
	public int getLayoutResourceId() {
		return R.layout.activity_contact;
	}

	/**
	 * Checks stop at the first empty required field, in the order name, mobile, title, message,
	 * and each shows its own info toast with no request sent. Email is not among the checks, so it
	 * may be sent empty.
	 */
	@OnClick(R.id.btnSubmit)
	public void onBtnSubmitClicked() {
//		Send the contact form to the server
		if (TextUtils.isEmpty(editFullName.getText().toString())) {
			helpers.showToast("لطفا نام خود را وارد کنید", "info");
			return;
		}

		if (TextUtils.isEmpty(editMobile.getText().toString())) {
			helpers.showToast("لطفا شماره همراه خود را وارد کنید", "info");
			return;
		}

		if (TextUtils.isEmpty(editTitle.getText().toString())) {
			helpers.showToast("لطفا عنوان را وارد کنید", "info");
			return;
		}

		if (TextUtils.isEmpty(editText.getText().toString())) {
			helpers.showToast("لطفا متن پیام را وارد کنید", "info");
			return;
		}

		// The keys are the names sent to the server: fullname, text, email, mobile and title.
		// FormFieldMapper is given each EditText with its key to fill this map.
		HashMap<String, String> data = new HashMap<>();

		FormFieldMapper.mapField(editFullName, data, "fullname");
		FormFieldMapper.mapField(editText, data, "text");
		FormFieldMapper.mapField(editEmail, data, "email");
		FormFieldMapper.mapField(editMobile, data, "mobile");
		FormFieldMapper.mapField(editTitle, data, "title");

		// Stays visible until one of the callbacks below hides it.
		progressLoading.setVisibility(View.VISIBLE);
		netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
			@Override
			public void onError(VolleyError error) {
				// A network or HTTP failure only hides the progress bar. The user sees no message,
				// and the typed fields are kept for another try.
				progressLoading.setVisibility(View.GONE);
				btnSubmit.setEnabled(true);
			}

			@Override
			public void onSuccess(String response) {
				progressLoading.setVisibility(View.GONE);
				try {
					// The body must be a JSON object with string fields status and message. If
					// either is missing or the body is not JSON, the JSONException is printed, and
					// the hidden progress bar is the only visible change.
					JSONObject rsp = new JSONObject(response);
					// Only the exact value success clears the form. For example, status "error"
					// keeps the fields and shows message as a warning.
					if (rsp.getString("status").equals("success")) {
						helpers.showToast(rsp.getString("message"), "success");
						editMobile.setText("");
						editEmail.setText("");
						editTitle.setText("");
						editFullName.setText("");
						editText.setText("");
					} else {
						helpers.showToast(rsp.getString("message"), "warning");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, Urls.sendContact, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ShopApp) getApplication()).getAppComponent().inject(this);
		// Must run after injection and before any icon click, since the icon handlers dereference
		// tbSetting.
		tbSetting = SugarRecord.findById(TbSetting.class, 1L);
		progressLoading.setVisibility(View.GONE);
		setToolbar(toolbar, "تماس باما");
	}

	private void openIntentUrl(String url) {
		if (url == null || url.equals("") || !URLUtil.isValidUrl(url))
			return;

		// ACTION_VIEW lets the system pick the app that handles the URL.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	@OnClick(R.id.imgWebsite)
	public void onImgWebsiteClicked() {
		openIntentUrl(tbSetting.getWebsite());
	}

	@OnClick(R.id.imgInstagram)
	public void onImgInstagramClicked() {
		openIntentUrl(tbSetting.getInstagram());
	}

	@OnClick(R.id.imgTelegram)
	public void onImgTelegramClicked() {
		openIntentUrl(tbSetting.getTelegram());
	}

	@OnClick(R.id.imgPhone)
	public void onImgPhoneClicked() {
		try {
			// ACTION_DIAL only fills the number into a dialer, and the user still has to place the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + tbSetting.getTel()));
			startActivity(intent);
		} catch (Exception e) {
			helpers.showToast("اپلیکیشنی برای باز کردن شماره تماس روی دستگاه شما وجود ندارد!" , "info");
		}
	}
}
