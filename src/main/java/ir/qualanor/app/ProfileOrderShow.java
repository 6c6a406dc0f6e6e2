/*
 * Shows one order's details and its product lines. onCreate reads the order id from the launching
 * intent's extras, builds the product list and adapter, then calls getOrder. getOrder posts
 * order_id to the order endpoint; the reply fills the header text views and appends each product
 * to the shared products list before the adapter is notified. The progress bar is shown while the
 * request is out and hidden on reply, parse failure or network error.
 */
package ir.qualanor.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;

import ir.qualanor.app.adapter.Adp_Order_Product;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.model.Md_Order_Product;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileOrderShow extends BaseActivity {


    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvOrderId)
    public TextView tvOrderId;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvOrderStatus)
    public TextView tvOrderStatus;
    @BindView(R.id.tvOrderCity)
    public TextView tvOrderCity;
    @BindView(R.id.tvOrderAddress)
    public TextView tvOrderAddress;
    @BindView(R.id.tvOrderTel)
    public TextView tvOrderTel;
    @BindView(R.id.tvOrderMobile)
    public TextView tvOrderMobile;
    @BindView(R.id.tvOrderPostal)
    public TextView tvOrderPostal;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.listProducts)
    public RecyclerView listProducts;
    /**
     * Stays 0 unless the intent carries a nonzero "orderId" extra; getOrder sends it as a string,
     * so 0 goes out as "0".
     */
    public int orderId = 0;

    /**
     * Filled only by getOrder's reply and shared with productAdapter, which is handed this same
     * list in onCreate.
     */
    public ArrayList<Md_Order_Product> products;
    public Adp_Order_Product productAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_order_show;
    }

    /**
     * Sends one request per call and never clears products, so a second call would append the same
     * rows again after the first ones.
     */
    private void getOrder() {
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("order_id", String.valueOf(orderId));
        this.netRequest.SendStringRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {

                // Hidden before parsing, so the spinner goes away even when the JSON turns out
                // malformed.
                progressLoading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Province and city come back as separate fields and are joined with a slash,
                    // e.g. province_title "X" and city_title "Y" show as "X / Y".
                    tvOrderCity.setText(String.format("%s / %s", jsonObject.getString("province_title"), jsonObject.getString("city_title")));
                    tvOrderId.setText(jsonObject.getString("id"));
                    tvOrderAddress.setText(jsonObject.getString("address"));
                    tvOrderMobile.setText(jsonObject.getString("mobile"));
                    tvOrderTel.setText(jsonObject.getString("tel"));
                    tvOrderPostal.setText(jsonObject.getString("postal_code"));
                    // Each of the four known status_order values sets its own label and color; any
                    // other value matches no case and leaves the status view as the layout set it.
                    switch (jsonObject.getString("status_order")) {
                        case "posted":
                            tvOrderStatus.setText("ارسال شده");
                            tvOrderStatus.setTextColor(Color.parseColor("#85b839"));
                            break;
                        case "pay":
                            tvOrderStatus.setText("پرداخت شده");
                            tvOrderStatus.setTextColor(Color.parseColor("#85b839"));
                            break;
                        case "cancel":
                            tvOrderStatus.setText("لغو شده");
                            tvOrderStatus.setTextColor(Color.parseColor("#BE024D"));
                            break;
                        case "pending":
                            tvOrderStatus.setText("در انتظار");
                            tvOrderStatus.setTextColor(Color.parseColor("#1F91E9"));
                            break;
                    }
                    tvTitle.setText(jsonObject.getString("title"));
                    // A missing products array throws and skips the adapter notification, though
                    // the header views set above keep their text.
                    JSONArray jsonArray = jsonObject.getJSONArray("products");
                    // Rows parsed before a failing row stay in products, but notifyDataSetChanged
                    // below is then not reached.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject row = jsonArray.getJSONObject(i);

                        Md_Order_Product product = new Md_Order_Product();
                        product.setCount(row.getString("product_count"));
                        product.setTitle(row.getString("product_title"));
                        // Price and id are read as ints while the count is read as a string; a
                        // non-numeric price or id throws JSONException.
                        product.setPrice(row.getInt("product_price"));
                        product.setId(row.getInt("product_id"));

                        products.add(product);
                    }
                    productAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    progressLoading.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressLoading.setVisibility(View.GONE);
            }
        }, Urls.getOrder, parameters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setToolbar(toolbar, "نمایش سفارش");

        // With no extras the activity is finished, yet the code below still runs and requests
        // order 0.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            if (extras.getInt("orderId",0)!=0)
                orderId=extras.getInt("orderId",0);
        }else{
            finish();
        }

        // Must exist before getOrder runs, because its callback appends to products and notifies
        // productAdapter.
        products = new ArrayList<>();
        productAdapter = new Adp_Order_Product(products);
        listProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listProducts.setAdapter(productAdapter);

        progressLoading.setVisibility(View.GONE);
        getOrder();
    }
}
