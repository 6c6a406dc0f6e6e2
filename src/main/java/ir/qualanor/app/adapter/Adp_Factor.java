/*
 * Shows Md_Factor entries in a RecyclerView, mixing placeholder rows with factor rows.
 * getItemViewType reduces each model view type to 0 or 1, and onCreateViewHolder inflates
 * view_empty or row_factor to match. onBindViewHolder fills a factor row with its id, title,
 * price, offer, postal price, message, auth text, date and a payment status label. Placeholder
 * rows are left unbound.
 */
package ir.qualanor.app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Factor;
import ir.qualanor.app.utils.Helpers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Factor extends RecyclerView.Adapter<Adp_Factor.ViewHolder> {

    /**
     * Held by reference; a caller that changes it must notify the adapter.
     */
    public List<Md_Factor> md_factors;

    public Adp_Factor(List<Md_Factor> md_factors) {
        this.md_factors = md_factors;
    }

    @Override
    public int getItemCount() {
        return md_factors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero type becomes 1; for example, 2 maps to 1, so only two layouts are ever
        // created.
        return md_factors.get(position).getViewType() == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final Md_Factor md_factor = md_factors.get(position);
        // Only a model view type of exactly 1 is filled in. view_empty rows of type 0 have null
        // holder fields and are skipped.
        if (md_factor.getViewType() == 1) {
            holder.tvTitle.setText(md_factor.getTitle());
            // The id goes through String.valueOf, because setText with a bare int would treat it
            // as a string resource id.
            holder.tvFactorId.setText(String.valueOf(md_factor.getId()));
            // Price and postal price are both formatted by Helpers.splitDigits and followed by the
            // toman currency word.
            holder.tvFactorPrice.setText(String.format("%s تومان", Helpers.splitDigits(md_factor.getPrice())));
            holder.tvFactorOffer.setText(md_factor.getOffer());
            holder.tvFactorPostalPrice.setText(String.format("%s تومان", Helpers.splitDigits(md_factor.getPostal_price())));
            holder.tvFactorMessage.setText(md_factor.getMessage());
            holder.tvFactorIdentity.setText(md_factor.getAuth());
            holder.tvFactorDate.setText(String.valueOf(md_factor.getCreated_at()));

            // Payment status 0 shows a Persian label meaning unpaid and 1 one meaning paid, each
            // in its own colour. Any other value matches no case, so a recycled row keeps its
            // previous status text and colour.
            switch (md_factor.getStatus_payment()) {
                case 0:
                    holder.tvFactorStatus.setText("پرداخت نشده");
                    holder.tvFactorStatus.setTextColor(Color.parseColor("#a2b117"));
                    break;
                case 1:
                    holder.tvFactorStatus.setText("پرداخت شده");
                    holder.tvFactorStatus.setTextColor(Color.parseColor("#02be41"));
                    break;
            }
        }
    }

    @NotNull
    @Override
    public Adp_Factor.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 gets the empty layout; every other type gets the factor row.
        if (viewType == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_factor, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFactorId;
        public TextView tvTitle;
        public TextView tvFactorPrice;
        public TextView tvFactorPostalPrice;
        public TextView tvFactorOffer;
        public TextView tvFactorIdentity;
        public TextView tvFactorStatus;
        public TextView tvFactorDate;
        public TextView tvFactorMessage;

        /**
         * Looks up all nine text views once per holder; in a view_empty row each lookup gives
         * null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvFactorId = itemView.findViewById(R.id.tvFactorId);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvFactorPrice = itemView.findViewById(R.id.tvFactorPrice);
            tvFactorPostalPrice = itemView.findViewById(R.id.tvFactorPostalPrice);
            tvFactorOffer = itemView.findViewById(R.id.tvFactorOffer);
            tvFactorIdentity = itemView.findViewById(R.id.tvFactorIdentity);
            tvFactorStatus = itemView.findViewById(R.id.tvFactorStatus);
            tvFactorDate = itemView.findViewById(R.id.tvFactorDate);
            tvFactorMessage = itemView.findViewById(R.id.tvFactorMessage);

        }
    }
}
