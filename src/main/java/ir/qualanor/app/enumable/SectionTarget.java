/*
 * String constants that name product sections; each value is the string the code uses for that
 * section.
 */
package ir.qualanor.app.enumable;

public class SectionTarget {
    public static String LAST_PRODUCTS = "LAST_PRODUCTS";
    public static String MOST_LIKE = "MOST_LIKE";
    public static String MOST_SALES = "SALES_PRODUCTS";
}
