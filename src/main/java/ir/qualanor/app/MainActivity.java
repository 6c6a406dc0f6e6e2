/*
 * Runs the shop's home screen: it sets up the navigation drawer, the toolbar and a recycler list
 * built from several renderers, then fills the list from one GET to the main endpoint plus the
 * top-level categories read from the local database. Most navigation reuses the single
 * launchIntent: each click sets a target class and extras, and resetExtra blanks the search,
 * category and order extras on paths that need them cleared. The inner Listener takes clicks from
 * every row renderer and sends slider and banner taps to handleBanner. onCreate must inject
 * dependencies and bind views before the drawer, toolbar and renderers are set up. The basket
 * badge exists only after the options menu is built, so onResume checks it first.
 */
package ir.qualanor.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.database.TbBasket;
import ir.qualanor.app.database.TbCategory;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.enumable.SectionTarget;
import ir.qualanor.app.items.banners.BannerCompositeViewBinder;
import ir.qualanor.app.items.banners.BannerCompositeViewModel;
import ir.qualanor.app.items.banners.BannerModel;
import ir.qualanor.app.items.banners.BannerViewRenderer;
import ir.qualanor.app.items.categories.CategoryModel;
import ir.qualanor.app.items.categories.CategoryViewRenderer;
import ir.qualanor.app.items.products.ProductModel;
import ir.qualanor.app.items.products.ProductViewRenderer;
import ir.qualanor.app.items.sections.SectionModel;
import ir.qualanor.app.items.sections.SectionViewRenderer;
import ir.qualanor.app.items.sliders.SliderCompositeViewBinder;
import ir.qualanor.app.items.sliders.SliderCompositeViewModel;
import ir.qualanor.app.items.sliders.SliderModel;
import ir.qualanor.app.items.sliders.SliderViewRenderer;
import ir.qualanor.app.renderer.DefaultCompositeViewModel;
import ir.qualanor.app.renderer.RendererRecyclerViewAdapter;
import ir.qualanor.app.renderer.ViewModel;
import ir.qualanor.app.renderer.binder.CompositeViewBinder;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    public @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    public @BindView(R.id.navigation)
    NavigationView navigation;

    /**
     * Shared by the drawer, search and list clicks. An extra stays on it until it is overwritten
     * or reset, so "productId" set by a product click is still present when a category is opened
     * later, because resetExtra leaves that key alone.
     */
    public Intent launchIntent = new Intent();

    public @BindView(R.id.toolbar)
    Toolbar toolbar;

    public @BindView(R.id.search_view)
    MaterialSearchView searchView;

    public @BindView(R.id.recyclerMain)
    RecyclerView recyclerMain;

    public @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    // For refresh layout
    public @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Set in configureToolbar; onOptionsItemSelected uses it to restore the title.
     */
    public ActionBar actionbar;

    /**
     * The drawer's menu; onResume changes the account item's title when the user is logged in.
     */
    public Menu navMenu;

    /**
     * Null until onCreate injects it, so configViewRenderer, which passes it to renderers, runs
     * after injection.
     */
    @Inject
    public Picasso picasso;

    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;

    /**
     * Stays null until onCreateOptionsMenu finds it in the basket action view; onResume checks for
     * null before counting.
     */
    public TextView basketBadge;

    /**
     * List handed to the adapter; each getItemsMain reply clears and refills it.
     */
    public ArrayList<ViewModel> viewModels = new ArrayList<>();

    public RendererRecyclerViewAdapter adapter;

    /**
     * Built in configureNavigationDrawer; onResume rewrites its texts from the login preferences.
     */
    public HeaderViewHolder headerHolder;

    /**
     * Loads every TbBasket row and counts them, so the badge shows the number of rows, not a
     * quantity total. Needs basketBadge to be set. At zero the badge is INVISIBLE, so it still
     * takes up its space in the layout.
     */
    public void countBasket(){
        long items = SugarRecord.listAll(TbBasket.class).size();
        basketBadge.setText(String.valueOf(items));
        if (items == 0){
            basketBadge.setVisibility(View.INVISIBLE);
        }else{
            basketBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Binding must come before the configure methods, which use drawerLayout, navigation,
        // toolbar and recyclerMain.
        ButterKnife.bind(this);
        configureNavigationDrawer();
        configureToolbar();
        configViewRenderer();
        // The first load shows only progressLoading; pull-to-refresh below runs the same load
        // again.
        getItemsMain();
        swipeLayout.setOnRefreshListener(() -> getItemsMain());
    }

    /**
     * Registers four top-level renderers: slider and banner composites, each with its own child
     * renderer, the section header, and a generic composite that holds both product and category
     * renderers, so a DefaultCompositeViewModel can carry either kind of item. Each renderer gets
     * its own Listener, and all of them act on this activity.
     */
    private void configViewRenderer() {
        adapter = new RendererRecyclerViewAdapter();
        adapter.registerRenderer(
                new SliderCompositeViewBinder(
                        R.layout.parent_item_slider,
                        R.id.recycler_view,
                        SliderCompositeViewModel.class
                ).registerRenderer(new SliderViewRenderer(new Listener(), picasso))
        );

        adapter.registerRenderer(
                new BannerCompositeViewBinder(
                        R.layout.parent_item_layout,
                        R.id.recycler_view,
                        BannerCompositeViewModel.class
                ).registerRenderer(new BannerViewRenderer(new Listener(), picasso))
        );

        adapter.registerRenderer(
                new SectionViewRenderer(new Listener())
        );

        adapter.registerRenderer(
                new CompositeViewBinder<>(
                        R.layout.parent_item_layout,
                        R.id.recycler_view,
                        DefaultCompositeViewModel.class
                )
                .registerRenderer(
                        new ProductViewRenderer(new Listener(), picasso, helpers)
                )
                .registerRenderer(
                        new CategoryViewRenderer(new Listener())
                )
        );

        recyclerMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerMain.setAdapter(adapter);
    }

    private void configureNavigationDrawer(){
        // header of the navigation view
        View headerView = navigation.getHeaderView(0);
        // The header's views are bound here, once, through the holder's constructor.
        headerHolder = new HeaderViewHolder(headerView);
        navMenu = navigation.getMenu();
        // add listener for click to items in drawer layout
        navigation.setNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.itemNavHome:
                    // Home reloads in place: it closes the drawer if open and shows the refresh
                    // spinner until the reply or error turns it off.
                    if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
                    swipeLayout.setRefreshing(true);
                    getItemsMain();
                    break;
                case R.id.itemNavAbout:
                    launchIntent.setClass(this, About.class);
                    startActivity(launchIntent);
                    break;
                case R.id.itemNavAccount:
                    // The account screen opens only when the login flag is set; otherwise a toast
                    // is shown and nothing is launched.
                    if (Prefs.getBoolean(PrefsName.IS_LOGIN, false)){
                        launchIntent.setClass(this, ProfileUser.class);
                        startActivity(launchIntent);
                    }else{
                        helpers.showToast("برای دسترسی به این قسمت ایتدا وارد شودید.", "info");
                    }
                    break;
                case R.id.itemNavArticle:
                    launchIntent.setClass(this, ArticleList.class);
                    startActivity(launchIntent);
                    break;
                case R.id.itemNavBasket:
                    launchIntent.setClass(this, BasketActivity.class);
                    startActivity(launchIntent);
                    break;
                case R.id.itemNavCategories:
                    launchIntent.setClass(this, CategoryActivity.class);
                    startActivity(launchIntent);
                    break;
                case R.id.itemNavContact:
                    launchIntent.setClass(this, Contact.class);
                    startActivity(launchIntent);
                    break;
                case R.id.itemNavExit:
                    // The positive button finishes only this activity; the negative button just
                    // dismisses the dialog.
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("خروج از اپلیکیشن")
                            .setMessage("آیا از اپلیکیشن خارج می شوید؟")
                            .setPositiveButton("بله", (dialog, which) -> finish())
                            .setNegativeButton("خیر", null)
                            .show();
                    break;
                case R.id.itemNavProducts:
                    // All products: the extras of an earlier search or category are cleared.
                    launchIntent.setClass(this, ProductList.class);
                    resetExtra();
                    startActivity(launchIntent);
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    private void configureToolbar() {
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        // The up indicator shows the menu icon; a tap on it reaches onOptionsItemSelected as
        // android.R.id.home.
        actionbar.setHomeAsUpIndicator(R.drawable.ic_menu_24);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Loads the home sections. Each reply clears the list before refilling it, so two loads that
     * overlap (a pull during the drawer's reload) do not both append. On success the order is
     * sliders, top-level categories, then three section headers each followed by its products,
     * then banners. An empty server array drops only its own row; its section header is still
     * added.
     */
    private void getItemsMain(){
        // No query parameters are sent; the map is empty.
        HashMap<String, String> params = new HashMap<>();
        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Both spinners stop before parsing, so a parse failure further down still
                    // leaves them off.
                    progressLoading.setVisibility(View.GONE);
                    if(swipeLayout.isRefreshing()){
                        swipeLayout.setRefreshing(false);
                    }
                    JSONObject root = new JSONObject(result);
                    viewModels.clear();
                    // sliders
                    List<SliderModel> slides = new ArrayList<>();
                    // getJSONArray and the getters in the loops throw JSONException when a key is
                    // missing or has the wrong type. The catch below then skips setItems and
                    // notifyDataSetChanged for that reply.
                    JSONArray sliders = root.getJSONArray("sliders");
                    if (sliders.length() > 0){
                        for (int i = 0; i < sliders.length(); i++){
                            JSONObject row = sliders.getJSONObject(i);
                            slides.add(
                                new SliderModel(row.getString("photo"), row.getString("target"), row.getString("link_target"), row.getString("title"))
                            );
                        }
                        viewModels.add(new SliderCompositeViewModel(slides));
                    }
                    // Category
                    List<ViewModel> viewItems = new ArrayList<>();
                    // Categories come from the local table, not from the reply. Rows whose
                    // m_parent is "0" are the top-level ones. Unlike the server rows, this
                    // composite is added even when it holds no categories.
                    List<TbCategory> items = SugarRecord.find(TbCategory.class, "m_parent = ?", "0");
                    for (TbCategory item : items){
                        CategoryModel model = new CategoryModel(item.getmTitle(), item.getmId());
                        viewItems.add(model);
                    }
                    viewModels.add(new DefaultCompositeViewModel(viewItems));
                    // Most sales section header
                    viewModels.add(new SectionModel("پرفروش ترین ها", SectionTarget.MOST_SALES));
                    // Most sales products
                    List<ViewModel> salesModels = new ArrayList<>();
                    JSONArray salesProducts = root.getJSONArray("product_sales");
                    if (salesProducts.length() > 0){
                        for (int i = 0; i < salesProducts.length(); i++){
                            JSONObject row = salesProducts.getJSONObject(i);
                            // getInt throws when price, id or category_id is not numeric, which
                            // abandons the whole reply.
                            ProductModel model = new ProductModel(row.getString("title"), row.getString("image"), row.getInt("price"), row.getInt("id"), row.getInt("category_id"));
                            salesModels.add(model);
                        }
                        viewModels.add(new DefaultCompositeViewModel(salesModels));
                    }
                    // Most likes section header
                    viewModels.add(new SectionModel("محبوب ترین ها", SectionTarget.MOST_LIKE));
                    // Most likes products
                    List<ViewModel> likeModels = new ArrayList<>();
                    JSONArray mostLikes = root.getJSONArray("product_likes");
                    if (mostLikes.length() > 0){
                        for (int i = 0; i < mostLikes.length(); i++){
                            JSONObject row = mostLikes.getJSONObject(i);
                            ProductModel model = new ProductModel(row.getString("title"), row.getString("image"), row.getInt("price"), row.getInt("id"), row.getInt("category_id"));
                            likeModels.add(model);
                        }
                        viewModels.add(new DefaultCompositeViewModel(likeModels));
                    }
                    // Latest products section header
                    viewModels.add(new SectionModel("آخرین محصولات", SectionTarget.LAST_PRODUCTS));
                    // Latest products
                    List<ViewModel> newsModels = new ArrayList<>();
                    JSONArray mostNews = root.getJSONArray("product_news");
                    if (mostNews.length() > 0){
                        for (int i = 0; i < mostNews.length(); i++){
                            JSONObject row = mostNews.getJSONObject(i);
                            ProductModel model = new ProductModel(row.getString("title"), row.getString("image"), row.getInt("price"), row.getInt("id"), row.getInt("category_id"));
                            newsModels.add(model);
                        }
                        viewModels.add(new DefaultCompositeViewModel(newsModels));
                    }
                    // banners
                    List<BannerModel> bannerModels = new ArrayList<>();

                    JSONArray banners = root.getJSONArray("banners");
                    if (banners.length() > 0 ){
                        for (int i = 0; i < banners.length(); i++){
                            JSONObject row = banners.getJSONObject(i);
                            bannerModels.add(new BannerModel(row.getString("photo"), row.getString("target"), row.getString("target_value")));
                        }
                        viewModels.add(new BannerCompositeViewModel(bannerModels));
                    }

                    // Example: a reply with 2 sliders, an empty product_sales, 3 likes, an empty
                    // product_news and 1 banner gives 7 rows: slider composite, categories, sales
                    // header, likes header, likes composite, latest header, banner composite.
                    adapter.setItems(viewModels);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // The trace is only printed; the user sees no message, and the spinners are
                    // already off.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Both spinners stop here; the error is logged and nothing else is shown to the
                // user.
                progressLoading.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                Log.i("onError", "onError: " + error.getMessage());
            }
        }, Urls.getMain, params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu){
        getMenuInflater().inflate(R.menu.toolbar, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                launchIntent.setClass(MainActivity.this, ProductList.class);
                // Reset first so that an orderBy left from an earlier list does not reach the
                // search. categoryId is put as int 0 here, while resetExtra puts it as "" and
                // handleBanner as a String, so its type depends on the path that set it.
                resetActivityExtras(MainActivity.this);
                launchIntent.putExtra("categoryId", 0);
                launchIntent.putExtra("categoryTitle", "جستجو");
                launchIntent.putExtra("find", query);
                startActivity(launchIntent);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The badge and button live in the item's action view, so taps go to the button's own
        // listener rather than to onOptionsItemSelected.
        View basketActionView = menu.findItem(R.id.itemShopBasket).getActionView();
        basketBadge = basketActionView.findViewById(R.id.cart_badge_counter);
        ImageButton btnShowBasket = basketActionView.findViewById(R.id.cart_btn);
        btnShowBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a fresh Intent, so none of the shared launchIntent extras reach the basket
                // screen.
                Intent intent = new Intent(getApplicationContext(), BasketActivity.class);
                startActivity(intent);
            }
        });
        countBasket();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For click item hamburger menu
        if (item.getItemId() == android.R.id.home)
        {
            drawerLayout.openDrawer(Gravity.START);
            actionbar.setTitle(getResources().getString(R.string.app_name));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (basketBadge != null) {
            countBasket();
        }
        if (Prefs.getBoolean(PrefsName.IS_LOGIN, false)){
            navMenu.findItem(R.id.itemNavAccount).setTitle("پروفایل کاربری");
            headerHolder.txtFName.setText(Prefs.getString(PrefsName.USER_FULLNAME, "ورود کاربر"));
            headerHolder.txtLName.setText("برای نمایش پروفایل اینجا کلیک کنید");
            headerHolder.txtLName.setVisibility(View.VISIBLE);
        }else{
            headerHolder.txtFName.setText("وارد شوید");
            headerHolder.txtLName.setText(getResources().getString(R.string.st_slug_login));
        }
    }

    /**
     * Puts "" under the four keys instead of removing them, so the receiver finds the keys present
     * with empty String values. productId and productTitle are left unchanged.
     */
    private void resetExtra(){
        launchIntent.putExtra("orderBy", "");
        launchIntent.putExtra("categoryId", "");
        launchIntent.putExtra("find", "");
        launchIntent.putExtra("categoryTitle", "");
    }

    /**
     * Static helpers that let code holding an activity reference call the private resetExtra and
     * handleBanner.
     */
    public static void resetActivityExtras(MainActivity activity){
        activity.resetExtra();
    }

    public static void dispatchBanner(MainActivity activity, String target, String targetValue){
        activity.handleBanner(target, targetValue);
    }

    /**
     * An inner class, so every click writes into the outer activity's shared launchIntent.
     */
    public class Listener implements SliderViewRenderer.Listener, BannerViewRenderer.Listener, CategoryViewRenderer.Listener, ProductViewRenderer.Listener, SectionViewRenderer.Listener{
        @Override
        public void onCategoryClicked(@NonNull CategoryModel model) {
            launchIntent.setClass(MainActivity.this, ProductList.class);
            // Reset before the category extras are put, so an earlier orderBy or search query does
            // not narrow the category list.
            resetActivityExtras(MainActivity.this);
            launchIntent.putExtra("categoryId", model.getId());
            launchIntent.putExtra("categoryTitle", model.getTitle());
            startActivity(launchIntent);
        }

        @Override
        public void onProductClicked(@NonNull ProductModel model) {
            // No reset here, so orderBy, find and categoryTitle from earlier clicks stay on the
            // intent next to the product extras.
            launchIntent.setClass(MainActivity.this, ProductShow.class);
            launchIntent.putExtra("productId", model.getId());
            launchIntent.putExtra("productTitle", model.getTitle());
            launchIntent.putExtra("categoryId", model.getCategoryId());
            startActivity(launchIntent);
        }

        @Override
        public void onBtnShowMoreClicked(@NonNull SectionModel model) {
            // Matches the String returned by getTarget against three labels; a value that matches
            // none of them does nothing.
            switch (model.getTarget()){
                case "SALES_PRODUCTS":
                    resetActivityExtras(MainActivity.this);
                    launchIntent.setClass(MainActivity.this, ProductList.class);
                    launchIntent.putExtra("orderBy", "product_sales");
                    launchIntent.putExtra("categoryTitle", "پرفروش ترین ها");
                    startActivity(launchIntent);
                    break;
                case "MOST_LIKE":
                    resetActivityExtras(MainActivity.this);
                    launchIntent.setClass(MainActivity.this, ProductList.class);
                    launchIntent.putExtra("orderBy", "product_star");
                    launchIntent.putExtra("categoryTitle", "محبوبترین ها");
                    startActivity(launchIntent);
                    break;
                case "LAST_PRODUCTS":
                    resetActivityExtras(MainActivity.this);
                    launchIntent.setClass(MainActivity.this, ProductList.class);
                    launchIntent.putExtra("orderBy", "id");
                    launchIntent.putExtra("categoryTitle", "جدیدترین ها");
                    startActivity(launchIntent);
                    break;
            }
        }

        @Override
        public void onSliderItemClicked(@NonNull SliderModel slider) {
            // Slider and banner taps take the same path into handleBanner.
            dispatchBanner(MainActivity.this, slider.getTarget(), slider.getValue());
        }

        @Override
        public void onBannerItemClicked(@NonNull BannerModel banner) {
            dispatchBanner(MainActivity.this, banner.getTarget(), banner.getValue());
        }
    }

    /**
     * Inner class so its click handlers can start activities from MainActivity. Its constructor
     * sets the logged-in texts once, and onResume overwrites them on every resume.
     */
    public class HeaderViewHolder{

        public @BindView(R.id.txtFName)
        TextView txtFName;

        public @BindView(R.id.txtLName)
        TextView txtLName;

        public HeaderViewHolder(View view) {
            // Binding finds MainActivity$HeaderViewHolder_ViewBinding, which fills both fields and
            // attaches the three click listeners.
            ButterKnife.bind(this, view);
            if (Prefs.getBoolean(PrefsName.IS_LOGIN, false)) {
                txtFName.setText(Prefs.getString(PrefsName.USER_FULLNAME, "پروفایل کاربری"));
                txtLName.setText("برای نمایش پروفایل اینجا کلیک کنید");
            }
        }

        @OnClick(R.id.profile_image)
        public void onProfileImageClicked() {
            handleClickProfile();
        }

        @OnClick(R.id.txtFName)
        public void onTxtFNameClicked() {
            handleClickProfile();
        }

        @OnClick(R.id.txtLName)
        public void onTxtLNameClicked() {
            handleClickProfile();
        }

        /**
         * Uses fresh intents: the login screen when the flag is unset, otherwise the profile
         * screen.
         */
        private void handleClickProfile(){
            if (!Prefs.getBoolean(PrefsName.IS_LOGIN, false)){
                Intent intent = new Intent(MainActivity.this, Auth_Login.class);
                startActivity(intent);
            }else{
                Intent intent = new Intent(MainActivity.this, ProfileUser.class);
                startActivity(intent);
            }
        }
    }

    /**
     * A target matching no case does nothing. The link and product cases leave the earlier extras
     * on launchIntent, while the category case resets them.
     */
    private void handleBanner(String target, String value){
        switch (target){
            case "link":
                // A value that is not a web URL is ignored without any message.
                if (Patterns.WEB_URL.matcher(value).matches()){
                    if (!value.startsWith("http://") && !value.startsWith("https://")) {
                        value = "http://" + value;
                    }
                    try {
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                        startActivity(launchBrowser);
                    } catch (ActivityNotFoundException e) {
                        helpers.showToast("اپلیکیشنی برای باز کردن این لینک یافت نشد", "danger");
                    }
                }

                break;
            case "page":
                // The value is appended as given, with no encoding, and the page opens in a Custom
                // Tab tinted with the primary color.
                String url = Urls.getPage + value;
                Log.i("URL", url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(this, Uri.parse(url));
                break;
            case "category":
                launchIntent.setClass(this, ProductList.class);
                resetExtra();
                // The category id is put as a String here.
                launchIntent.putExtra("categoryId", value);
                launchIntent.putExtra("categoryTitle", "نمایش محصولات");
                startActivity(launchIntent);
                break;
            case "product":
                launchIntent.setClass(this, ProductShow.class);
                // productId is put as a String here; a product click from the list puts whatever
                // getId returns.
                launchIntent.putExtra("productId", value);
                startActivity(launchIntent);
                break;
        }
    }

}
