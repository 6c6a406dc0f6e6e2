package ir.qualanor.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.adapter.Adp_Basket;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbBasket;
import ir.qualanor.app.database.TbSetting;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.model.Md_Basket;
import ir.qualanor.app.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The basket: lists the TbBasket rows with the lines' total and the shipping from the settings
 * row, removes rows, and goes on to CompleteOrder (or to Auth_Login when logged out). It reads no
 * extras, since the drawer starts it with a shared intent.
 */
public class BasketActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.listBasket)
    public RecyclerView listBasket;
    @BindView(R.id.txtEmpty)
    public TextView txtEmpty;
    @BindView(R.id.layoutTotal)
    public LinearLayout layoutTotal;
    @BindView(R.id.txtTotal)
    public TextView txtTotal;
    @BindView(R.id.txtTransport)
    public TextView txtTransport;

    @Inject
    public Picasso picasso;
    @Inject
    public Helpers helpers;

    public List<TbBasket> rows = new ArrayList<>();
    public List<Md_Basket> baskets = new ArrayList<>();
    public Adp_Basket adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_basket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setToolbar(toolbar, "سبد خرید");
        // The basket is open already, so its own cart icon does nothing here.
        setCanOpenBasket(false);
        adapter = new Adp_Basket(baskets, position -> removeRow(position), picasso, this);
        listBasket.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listBasket.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, since a product opened from a row may have changed the basket.
        loadBasket();
    }

    private void loadBasket() {
        rows = SugarRecord.listAll(TbBasket.class);
        baskets.clear();
        double total = 0;
        for (TbBasket row : rows) {
            Md_Basket basket = new Md_Basket();
            basket.setProductId(row.getProductId());
            basket.setProductTitle(row.getProductTitle());
            basket.setProductPrice(row.getProductPrice());
            basket.setProductType(row.getProductType());
            basket.setProductPhoto(row.getProductPhoto());
            basket.setProductCount(row.getProductCount());
            baskets.add(basket);
            total += row.getProductPrice() * row.getProductCount();
        }
        // Every row is bound again, so the remove buttons get the new positions.
        adapter.notifyDataSetChanged();
        txtEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        layoutTotal.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);

        // Shipping costs transport unless the lines' total reaches free_transport, as the server
        // prices the order.
        int sum = (int) Math.round(total);
        TbSetting setting = SugarRecord.findById(TbSetting.class, 1L);
        int transport = setting == null ? 0 : toInt(setting.getTransport());
        int freeTransport = setting == null ? 0 : toInt(setting.getFree_transport());
        int shipping = sum >= freeTransport ? 0 : transport;
        txtTotal.setText(String.format("جمع سبد خرید : %s تومان", Helpers.splitDigits(sum)));
        if (shipping == 0)
            txtTransport.setText("هزینه ارسال : رایگان");
        else
            txtTransport.setText(String.format("هزینه ارسال : %s تومان", Helpers.splitDigits(shipping)));
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void removeRow(int position) {
        TbBasket row = rows.get(position);
        row.delete();
        helpers.showToast(row.getProductTitle() + " از سبد خرید حذف شد", "info");
        loadBasket();
        if (cart_badge_counter != null)
            countBasket();
    }

    @OnClick(R.id.btnContinue)
    public void onBtnContinueClicked() {
        if (Prefs.getBoolean(PrefsName.IS_LOGIN, false))
            startActivity(new Intent(this, CompleteOrder.class));
        else
            startActivity(new Intent(this, Auth_Login.class));
    }
}
