/*
 * Collects the delivery form and sends the basket as an order. onCreate fills the text fields from
 * Prefs and starts loadProvinces. Setting the province adapter fires the spinner listener, which
 * calls loadCities for the chosen province, so the city list follows the province choice.
 * onBtnSubmitClicked checks the form step by step and builds the request from the Sugar basket
 * rows and the two selections. A success answer stores factorId and calls openPayment; later
 * onResume calls checkFactor with that id, which writes the payment state into txtPayment.
 */
package ir.qualanor.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.adapter.Adp_Spinner_Select;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbBasket;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.model.Md_Selectable;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormFieldMapper;

/**
 * Order form for the basket: the buyer's details from Prefs, province and city from the server,
 * an optional offer code. A placed order empties the basket and opens the payment page in the
 * browser; back in the app, the factor's payment state is asked for and shown.
 */
public class CompleteOrder extends BaseActivity {

    /**
     * CompleteOrder_ViewBinding assigns these views, and ButterKnife can only set fields that are
     * not private.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.editFullName)
    public EditText editFullName;
    @BindView(R.id.editMobile)
    public EditText editMobile;
    @BindView(R.id.editTel)
    public EditText editTel;
    @BindView(R.id.spinnerProvince)
    public Spinner spinnerProvince;
    @BindView(R.id.spinnerCity)
    public Spinner spinnerCity;
    @BindView(R.id.editAddress)
    public EditText editAddress;
    @BindView(R.id.editPostalCode)
    public EditText editPostalCode;
    @BindView(R.id.editOffer)
    public EditText editOffer;
    @BindView(R.id.btnSubmit)
    public FancyButton btnSubmit;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.txtPayment)
    public TextView txtPayment;

    /**
     * CompleteOrder_MembersInjector fills these when onCreate calls inject, so they are null
     * before that call.
     */
    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;

    /**
     * The province and city spinners are backed by these lists, and a spinner position is used
     * directly as an index into them; a list may change only together with a notify or a new
     * adapter.
     */
    public List<Md_Selectable> provinces = new ArrayList<>();
    public List<Md_Selectable> cities = new ArrayList<>();
    /**
     * Created once in onCreate; loadCities refills the cities list in place and notifies this
     * adapter instead of making a new one.
     */
    public Adp_Spinner_Select cityAdapter;
    /**
     * The factor of the placed order; 0 until an order is placed. While it is set, every return to
     * the screen asks for its payment state.
     */
    public int factorId = 0;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_complete_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setToolbar(toolbar, "تکمیل سفارش");
        progressLoading.setVisibility(View.GONE);

        // With nothing stored, the empty default leaves a field blank. A successful order writes
        // the address and postal code back, so those two fields come prefilled from the last
        // order.
        editFullName.setText(Prefs.getString(PrefsName.USER_FULLNAME, ""));
        editMobile.setText(Prefs.getString(PrefsName.USER_MOBILE, ""));
        editTel.setText(Prefs.getString(PrefsName.USER_TEL, ""));
        editAddress.setText(Prefs.getString(PrefsName.USER_ADDRESS, ""));
        editPostalCode.setText(Prefs.getString(PrefsName.USER_POSTAL_CODE, ""));

        // The adapter wraps the cities list itself, so clearing or refilling that list and calling
        // notifyDataSetChanged updates the spinner.
        cityAdapter = new Adp_Spinner_Select(this, R.layout.row_spinner, cities);
        spinnerCity.setAdapter(cityAdapter);
        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes provinces, so position 2 asks for the cities of
                // provinces.get(2).getId().
                loadCities(provinces.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts the chain: the provinces answer sets the adapter, the selection listener fires,
        // and the cities load.
        loadProvinces();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the payment page in the browser.
        if (factorId != 0)
            checkFactor();
    }

    /**
     * Fills the list from a {"<key>": [{id, title}]} answer.
     */
    private void fillSelectable(String result, String key, List<Md_Selectable> into) throws JSONException {
        // getJSONArray throws before clear when the key is missing or is not an array, and then
        // the list keeps its old rows.
        JSONArray rows = new JSONObject(result).getJSONArray(key);
        into.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // Each row needs an integer id and a string title; org.json's getInt also accepts a
            // numeric string, so "5" gives 5.
            into.add(new Md_Selectable(row.getInt("id"), row.getString("title")));
        }
    }

    private void loadProvinces() {
        // A GET with an empty parameter map; the answer is read under the key "provinces".
        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    fillSelectable(result, "provinces", provinces);
                    // A new adapter selects the first province, whose cities then load.
                    spinnerProvince.setAdapter(new Adp_Spinner_Select(CompleteOrder.this, R.layout.row_spinner, provinces));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }, Urls.getProvinces, new HashMap<>());
    }

    /**
     * The province id is appended to Urls.getCities as is, so id 7 requests Urls.getCities + "7".
     */
    private void loadCities(int provinceId) {
        // Empties the city spinner while the new province's cities load. Until they arrive, the
        // submit check sees an empty cities list and refuses the order, so a city of the previous
        // province cannot be sent.
        cities.clear();
        cityAdapter.notifyDataSetChanged();
        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    fillSelectable(result, "cities", cities);
                    cityAdapter.notifyDataSetChanged();
                    // Selects the first city of the new list, so a city position from the earlier
                    // province does not carry over.
                    spinnerCity.setSelection(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }, Urls.getCities + provinceId, new HashMap<>());
    }

    @OnClick(R.id.btnCheckOffer)
    public void onBtnCheckOfferClicked() {
        if (helpers.isEmpty(editOffer)) {
            helpers.showToast("لطفا کد تخفیف را وارد کنید", "info");
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        // The code is trimmed before sending, so surrounding spaces do not change the lookup.
        data.put("offer", editOffer.getText().toString().trim());
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject rsp = new JSONObject(result);
                    // A status of "success" shows the server's message as a success toast; any
                    // other status shows it as a warning.
                    helpers.showToast(rsp.getString("message"), rsp.getString("status").equals("success") ? "success" : "warning");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }, Urls.checkOffer, data);
    }

    @OnClick(R.id.btnSubmit)
    public void onBtnSubmitClicked() {
        // The basket is read first, so an empty basket stops the order before any field is
        // checked.
        List<TbBasket> rows = SugarRecord.listAll(TbBasket.class);
        if (rows.isEmpty()) {
            helpers.showToast("سبد خرید شما خالی است", "info");
            return;
        }
        if (helpers.isEmpty(editFullName)) {
            helpers.showToast("لطفا نام خود را وارد کنید", "info");
            return;
        }
        // The trimmed number checked here is the same value sent as "mobile" further down.
        if (!helpers.isMobileValid(editMobile.getText().toString().trim())) {
            helpers.showToast("لطفا شماره همراه را درست وارد کنید", "info");
            return;
        }
        // getSelectedItemPosition gives -1 when a spinner has no selection. cities.isEmpty covers
        // the time between a province change and the cities answer, when the list was cleared.
        if (spinnerProvince.getSelectedItemPosition() < 0 || spinnerCity.getSelectedItemPosition() < 0
                || cities.isEmpty()) {
            helpers.showToast("لطفا استان و شهر را انتخاب کنید", "info");
            return;
        }
        if (helpers.isEmpty(editAddress)) {
            helpers.showToast("لطفا آدرس را وارد کنید", "info");
            return;
        }
        if (helpers.isEmpty(editPostalCode)) {
            helpers.showToast("لطفا کد پستی را وارد کنید", "info");
            return;
        }

        // The lines go as one JSON array; the server prices them itself.
        JSONArray products = new JSONArray();
        try {
            for (TbBasket row : rows) {
                JSONObject line = new JSONObject();
                // Each basket row becomes one object holding its product id and count, so two rows
                // give an array of two such objects.
                line.put("product_id", row.getProductId());
                line.put("product_count", row.getProductCount());
                products.put(line);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, the method returns before the progress bar or the
            // button change, so nothing is sent.
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        // The text fields go into the map under the keys the submit request carries; the mobile
        // number is put in directly as its trimmed text.
        FormFieldMapper.mapField(editFullName, data, "fullname");
        data.put("mobile", editMobile.getText().toString().trim());
        FormFieldMapper.mapField(editTel, data, "tel");
        FormFieldMapper.mapField(editAddress, data, "address");
        FormFieldMapper.mapField(editPostalCode, data, "postal_code");
        // Both positions were checked to be at least 0 above, so these get calls index into the
        // lists.
        data.put("province_id", String.valueOf(provinces.get(spinnerProvince.getSelectedItemPosition()).getId()));
        data.put("city_id", String.valueOf(cities.get(spinnerCity.getSelectedItemPosition()).getId()));
        data.put("offer", editOffer.getText().toString().trim());
        // The basket array goes as one string field among the form fields.
        data.put("products", products.toString());

        // The progress bar shows and the button stays disabled until a callback runs; both
        // callbacks restore them.
        progressLoading.setVisibility(View.VISIBLE);
        btnSubmit.setEnabled(false);
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                progressLoading.setVisibility(View.GONE);
                btnSubmit.setEnabled(true);
                try {
                    JSONObject rsp = new JSONObject(result);
                    if (rsp.getString("status").equals("success")) {
                        // The basket is emptied only on a success status; a warning answer leaves
                        // it for another attempt.
                        SugarRecord.deleteAll(TbBasket.class);
                        // Saves whatever the sent map holds under "address" and "postal_code", so
                        // the next onCreate prefills them.
                        Prefs.putString(PrefsName.USER_ADDRESS, data.get("address"));
                        Prefs.putString(PrefsName.USER_POSTAL_CODE, data.get("postal_code"));
                        helpers.showToast(rsp.getString("message"), "success");
                        // Must be set before openPayment, because the payment URL and each later
                        // onResume check use it.
                        factorId = rsp.getInt("factor_id");
                        openPayment();
                    } else {
                        helpers.showToast(rsp.getString("message"), "warning");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressLoading.setVisibility(View.GONE);
                btnSubmit.setEnabled(true);
            }
        }, Urls.submitOrder, data);
    }

    private void openPayment() {
        // startActivity throws when no app can open the page; the catch turns that into a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // For factorId 42 this opens Urls.getPayment + "?factor_id=42".
            intent.setData(Uri.parse(Urls.getPayment + "?factor_id=" + factorId));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            helpers.showToast("مرورگری برای باز کردن درگاه پرداخت روی دستگاه شما وجود ندارد!", "info");
        }
    }

    /**
     * The order counts as paid only when the status is "success" and status_payment is 1; every
     * other answer shows the unpaid text with the message as a warning.
     */
    private void checkFactor() {
        HashMap<String, String> data = new HashMap<>();
        data.put("factor_id", String.valueOf(factorId));
        netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject rsp = new JSONObject(result);
                    if (rsp.getString("status").equals("success") && rsp.getInt("status_payment") == 1) {
                        txtPayment.setText("سفارش شما پرداخت شده است");
                        helpers.showToast(rsp.getString("message"), "success");
                    } else {
                        txtPayment.setText("سفارش شما هنوز پرداخت نشده است");
                        helpers.showToast(rsp.getString("message"), "warning");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }, Urls.checkFactor, data);
    }
}
