/*
 * Dialog that lets the user rate a product and write a comment, then posts both to
 * Urls.submitComment. It needs productId in its arguments. It either receives NetRequest and
 * Helpers through its constructor or, when re-created, takes them from the host activity, which
 * must then be a ProductComment. The rating bar updates rate as it moves, and a submit tap checks
 * name and comment, disables the button, sends the map and re-enables the button when the callback
 * returns. The callbacks check btnSubmit for null because unbinding in onDestroyView clears the
 * views while a request may still be running.
 */
package ir.qualanor.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.HashMap;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormFieldMapper;

public class Dialog_Create_Comment extends DialogFragment {

	public int productId;
	/**
	 * Whole-star rating sent to the server. It starts at 5 to match the rating bar set in
	 * onCreateView.
	 */
	public int rate = 5;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.editText)
	public EditText editText;
	@BindView(R.id.editFullName)
	public EditText editFullName;
	@BindView(R.id.btnSubmit)
	public FancyButton btnSubmit;
	@BindView(R.id.progressLoading)
	public ProgressBar progressLoading;
	@BindView(R.id.ratingBar)
	public RatingBar ratingBar;

	public Unbinder unbinder;

	public NetRequest netRequest;
	public Helpers helpers;

	public Dialog_Create_Comment(NetRequest netRequest, Helpers helpers){
		this.netRequest = netRequest;
		this.helpers = helpers;
	}

	/**
	 * Used when the system re-creates the dialog (rotation, process restore); onCreateView then
	 * takes netRequest and helpers from the host ProductComment.
	 */
	public Dialog_Create_Comment(){
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_create_comment, container, false);
		// Window features must be requested before the dialog's content is attached, which is why
		// this happens while the view is being created.
		Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		Bundle bundle = getArguments();
		if (bundle == null){
			// Without arguments the dialog is dismissed, but the setup below still runs and
			// productId stays 0.
			dismiss();
		}else{
			// Bundle.getInt returns 0 when the key is absent.
			productId = bundle.getInt("productId");
		}
		if (netRequest == null) {
			netRequest = ((ProductComment) requireActivity()).netRequest;
			helpers = ((ProductComment) requireActivity()).helpers;
		}
		// Binding must come before any use of toolbar, progressLoading or ratingBar below.
		unbinder = ButterKnife.bind(this, view);
		toolbar.setTitle("ثبت نظر");
		progressLoading.setVisibility(View.GONE);
		ratingBar.setRating(5);

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Math.round turns a half-star value into a whole number: for example, 3.5 becomes
				// 4 and 2.5 becomes 3.
				rate = Math.round(rating);
			}
		});
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views, which is what the null checks in the request callbacks detect.
		unbinder.unbind();
	}

	@OnClick(R.id.btnSubmit)
	public void onViewClicked() {

		HashMap<String, String> data = new HashMap<>();

		// Only name and comment are required. A missing one shows a warning and returns before the
		// button is disabled.
		if (helpers.isEmpty(editFullName)){
			helpers.showToast("لطفا نام خود را وارد کنید!", "warning");
			return;
		}
		if (helpers.isEmpty(editText)){
			helpers.showToast("لطفا نظر خود را وارد کنید!", "warning");
			return;
		}
		progressLoading.setVisibility(View.VISIBLE);
		// Disabled so no second request starts while this one runs. Both callbacks turn it back
		// on.
		btnSubmit.setEnabled(false);

		FormFieldMapper.mapField(editText, data, "comment");
		// productId and rate are sent as decimal strings: for example, rate 4 becomes "4".
		data.put("productId", String.valueOf(productId));
		FormFieldMapper.mapField(editFullName, data, "fullName");
		data.put("rate", String.valueOf(rate));

		netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
			@Override
			public void onError(VolleyError error) {
				// The dialog was closed while the request ran, so its views are unbound.
				if (btnSubmit == null)
					return;
				progressLoading.setVisibility(View.GONE);
				btnSubmit.setEnabled(true);
			}

			@Override
			public void onSuccess(String response) {
				if (btnSubmit == null)
					return;
				progressLoading.setVisibility(View.GONE);
				try {
					JSONObject rsp = new JSONObject(response);
					// On success the text is cleared and the dialog closes. With any other status,
					// the text is kept and the server's message is shown as a warning.
					if (rsp.getString("status").equals("success")) {
						editText.setText("");
						helpers.showToast(rsp.getString("message"), "success");
						dismiss();
					} else {
						helpers.showToast(rsp.getString("message"), "warning");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Re-enabled whatever the status, and also after a JSON error, so the user can
				// retry.
				btnSubmit.setEnabled(true);
			}
		}, Urls.submitComment, data);

	}
}
