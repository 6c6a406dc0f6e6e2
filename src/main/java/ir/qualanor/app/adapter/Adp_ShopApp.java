/*
 * Shows a menu list in a RecyclerView, one row_menu_chemistryapp row per Md_Menu with its title
 * and drawable icon. Taps go to the OnMenuClick callback given at construction. The callback
 * receives only the row position, so the caller maps it back to its own menu list.
 */
package ir.qualanor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Menu;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_ShopApp extends RecyclerView.Adapter<Adp_ShopApp.ViewHolder> {

    public List<Md_Menu> md_menus;
    public OnMenuClick onMenuClick;

    public Adp_ShopApp(List<Md_Menu> md_menus, OnMenuClick onMenuClick) {
        this.md_menus = md_menus;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public int getItemCount() {
        return md_menus.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Md_Menu item = md_menus.get(position);
        holder.tvMenu.setText(item.getTitle());
        holder.imgMenu.setImageResource(item.getDrawableId());
        // The lambda captures the position passed to this bind, so the callback reports the index
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(view -> onMenuClick.onClick(position));
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_chemistryapp, parent, false));
    }

    public interface OnMenuClick {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMenu;
        public ImageView imgMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per holder and reused on every later bind of that holder.
            tvMenu = itemView.findViewById(R.id.tvMenu);
            imgMenu = itemView.findViewById(R.id.imgMenu);
        }
    }

}
