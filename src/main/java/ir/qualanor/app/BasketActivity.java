package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import ir.qualanor.app.utils.Helpers;

import javax.inject.Inject;

public class BasketActivity extends BaseActivity {

    @Inject
    public Picasso picasso;
    @Inject
    public Helpers helpers;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_basket;
    }
}
