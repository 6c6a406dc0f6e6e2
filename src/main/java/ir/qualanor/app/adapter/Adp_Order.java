/*
 * Shows Md_Order entries in a RecyclerView, mixing placeholder rows with order rows.
 * getItemViewType reduces each model view type to 0 or 1, and onCreateViewHolder inflates
 * view_empty or row_order to match. onBindViewHolder fills an order row with its id, title and
 * address, plus a status label and colour taken from the order's status string. Tapping an order
 * row opens ProfileOrderShow with the order id.
 */
package ir.qualanor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.ProfileOrderShow;
import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Order;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Order extends RecyclerView.Adapter<Adp_Order.ViewHolder> {

    /**
     * Held by reference; changes by the caller need a notify call on the adapter.
     */
    public List<Md_Order> md_orders;
    public Context context;

    public Adp_Order(List<Md_Order> md_orders, Context context) {
        this.md_orders = md_orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return md_orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero type becomes 1; for example, 3 maps to 1, so only two layouts exist.
        return md_orders.get(position).getViewType() == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final Md_Order order = md_orders.get(position);
        // Only a model type of exactly 1 is bound; placeholder rows get neither text nor a click
        // listener.
        if (order.getViewType() == 1) {
            // String.valueOf keeps the int id from being read as a string resource id by setText.
            holder.tvOrderId.setText(String.valueOf(order.getId()));
            holder.tvTitle.setText(order.getTitle());
            holder.tvOrderAddress.setText(order.getAddress());

            // Captures this binding's order, so a recycled row opens the order it currently shows.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProfileOrderShow.class);
                intent.putExtra("orderId", order.getId());
                context.startActivity(intent);
            });

            // The status strings pending, pay, posted and cancel map to Persian labels for
            // waiting, paid, sent and cancelled, and pay and posted share one colour. Matching is
            // case-sensitive, and any other string changes nothing. A null status throws
            // NullPointerException, as a switch on a null String does.
            switch (order.getStatus()) {
                case "pending":
                    holder.tvOrderStatus.setText("در انتظار");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#1F91E9"));
                    break;
                case "pay":
                    holder.tvOrderStatus.setText("پرداخت شده");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#85b839"));
                    break;
                case "posted":
                    holder.tvOrderStatus.setText("ارسال شده");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#85b839"));
                    break;
                case "cancel":
                    holder.tvOrderStatus.setText("لغو شده");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#BE024D"));
                    break;
            }
        }
    }

    @NotNull
    @Override
    public Adp_Order.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 gets the empty layout; any other type gets row_order.
        if (viewType == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvOrderId;
        public TextView tvTitle;
        public TextView tvOrderAddress;
        public TextView tvOrderStatus;

        /**
         * Looks up the four text views once per holder; in a view_empty row they are null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOrderAddress = itemView.findViewById(R.id.tvOrderAddress);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);

        }
    }
}
