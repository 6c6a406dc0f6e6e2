/*
 * Shows one product's details, filling up to four sections from a single GET request. The sections
 * are a photo slider with a position indicator, the description and price, a vertical comment
 * list, and a horizontal strip of related products. onCreate reads the product and category ids
 * from the intent extras, hides sections, and calls loadProduct. Its success callback fills the
 * shared lists and sets up each section only when its array is non-empty. The title, price, type
 * and last photo kept from that reply are later passed to the basket sheet when the add button is
 * tapped.
 */
package ir.qualanor.app;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.adapter.Adp_Comment;
import ir.qualanor.app.adapter.Adp_Product_Slider;
import ir.qualanor.app.adapter.Adp_Products;
import ir.qualanor.app.app.ShopApp;
import ir.qualanor.app.model.Md_Comment;
import ir.qualanor.app.model.Md_Products;
import ir.qualanor.app.model.Md_Slider;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;
import ir.qualanor.app.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductShow extends BaseActivity {

    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.listSlider)
    public RecyclerView listSlider;
    @BindView(R.id.listMore)
    public RecyclerView listMore;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtText)
    public TextView txtText;
    @BindView(R.id.txtPrice)
    public TextView txtPrice;
    @BindView(R.id.recyclerViewIndicator)
    public RecyclerViewIndicator recyclerViewIndicator;
    @BindView(R.id.listCommentMore)
    public RecyclerView listCommentMore;
    /**
     * Filled only by the loadProduct reply. Each list is created in onCreate before the request is
     * sent, and the adapters are built on these same instances.
     */
    public ArrayList<Md_Comment> comments;
    public ArrayList<Md_Slider> sliders;
    public ArrayList<Md_Products> moreProducts;
    /**
     * Both stay 0 when the extras lack them, and both are always sent as request parameters.
     */
    public int productId, categoryId;

    @Inject
    public NetRequest netRequest;
    @Inject
    public Picasso picasso;
    /**
     * These start as defaults and are overwritten by the product reply. The basket sheet receives
     * whatever they hold when the button is tapped.
     */
    public String productTitle = "";
    public String productPhoto = "";
    public double productPrice = 0;
    public String productType = "";
    @Inject
    public Helpers helpers;
    /**
     * Reused on each tap, so the productId extra is simply overwritten with the same key.
     */
    public Intent commentIntent = new Intent();
    public String productUrl = "";

    private void initComments() {
        listCommentMore.setVisibility(View.VISIBLE);
        listCommentMore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passes 0 as the second argument.
        Adp_Comment adapter = new Adp_Comment(comments, 0, picasso);
        listCommentMore.setAdapter(adapter);
    }

    private void initMoreProducts() {
        listMore.setVisibility(View.VISIBLE);
        listMore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Passes 1 as the fourth argument, where the grid screen passes 0.
        Adp_Products adapter = new Adp_Products(moreProducts, picasso, ProductShow.this,1,helpers);
        listMore.setAdapter(adapter);
    }

    private void initSlider() {
        listSlider.setVisibility(View.VISIBLE);
        recyclerViewIndicator.setVisibility(View.VISIBLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The slider is a third of the screen height, e.g. 640 px on a 1920 px tall screen.
        listSlider.getLayoutParams().height = height / 3;
        // The snap helper settles the list on the item nearest the center, so after a fling one
        // photo rests in view.
        new LinearSnapHelper().attachToRecyclerView(listSlider);
        listSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        listSlider.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The indicator updates once scrolling has settled. The
                // position can be -1 when no item is fully visible.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    recyclerViewIndicator.setCurrentPosition(pos);
                }
            }
        });
        Adp_Product_Slider adapter = new Adp_Product_Slider(sliders, picasso);
        listSlider.setAdapter(adapter);
        recyclerViewIndicator.setRecyclerView(listSlider);

    }

    private void loadProduct() {
        productUrl = Urls.getProduct;
        HashMap<String, String> params = new HashMap<>();
        // Example: productId 42 in category 7 sends categoryId=7 and productId=42, both on the URL
        // and in the request parameters.
        params.put("categoryId", String.valueOf(categoryId));
        params.put("productId", String.valueOf(productId));
        productUrl += helpers.queryString(params);
        netRequest.SendGetRequest(new NetRequest.VolleyCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The spinner hides as soon as any reply arrives, even one that then fails to
                    // parse.
                    progressLoading.setVisibility(View.INVISIBLE);
                    JSONObject jsonObject = new JSONObject(result);
                    // Sections are parsed in the order comments, related products, info. A
                    // JSONException stops at the first bad field, so earlier sections may already
                    // be shown while the title and price are not.
                    JSONArray comment = jsonObject.getJSONArray("comments");
                    if (comment.length() > 0) {
                        for (int i = 0; i < comment.length(); i++) {
                            JSONObject object = comment.getJSONObject(i);
                            comments.add(new Md_Comment(
                                    object.getString("fullname"),
                                    object.getString("created_at"),
                                    object.getString("comment"),
                                    object.getInt("rate")
                            ));
                        }
                        initComments();
                    }
                    JSONArray products = jsonObject.getJSONArray("products");
                    if (products.length() > 0) {
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject object = products.getJSONObject(i);
                            moreProducts.add(new Md_Products(
                                    object.getString("title"),
                                    object.getString("photo"),
                                    object.getInt("price"),
                                    object.getInt("id"),
                                    object.getInt("category_id")
                            ));
                        }
                        initMoreProducts();
                    }
                    JSONObject info = jsonObject.getJSONObject("info");
                    JSONArray photos = info.getJSONArray("photos");
                    if (photos.length() > 0) {
                        for (int i = 0; i < photos.length(); i++) {
                            JSONObject object = photos.getJSONObject(i);
                            // productPhoto is overwritten for each photo, so with three photos it
                            // ends as the third one's URL.
                            Md_Slider slider = new Md_Slider(1, object.getString("photo"));
                            productPhoto = object.getString("photo");
                            sliders.add(slider);
                        }
                        initSlider();
                    }
                    // Shows the title followed by the type in parentheses, replacing any title set
                    // from the extras.
                    txtTitle.setText(String.format("%s (%s)", info.getString("title"), info.getString("type_title")));
                    productTitle = info.getString("title");
                    // API 24 and up takes the mode flag; older versions use the single-argument
                    // form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txtText.setText(Html.fromHtml(info.getString("text"), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        txtText.setText(Html.fromHtml(info.getString("text")));
                    }
                    // The price text comes from Helpers.splitDigits followed by the currency
                    // label. The raw integer is then kept in the double productPrice.
                    txtPrice.setText(String.format("%s تومان", Helpers.splitDigits(info.getInt("price"))));
                    productPrice = info.getInt("price");
                    productType = info.getString("type_title");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure only the spinner hides; the slider, indicator and related list stay
                // hidden.
                progressLoading.setVisibility(View.INVISIBLE);
            }
        }, productUrl, params);

    }

    private void progressColor() {
        // Before Lollipop the drawable is wrapped with DrawableCompat to tint it. Later versions
        // apply a SRC_IN color filter with the primary color directly to the indeterminate
        // drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = DrawableCompat.wrap(progressLoading.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(ProductShow.this, R.color.colorPrimary));
            progressLoading.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            progressLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(ProductShow.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onResume() {
        // Both lifecycle overrides only log under the tag X and then delegate to the superclass.
        Log.i("X", "onResume: ");
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("X", "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopApp) getApplication()).getAppComponent().inject(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // productId may come as an int or as a string extra. The string is checked second, so
            // it overrides the int, and non-numeric text makes parseInt throw.
            if (extras.getInt("categoryId", 0) != 0)
                categoryId = extras.getInt("categoryId", 0);
            if (extras.getInt("productId", 0) != 0)
                productId = extras.getInt("productId", 0);
            if (extras.getString("productId") != null && !extras.getString("productId").equals(""))
                productId = Integer.parseInt(extras.getString("productId"));
            // A passed title shows at once, before the reply replaces it with the full title and
            // type.
            if (extras.getString("productTitle") != null) {
                productTitle = extras.getString("productTitle");
                txtTitle.setText(productTitle);
            }
        } else
            this.finish();

        progressColor();
        setToolbar(toolbar, "نمایش محصول");
        comments = new ArrayList<>();
        sliders = new ArrayList<>();
        moreProducts = new ArrayList<>();
        // The slider, indicator and related list start hidden; the reply's init methods reveal
        // them.
        listSlider.setVisibility(View.GONE);
        recyclerViewIndicator.setVisibility(View.GONE);
        listMore.setVisibility(View.GONE);
        loadProduct();

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_product_show;
    }

    @OnClick(R.id.btnShowMore)
    public void onTvMoreClicked() {
        Intent intent = new Intent(this, ProductList.class);
        // Opens the grid screen filtered by this product's category. A categoryId of 0 there means
        // no filter.
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    @OnClick(R.id.btnCommentMore)
    public void onCommentClicked() {
        commentIntent.setClass(this, ProductComment.class);
        commentIntent.putExtra("productId", productId);
        startActivity(commentIntent);
    }

    @OnClick(R.id.btnAddCard)
    public void onViewClicked() {
        // The sheet gets the product fields from the reply. Before the reply arrives they hold the
        // defaults, or the title from the extras.
        BasketBottomFragment basketBottomFragment = new BasketBottomFragment();
        // After the sheet reports an update, a success toast names the product and countBasket is
        // called.
        basketBottomFragment.onUpdateCart = () -> {
            helpers.showToast(productTitle + " به سبد خرید اضافه شد","success");
            countBasket();
        };
        basketBottomFragment.product_id = productId;
        basketBottomFragment.product_title = productTitle;
        basketBottomFragment.product_price = productPrice;
        basketBottomFragment.product_type = productType;
        basketBottomFragment.product_photo = productPhoto;
        // The sheet is shown under the tag X in the support fragment manager.
        basketBottomFragment.show(getSupportFragmentManager(), "X");
    }
}
