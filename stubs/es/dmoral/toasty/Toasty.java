/*
 * Stand-in for the Toasty library (not served by any registry here): a plain Toast whose text sits
 * on a background coloured by kind. Only the calls the app makes.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#2E7D32");
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#1565C0");
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#E65100");
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#C62828");
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, "#424242");
    }

    /**
     * No icon is shown, unlike Toasty, whose success, info, warning and error toasts carry an icon
     * by default.
     */
    private static Toast make(Context context, CharSequence message, int duration, String color) {
        Toast toast = Toast.makeText(context, message, duration);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(24);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 16, 32, 16);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
