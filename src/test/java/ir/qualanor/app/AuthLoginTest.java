/*
 * Drives the login screen under Robolectric against a test backend that is started before each
 * test and stopped after it. Login has two steps: the user first enters a mobile number, then
 * enters a password for a known user, or a code, name and password for a new one. Each successful
 * login is checked by comparing the preferences the screen writes with the user record in the
 * backend's store. Other tests cover a wrong password, the timed recovery button with its reset
 * link, and the social and phone icons that the login and contact screens share. submitMobile is
 * the first step that every login flow needs before the password field appears.
 */
package ir.qualanor.app;

import static ir.qualanor.app.AppFlow.click;
import static ir.qualanor.app.AppFlow.open;
import static ir.qualanor.app.AppFlow.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.Store;

import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.enumable.PrefsName;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest {
    /**
     * This number must already belong to a user in the backend store, because the first test logs
     * in with it and reads the store's user by it without registering.
     */
    private static final String MOBILE = "09120000000";

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Types the number, taps the register button and waits until the password field is visible,
     * which shows the server has answered the first step. It returns the same activity so calls
     * can chain.
     */
    private static Auth_Login submitMobile(Auth_Login auth, String mobile) throws InterruptedException {
        auth.editMobile.setText(mobile);
        click(auth.btnRegister);
        Looping.idleUntil("next step", () -> auth.editPassword.getVisibility() == View.VISIBLE);
        return auth;
    }

    @Test
    public void loginFromTheHomeScreenStoresTheProfileAndCloses() throws Exception {
        MainActivity main = AppFlow.startApp();
        // When no one is logged in, tapping the name field on the home screen leads to the login
        // screen.
        click(main.findViewById(R.id.txtFName));
        Auth_Login auth = submitMobile(open(main, Auth_Login.class), MOBILE);
        // A known number shows the recovery button and hides the code field. The number field is
        // locked, so the second step uses the same number.
        assertEquals(View.VISIBLE, auth.btnForget.getVisibility());
        assertEquals(View.GONE, auth.editCode.getVisibility());
        assertFalse(auth.editMobile.isEnabled());

        auth.editPassword.setText("123456");
        click(auth.btnRegister);
        // The screen finishing marks a successful login, so the preferences are read only after it
        // finishes.
        Looping.idleUntil("login", auth::isFinishing);
        // The server's own record of the user lets each stored preference be compared with it,
        // field by field.
        Store.User user = TestBackend.server.store().user(MOBILE);
        assertTrue(Prefs.getBoolean(PrefsName.IS_LOGIN, false));
        assertEquals(user.token, Prefs.getString(PrefsName.AUTH_HEADER, ""));
        assertEquals(user.fullname, Prefs.getString(PrefsName.USER_FULLNAME, ""));
        assertEquals(user.email, Prefs.getString(PrefsName.USER_EMAIL, ""));
        assertEquals(MOBILE, Prefs.getString(PrefsName.USER_MOBILE, ""));
        assertEquals(user.tel, Prefs.getString(PrefsName.USER_TEL, ""));
    }

    @Test
    public void shortMobileIsRefusedAndANewMobileRegistersWithTheShownCode() throws Exception {
        Auth_Login auth = Robolectric.buildActivity(Auth_Login.class).setup().get();
        // Six digits is shorter than the eleven-digit numbers used elsewhere, so the number must
        // be refused locally: a toast appears and the loading spinner stays hidden.
        auth.editMobile.setText("091200");
        click(auth.btnRegister);
        assertEquals("شماره موبایل وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, auth.progressLoading.getVisibility());

        // A number not in the store leads to the registration variant: the code and name fields
        // become visible and the recovery button is hidden.
        submitMobile(auth, "09351234567");
        assertEquals(View.VISIBLE, auth.editCode.getVisibility());
        assertEquals(View.VISIBLE, auth.editFullName.getVisibility());
        assertEquals(View.GONE, auth.btnForget.getVisibility());
        // Every non-digit character is stripped from the latest toast, leaving only the code it
        // shows; for example, a toast ending in 4821 yields "4821".
        String code = ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
        auth.editFullName.setText("نیما");
        auth.editCode.setText(code);
        auth.editPassword.setText("secret");
        click(auth.btnRegister);
        Looping.idleUntil("register", auth::isFinishing);
        // The user is read back from the store after registration to confirm that the typed name
        // was saved and that its token became the auth header.
        Store.User user = TestBackend.server.store().user("09351234567");
        assertEquals("نیما", user.fullname);
        assertTrue(Prefs.getBoolean(PrefsName.IS_LOGIN, false));
        assertEquals(user.token, Prefs.getString(PrefsName.AUTH_HEADER, ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndForgotCountsDownUntilReset() throws Exception {
        Auth_Login auth = submitMobile(Robolectric.buildActivity(Auth_Login.class).setup().get(), MOBILE);
        auth.editPassword.setText("000000");
        click(auth.btnRegister);
        // The toast text comes from the server's reply. The user stays logged out and the screen
        // stays open with the button enabled, so the user can try again.
        waitToast("رمز عبور اشتباه است");
        assertFalse(Prefs.getBoolean(PrefsName.IS_LOGIN, false));
        assertTrue(auth.btnRegister.isEnabled());
        assertFalse(auth.isFinishing());

        click(auth.btnForget);
        Looping.idleUntil("new password", () -> auth.progressLoading.getVisibility() == View.GONE);
        // The recovery toast must carry the password the store now holds for this user.
        assertEquals("رمز عبور جدید شما: " + TestBackend.server.store().user(MOBILE).password,
                ShadowToast.getTextOfLatestToast());
        assertFalse(auth.btnForget.isEnabled());
        assertEquals(View.GONE, auth.resetAuth.getVisibility());
        // The label shows a countdown. The pattern accepts 01:00 or 00:50 to 00:59, because a tick
        // may already have run before this check.
        assertTrue(auth.btnForget.getText().toString().matches("بازیابی رمز عبور \\((01:00|00:5\\d)\\)"));
        // Moving the main looper 61 seconds ahead passes the one-minute countdown. After that the
        // button is enabled again, its text returns to the resource string and the reset link
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(auth.btnForget.isEnabled());
        assertEquals(auth.getString(R.string.st_button_auth_password), auth.btnForget.getText().toString());
        assertEquals(View.VISIBLE, auth.resetAuth.getVisibility());

        // Reset returns the screen to the first step, so an unknown number then reaches the code
        // field.
        click(auth.resetAuth);
        assertTrue(auth.editMobile.isEnabled());
        assertEquals(View.GONE, auth.editPassword.getVisibility());
        assertEquals(View.GONE, auth.btnForget.getVisibility());
        auth.editMobile.setText("09350000000");
        click(auth.btnRegister);
        Looping.idleUntil("register step", () -> auth.editCode.getVisibility() == View.VISIBLE);
    }

    @Test
    public void socialIconsOfLoginAndContactOpenTheirOwnLinksAndThePhoneIconDials() throws Exception {
        MainActivity main = AppFlow.startApp();
        // The contact screen is opened first through the drawer, so that both screens exist when
        // the loop checks them.
        Activity contact = AppFlow.drawer(main, R.id.itemNavContact, Contact.class);
        click(main.findViewById(R.id.txtFName));
        Activity auth = open(main, Auth_Login.class);
        Store.Settings settings = TestBackend.server.store().settings;
        // The icon ids are the same on both screens and must lead to the same settings values, so
        // one loop checks both screens.
        for (Activity screen : new Activity[]{auth, contact}) {
            click(screen.findViewById(R.id.imgInstagram));
            // Each call takes the next intent the clicks started, so each assertion sees only the
            // intent of its own click.
            assertEquals(settings.instagram, shadowOf(screen).getNextStartedActivity().getDataString());
            click(screen.findViewById(R.id.imgTelegram));
            assertEquals(settings.telegram, shadowOf(screen).getNextStartedActivity().getDataString());
            click(screen.findViewById(R.id.imgWebsite));
            Intent site = shadowOf(screen).getNextStartedActivity();
            // Only the action of the website intent is checked, not its data.
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            click(screen.findViewById(R.id.imgPhone));
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + settings.tel, dial.getDataString());
        }
        // The telegram link is blanked and appVersion raised before the app is started again. The
        // test expects the blank link to reach the new login screen, whose telegram icon then
        // starts nothing.
        settings.telegram = "";
        settings.appVersion++;
        main = AppFlow.startApp();
        click(main.findViewById(R.id.txtFName));
        auth = open(main, Auth_Login.class);
        click(auth.findViewById(R.id.imgTelegram));
        assertNull(shadowOf(auth).getNextStartedActivity());
    }
}
