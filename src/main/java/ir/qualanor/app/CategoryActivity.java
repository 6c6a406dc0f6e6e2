package ir.qualanor.app;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.adapter.CategoryPageAdapter;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbCategory;

import java.util.List;

import javax.inject.Inject;

/**
 * Categories by tabs: one tab for each top-level category of the local table, each listing that
 * category's children.
 */
public class CategoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Inject
    public Picasso picasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setToolbar(toolbar, "دسته بندی ها");
        // The tabs come from the table the splash screen fills, so this screen sends no request.
        List<TbCategory> categories = SugarRecord.find(TbCategory.class, "m_parent = ?", "0");
        String[] titles = new String[categories.size()];
        int[] ids = new int[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            titles[i] = categories.get(i).getmTitle();
            ids[i] = categories.get(i).getmId();
        }
        viewPager.setAdapter(new CategoryPageAdapter(getSupportFragmentManager(), categories.size(), titles, ids));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_category;
    }
}
