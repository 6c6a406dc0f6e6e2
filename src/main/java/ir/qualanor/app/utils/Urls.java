package ir.qualanor.app.utils;

public class Urls {

    /**
     * Every URL below is built from this value once, when the class initialises, so reassigning
     * baseUrl later leaves them unchanged. It must stay declared above them, because static fields
     * initialise in textual order. The system property shop.baseUrl points it at another back end,
     * such as the replacement on this machine.
     */
    public static String baseUrl = System.getProperty("shop.baseUrl", "https://store.example/Api/");

    public static String getCache = baseUrl + "Main/getCache";

    public static String preAuth = baseUrl + "User/preAuth";
    public static String loginUser = baseUrl + "User/loginUser";
    public static String registerUser = baseUrl + "User/registerUser";
    public static String forgetUser = baseUrl + "User/forgetUser";

    public static String sendContact = baseUrl + "Main/sendContact";
    public static String getAbout = baseUrl + "Main/getAbout";
    public static String getMain = baseUrl + "Main/getMain";
    /**
     * Ends with a slash because the caller appends the page identifier.
     */
    public static String getPage = baseUrl + "Main/p/";

    public static String getProvinces = baseUrl + "Main/getProvinces";
    /**
     * Ends with a slash so an identifier can be appended directly.
     */
    public static String getCities = baseUrl + "Main/getCities/";

    public static String getProducts = baseUrl + "Product/getProducts";
    public static String getProduct = baseUrl + "Product/getProduct";
    public static String submitComment = baseUrl + "Product/submitComment";
    public static String getComments = baseUrl + "Product/getComments";

    public static String getArticles = baseUrl + "Article/getArticles";
    public static String getArticle = baseUrl + "Article/getArticle";

    public static String getFactors = baseUrl + "Factor/getFactors";
    public static String getOrders = baseUrl + "Factor/getOrders";

    public static String checkOffer = baseUrl + "Order/checkOffer";
    public static String submitOrder = baseUrl + "Order/submitOrder";
    public static String getOrder = baseUrl + "Order/getOrder";
    public static String getPayment = baseUrl + "Order/getPayment";
    public static String checkFactor = baseUrl + "Order/checkFactor";

    public static String sendProfileInfo = baseUrl + "Profile/sendProfileInfo";
    public static String changePassword = baseUrl + "Profile/changePassword";
}
