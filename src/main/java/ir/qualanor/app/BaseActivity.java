/*
 * Base activity for screens with a basket badge in the toolbar menu. onCreate sets the subclass's
 * layout from getLayoutResourceId and binds views with ButterKnife; onDestroy unbinds them. The
 * menu in menuResId must have an itemShopBasket item whose action view holds cart_badge_counter
 * and cart_btn. The badge shows the number of TbBasket rows and is refreshed on resume. setMenuXML
 * and setCanOpenBasket change which menu is inflated and whether the basket button opens
 * BasketActivity.
 */
package ir.qualanor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orm.SugarRecord;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.qualanor.app.database.TbBasket;

public abstract class BaseActivity extends AppCompatActivity {

    public Unbinder binder;
    public TextView cart_badge_counter;
    /**
     * Read only when the options menu is inflated, so setMenuXML must run before that happens.
     */
    public int menuResId = R.menu.nav_basket;
    public boolean canOpenBasket = true;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Counts by loading every TbBasket row. For example, 3 rows show "3", while 0 rows hide the
     * badge with INVISIBLE, which keeps its space.
     */
    public void countBasket() {
        long items = SugarRecord.listAll(TbBasket.class).size();
        cart_badge_counter.setText(String.valueOf(items));
        if (items == 0) {
            cart_badge_counter.setVisibility(View.INVISIBLE);
        } else
            cart_badge_counter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getLayoutResourceId is called from this onCreate, before a subclass's own onCreate body
        // continues, so it must not rely on state that the subclass sets there.
        setContentView(getLayoutResourceId());
        binder = ButterKnife.bind(this);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(menuResId, menu);
        View basketActionView = menu.findItem(R.id.itemShopBasket).getActionView();

        cart_badge_counter = basketActionView.findViewById(R.id.cart_badge_counter);

        ImageButton cart_btn = basketActionView.findViewById(R.id.cart_btn);


        cart_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag is read at click time, so setCanOpenBasket takes effect without
                // rebuilding the menu.
                if (canOpenBasket) {

                    Intent myIntent = new Intent(getApplicationContext(), BasketActivity.class);
                    BaseActivity.this.startActivity(myIntent);
                }
            }
        });

        // Sets the badge as soon as the menu exists, because onResume skips counting until
        // cart_badge_counter has been found.
        countBasket();

        return true;
    }


    public abstract int getLayoutResourceId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after super.onDestroy, which releases the view fields bound in onCreate.
        binder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateOptionsMenu has run; the first count happens there.
        if (cart_badge_counter != null) {
            countBasket();
        }
    }

    public void setCanOpenBasket(boolean canOpenBasket) {
        this.canOpenBasket = canOpenBasket;
    }

    public void setMenuXML(int menuResId) {
        this.menuResId = menuResId;
    }

    public void setToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow, whose click finishes the activity instead of using a parent
        // activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

}
