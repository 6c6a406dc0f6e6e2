/*
 * String key constants for login status, an auth header and the user's profile fields. They are
 * public and not final, so any code can reassign them.
 */
package ir.qualanor.app.enumable;

public class PrefsName {


    public static String IS_LOGIN = "IS_LOGIN";
    public static String AUTH_HEADER = "AUTH_HEADER";

    public static String USER_FULLNAME = "USER_ID";
    public static String USER_MOBILE = "USER_MOBILE";

    public static String USER_TEL = "USER_TEL";
    public static String USER_ADDRESS = "USER_ADDRESS";
    public static String USER_POSTAL_CODE = "USER_POSTAL_CODE";
    public static String USER_EMAIL = "USER_EMAIL";


}
