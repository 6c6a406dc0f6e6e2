package ir.qualanor.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import ir.qualanor.app.database.TbBasket;
import ir.qualanor.app.utils.Helpers;

import java.util.List;

/**
 * Bottom sheet that puts the product ProductShow hands over into the basket with a quantity. The
 * product comes in the public fields, with no arguments Bundle; confirming saves the product's
 * TbBasket row (or updates the quantity of the row already there) and runs onUpdateCart.
 */
public class BasketBottomFragment extends BottomSheetDialogFragment {

    public Runnable onUpdateCart;
    public int product_id;
    public String product_title;
    public double product_price;
    public String product_type;
    public String product_photo;

    @BindView(R.id.imgPhoto)
    public ImageView imgPhoto;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtPrice)
    public TextView txtPrice;
    @BindView(R.id.editCount)
    public EditText editCount;

    public Unbinder unbinder;

    /**
     * The basket row of this product, or null when it is not in the basket yet.
     */
    private TbBasket findRow() {
        List<TbBasket> rows = SugarRecord.find(TbBasket.class, "product_id = ?", String.valueOf(product_id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basket_bottom, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A sheet the system recreated has lost the fields ProductShow set, so it closes itself.
        if (onUpdateCart == null) {
            dismiss();
            return view;
        }
        txtTitle.setText(String.format("%s (%s)", product_title, product_type));
        txtPrice.setText(String.format("%s تومان", Helpers.splitDigits((int) product_price)));
        if (!TextUtils.isEmpty(product_photo))
            Picasso.get().load(product_photo).into(imgPhoto);
        // A product already in the basket shows its quantity; a new one starts at 1.
        TbBasket row = findRow();
        double count = row == null ? 1 : row.getProductCount();
        editCount.setText(count == Math.rint(count) ? String.valueOf((long) count) : String.valueOf(count));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Until the product has loaded ProductShow hands over no photo and price 0; such a row
        // would break the basket list.
        if (TextUtils.isEmpty(product_photo)) {
            Toasty.info(requireContext(), "لطفا تا بارگذاری محصول صبر کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        double count;
        try {
            count = Double.parseDouble(editCount.getText().toString().trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (!(count > 0) || Double.isInfinite(count)) {
            Toasty.warning(requireContext(), "لطفا تعداد را درست وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        TbBasket row = findRow();
        if (row == null)
            row = new TbBasket();
        row.setProductId(product_id);
        row.setProductTitle(product_title);
        row.setProductPrice(product_price);
        row.setProductType(product_type);
        row.setProductPhoto(product_photo);
        row.setProductCount(count);
        row.save();
        onUpdateCart.run();
        dismiss();
    }
}
