/*
 * Covers the shopping basket, from the product sheet through to payment, under Robolectric with a
 * fresh test backend for each test. Basket rows live in the Sugar ORM table TbBasket. The tests
 * fill it either directly through addRow or through the product screen's bottom sheet, and the
 * basket and order screens then read it. Login state and user details go through Prefs, which the
 * order test sets by hand before it opens the order screen. The order test then follows the placed
 * order into the backend store, checks its price, city and line counts there, and looks for it in
 * the profile lists.
 */
package ir.qualanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.Store;

import com.orm.SugarRecord;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.database.TbBasket;
import ir.qualanor.app.database.TbSetting;
import ir.qualanor.app.enumable.PrefsName;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.Urls;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Copies a store product's id, title, price, type title and first photo into a new saved row,
     * so the screens see the same numbers as the server. The photo URL points at the test server's
     * local port. A product with no photos makes get(0) throw.
     */
    private static void addRow(int productId, double count) {
        Store.Product p = TestBackend.server.store().product(productId);
        TbBasket row = new TbBasket();
        row.setProductId(p.id);
        row.setProductTitle(p.title);
        row.setProductPrice(p.price);
        row.setProductType(p.typeTitle);
        row.setProductPhoto("http://127.0.0.1:" + TestBackend.server.port() + "/img/" + p.photos.get(0));
        row.setProductCount(count);
        row.save();
    }

    /**
     * The wait condition is always true, so the helper returns after the main looper has idled
     * once.
     */
    private static void click(View view) throws InterruptedException {
        view.performClick();
        // ButterKnife's debouncer takes clicks again once the main looper has run.
        Looping.idleUntil("click", () -> true);
    }

    /**
     * Matches the latest toast exactly, so an earlier toast with other text does not end the wait.
     */
    private static void waitToast(String text) throws InterruptedException {
        Looping.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void productSheetSavesThenUpdatesTheRow() throws Exception {
        Store.Product p = TestBackend.server.store().product(3);
        // These are the extras the product screen reads. A price above zero later shows that the
        // product has loaded from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductShow.class)
                .putExtra("productId", 3).putExtra("categoryId", 3).putExtra("productTitle", p.title);
        ProductShow show = Robolectric.buildActivity(ProductShow.class, intent).setup().get();
        Looping.idleUntil("product", () -> show.productPrice > 0);
        // 0 is refused, 2 saves the row, and a second sheet shows 2 and updates it to 3.
        for (String count : new String[]{"0", "2", "3"}) {
            click(show.findViewById(R.id.btnAddCard));
            // The sheet is looked up by its tag "X" after each add-to-cart tap.
            BasketBottomFragment sheet = (BasketBottomFragment) show.getSupportFragmentManager().findFragmentByTag("X");
            if (count.equals("3"))
                assertEquals("2", sheet.editCount.getText().toString());
            sheet.editCount.setText(count);
            click(sheet.getView().findViewById(R.id.btnSubmit));
            if (count.equals("0")) {
                assertEquals("لطفا تعداد را درست وارد کنید", ShadowToast.getTextOfLatestToast());
                assertTrue(SugarRecord.listAll(TbBasket.class).isEmpty());
                // A refused count leaves the sheet open, so it is dismissed by hand. The wait
                // below then confirms that the tag is gone for each of the three counts.
                sheet.dismiss();
            }
            Looping.idleUntil("sheet closed", () -> show.getSupportFragmentManager().findFragmentByTag("X") == null);
        }
        List<TbBasket> rows = SugarRecord.listAll(TbBasket.class);
        // Two saves for one product must leave a single row with count 3, not 5, so the second
        // submit replaced the count rather than adding to it.
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getProductId());
        assertEquals(3.0, rows.get(0).getProductCount(), 0);
        assertEquals(p.price, rows.get(0).getProductPrice(), 0);
        assertEquals(p.typeTitle, rows.get(0).getProductType());
        assertEquals(p.title + " به سبد خرید اضافه شد", ShadowToast.getTextOfLatestToast());
        // The badge counts rows, not units, so one row of 3 shows "1".
        assertEquals("1", show.cart_badge_counter.getText().toString());
    }

    @Test
    public void basketTotalsShippingRemoveAndContinue() throws Exception {
        // The settings row comes from the app's start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash screen starts its next screen, then takes that intent so it is
        // not left pending.
        Looping.idleUntil("intro", () -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        assertNotNull(SugarRecord.findById(TbSetting.class, 1L));
        Store.Settings s = TestBackend.server.store().settings;
        addRow(3, 2);
        addRow(8, 1);
        ActivityController<BasketActivity> controller = Robolectric.buildActivity(BasketActivity.class).setup();
        BasketActivity basket = controller.get();
        // canOpenBasket is expected to be false right after setup.
        assertFalse(basket.canOpenBasket);
        assertEquals(2, basket.listBasket.getAdapter().getItemCount());
        // Product 3 twice and product 8 once give 2 × 120000 + 95000 = 335000, so the store's
        // prices for these two products must stay 120000 and 95000.
        assertEquals("جمع سبد خرید : " + Helpers.splitDigits(2 * 120000 + 95000) + " تومان", basket.txtTotal.getText().toString());
        // Below free_transport, the shipping line shows the server's transport value.
        assertEquals("هزینه ارسال : " + Helpers.splitDigits(Integer.parseInt(s.transport)) + " تومان", basket.txtTransport.getText().toString());

        Looping.idleUntil("rows", () -> basket.listBasket.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is product 3. Removing it deletes the table row and leaves product 8, so the total
        // falls to 95000 and the badge to 1.
        click(basket.listBasket.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove));
        assertEquals(1, SugarRecord.listAll(TbBasket.class).size());
        assertEquals(8, basket.baskets.get(0).getProductId());
        assertEquals("1", basket.cart_badge_counter.getText().toString());
        assertEquals("جمع سبد خرید : " + Helpers.splitDigits(95000) + " تومان", basket.txtTotal.getText().toString());

        // Reaching free_transport makes shipping free.
        TbBasket row = SugarRecord.listAll(TbBasket.class).get(0);
        // The smallest count that reaches the threshold: for a threshold of 500000, ceil(5.26) = 6
        // units, which gives 570000.
        row.setProductCount(Math.ceil(Double.parseDouble(s.freeTransport) / 95000));
        row.save();
        // The test expects the screen to read the rows and recompute shipping on resume.
        controller.pause().resume();
        assertEquals("هزینه ارسال : رایگان", basket.txtTransport.getText().toString());

        // Continue goes to login while logged out, and to order completion once IS_LOGIN is true.
        click(basket.findViewById(R.id.btnContinue));
        assertEquals(Auth_Login.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
        Prefs.putBoolean(PrefsName.IS_LOGIN, true);
        click(basket.findViewById(R.id.btnContinue));
        assertEquals(CompleteOrder.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());

        Looping.idleUntil("rows", () -> basket.listBasket.findViewHolderForAdapterPosition(0) != null);
        click(basket.listBasket.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove));
        // Removing the last row switches the screen to its empty state and hides the totals.
        assertEquals(View.VISIBLE, basket.txtEmpty.getVisibility());
        assertEquals(View.GONE, basket.layoutTotal.getVisibility());
    }

    @Test
    public void completeOrderPlacesOrderAndTellsPayment() throws Exception {
        Store store = TestBackend.server.store();
        Store.User user = store.users.get(0);
        // The first store user's token and details, written to Prefs, take the place of a login
        // through the screen.
        Prefs.putBoolean(PrefsName.IS_LOGIN, true);
        Prefs.putString(PrefsName.AUTH_HEADER, user.token);
        Prefs.putString(PrefsName.USER_FULLNAME, user.fullname);
        Prefs.putString(PrefsName.USER_MOBILE, user.mobile);
        Prefs.putString(PrefsName.USER_TEL, user.tel);
        addRow(3, 2);
        ActivityController<CompleteOrder> controller = Robolectric.buildActivity(CompleteOrder.class).setup();
        CompleteOrder order = controller.get();
        // The name field is filled in from Prefs.
        assertEquals(user.fullname, order.editFullName.getText().toString());
        // Cities arrive asynchronously, so the test waits for them before it changes the province.
        Looping.idleUntil("cities", () -> !order.cities.isEmpty());

        // Checks before any request: a wrong mobile number, then offer codes the server judges.
        order.editMobile.setText("12345");
        click(order.btnSubmit);
        assertEquals("لطفا شماره همراه را درست وارد کنید", ShadowToast.getTextOfLatestToast());
        order.editMobile.setText(user.mobile);
        order.editOffer.setText("BAD");
        click(order.findViewById(R.id.btnCheckOffer));
        waitToast("کد تخفیف معتبر نیست");
        order.editOffer.setText("OFF10");
        click(order.findViewById(R.id.btnCheckOffer));
        waitToast("10 درصد تخفیف اعمال شد");

        order.spinnerProvince.setSelection(1);
        // Selecting the second province reloads the cities. A first city with id 201 shows that
        // province 2's list has arrived.
        Looping.idleUntil("cities of province 2", () -> !order.cities.isEmpty() && order.cities.get(0).getId() == 201);
        order.spinnerCity.setSelection(1);
        order.editAddress.setText("کاشان، خیابان امیرکبیر");
        order.editPostalCode.setText("8715678901");
        click(order.btnSubmit);
        // Submitting the order opens the browser on the payment URL for the new factor.
        Looping.idleUntil("payment page", () -> shadowOf(order).peekNextStartedActivity() != null);

        Intent browser = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Urls.getPayment + "?factor_id=" + order.factorId, browser.getDataString());
        // After the order is placed, the basket table is empty and the address and postal code are
        // kept in Prefs.
        assertTrue(SugarRecord.listAll(TbBasket.class).isEmpty());
        assertEquals("کاشان، خیابان امیرکبیر", Prefs.getString(PrefsName.USER_ADDRESS, ""));
        assertEquals("8715678901", Prefs.getString(PrefsName.USER_POSTAL_CODE, ""));
        Store.Factor factor = store.factor(order.factorId);
        // The server's own pricing: 10% off the lines, plus shipping below free_transport.
        assertEquals(240000 - 24000 + 25000, factor.price);
        // The order is reached through the factor's orderId. Its city is the spinner's entry at
        // index 1.
        Store.Order placed = store.order(factor.orderId);
        assertEquals("کاشان", placed.cityTitle);
        assertEquals(2.0, placed.items.get(0).productCount, 0);

        // Back from the browser: the stand-in gateway leaves it unpaid until a test pays it.
        controller.pause().resume();
        Looping.idleUntil("unpaid", () -> order.txtPayment.getText().toString().equals("سفارش شما هنوز پرداخت نشده است"));
        // Setting statusPayment to 1 in the store and resuming the screen must change the text to
        // the paid message.
        store.factor(order.factorId).statusPayment = 1;
        controller.pause().resume();
        Looping.idleUntil("paid", () -> order.txtPayment.getText().toString().equals("سفارش شما پرداخت شده است"));

        // Both profile screens must list the new order and the new factor by their ids.
        ProfileOrder orders = Robolectric.buildActivity(ProfileOrder.class).setup().get();
        Looping.idleUntil("order listed", () -> orders.orders.stream().anyMatch(o -> o.getId() == placed.id));
        ProfileFactor factors = Robolectric.buildActivity(ProfileFactor.class).setup().get();
        Looping.idleUntil("factor listed", () -> factors.factors.stream().anyMatch(f -> f.getId() == factor.id));
    }
}
