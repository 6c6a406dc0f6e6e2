/*
 * Shared utilities for pixel and dp conversion, number and duration formatting, checks on text
 * fields, phone numbers and emails, query-string building, list-end detection and styled toasts.
 * The static members rely only on the system display metrics. The instance members that show
 * toasts use the Context given at construction, which Dagger supplies through the @Inject
 * constructor.
 */
package ir.qualanor.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Helpers {
    public Context context;

    @Inject
    public Helpers(Context context) {
        this.context = context;
    }

    /**
     * Divides by the system display density and truncates, so 100 px at density 2.75 gives 36.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Groups digits in threes using the default locale's symbols, so 1234567 gives 1,234,567 where
     * the separator is a comma.
     */
    public static String splitDigits(int s) {
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        return formatter.format(s);
    }

    /**
     * The argument is in milliseconds and hours are dropped. For 3,725,000 ms, 62 minutes minus 60
     * gives 02 and 3725 s minus 3720 gives 05, so the result is 02:05.
     */
    public String convertSecondsToHMmSs(long millis) {
        @SuppressLint("DefaultLocale")
        String hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        return hms;
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    public boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * True only when the adapter is non-empty and its last position is completely visible, so a
     * partly visible last row returns false. The layout manager must be a LinearLayoutManager or
     * the cast fails.
     */
    public boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    public boolean isMobileValid(String mobile) {
        // The whole string must match: an optional +98 or 0, then 9 and nine more digits, so a
        // 0-prefixed number has eleven characters.
        String MOBILE_PATTERN = "(\\+98|0)?9\\d{9}";
        return mobile.matches(MOBILE_PATTERN);
    }

    public boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Skips null values, URL-encodes values as UTF-8 but leaves keys as given, and follows the
     * map's iteration order. For example, {a=x y} gives ?a=x+y, and an empty map still gives ?.
     */
    public String queryString(Map<String, String> data) {
        StringBuilder encodedParams = new StringBuilder();
        for (String key : data.keySet()) {
            Object o = data.get(key);
            if (o == null) continue;
            String value;
            try {
                value = URLEncoder.encode(String.valueOf(o), "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.i("catch", "loadProducts: " + e.getMessage());
                continue;
            }
            if (encodedParams.length() > 0)
                encodedParams.append("&");
            encodedParams.append(key).append("=").append(value);
        }
        return "?" + encodedParams.toString();
    }

    /**
     * Unknown type strings fall through to a plain toast, and danger maps to the error style.
     */
    public void showToast(String text, String type) {
        switch (type) {
            case "success":
                Toasty.success(context, text, Toast.LENGTH_SHORT).show();
                break;
            case "info":
                Toasty.info(context, text, Toast.LENGTH_SHORT).show();
                break;
            case "warning":
                Toasty.warning(context, text, Toast.LENGTH_SHORT).show();
                break;
            case "danger":
                Toasty.error(context, text, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toasty.normal(context, text, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * The ellipsis is appended after cutting, so the result can be three characters longer than
     * maxLength; abcdefghij with 4 gives abcd...
     */
    public String truncateTitle(String title, int maxLength) {
        if (title.length() > maxLength) {
            return title.substring(0, maxLength) + "...";
        } else {
            return title;
        }
    }
}
