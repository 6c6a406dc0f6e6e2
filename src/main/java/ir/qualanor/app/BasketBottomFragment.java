package ir.qualanor.app;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BasketBottomFragment extends BottomSheetDialogFragment {

    public Runnable onUpdateCart;
    public int product_id;
    public String product_title;
    public double product_price;
    public String product_type;
    public String product_photo;
}
