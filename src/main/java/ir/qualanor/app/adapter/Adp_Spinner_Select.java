/*
 * Adapts a list of Md_Selectable items to a spinner, showing each item's title both in the closed
 * spinner and in its drop-down. getView and getDropDownView both go through getCustomView. It
 * inflates the given layout only when no view is handed in and stores the txtTitle view in a
 * SpinnerHolder tag. When the spinner passes back a recycled view, it reuses that holder.
 */
package ir.qualanor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Selectable;

import java.util.List;

public class Adp_Spinner_Select extends ArrayAdapter<Md_Selectable> {

    public Context context;
    public int layoutResID;
    public List<Md_Selectable> md_select;

    public Adp_Spinner_Select(Context context, int layoutResID, List<Md_Selectable> data) {
        super(context, layoutResID, data);

        this.context = context;
        this.layoutResID = layoutResID;
        this.md_select = data;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        SpinnerHolder holder;
        if (convertView == null) {
            // The context is cast to Activity to get its inflater, so building the adapter with
            // any other kind of context makes this cast throw.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResID, parent, false);
            holder = new SpinnerHolder();
            // The layout passed as layoutResID must contain a view with id txtTitle, or title
            // stays null and setText fails below.
            holder.title = convertView.findViewById(R.id.txtTitle);
            convertView.setTag(holder);
        }
        else {
            // A recycled view already carries the holder attached in the inflate branch, so no
            // lookup is repeated.
            holder = (SpinnerHolder) convertView.getTag();
        }
        Md_Selectable data = md_select.get(position);
        holder.title.setText(data.getTitle());
        return convertView;
    }

    public static class SpinnerHolder {
        public TextView title;
    }
}
