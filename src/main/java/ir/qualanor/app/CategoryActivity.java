package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class CategoryActivity extends BaseActivity {

    @Inject
    public Picasso picasso;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_category;
    }
}
