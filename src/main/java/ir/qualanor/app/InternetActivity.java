/*
 * Screen that asks the user to confirm connectivity and closes itself once NetUtils reports a
 * connection. Helpers is injected in onCreate before the layout is set, and the button is bound
 * after it, so the click handler can show toasts.
 */
package ir.qualanor.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetUtils;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

public class InternetActivity extends AppCompatActivity {

	@Inject
	public Helpers helpers;

	@BindView(R.id.btnConnected)
	public FancyButton btnConnected;

	@Override
	public void attachBaseContext(Context newBase) {
		// Wrapping the base context with ViewPump lets its installed interceptors act on every
		// view this activity inflates.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ShopApp) getApplication()).getAppComponent().inject(this);
		setContentView(R.layout.activity_internet);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.btnConnected)
	public void onViewClicked() {
		// If the device is still offline, the screen stays open and only a toast is shown, so the
		// user can tap again.
		if (NetUtils.isConnected(this)){
			helpers.showToast("متصل شد", "success");
			finish();
		}else{
			helpers.showToast("اتصال هنوز برقرار نیست!", "danger");
		}

	}
}
