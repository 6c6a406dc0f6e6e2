/*
 * Shows the user profile menu as a vertical list of five fixed entries and acts on a tap by its
 * position. The first four entries open ProfileComplete, ProfileFactor, ProfileOrder and
 * ProfilePassword, and the last clears stored preferences and closes the screen. toolbar and
 * listMenuProfile are used right after super.onCreate, so they must be bound by then.
 */
package ir.qualanor.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.adapter.Adp_ShopApp;
import ir.qualanor.app.model.Md_Menu;

import java.util.ArrayList;

public class ProfileUser extends BaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.listMenuProfile)
    public RecyclerView listMenuProfile;

    /**
     * One Intent serves every menu action; only its target class changes before each start.
     */
    public Intent intent = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(toolbar, "پروفایل کاربری");
        configureList();
    }

    private void configureList() {
        ArrayList<Md_Menu> menuItems = new ArrayList<>();

        // The order of these entries must match the case numbers in onClick below, so inserting an
        // entry shifts every later action.
        menuItems.add(new Md_Menu(R.drawable.ic_angle_left_green_24, "تکمیل پروفایل"));
        menuItems.add(new Md_Menu(R.drawable.ic_angle_left_green_24, "فاکتور ها"));
        menuItems.add(new Md_Menu(R.drawable.ic_angle_left_green_24, "سفارشات"));
        menuItems.add(new Md_Menu(R.drawable.ic_angle_left_green_24, "تغییر رمز عبور"));
        menuItems.add(new Md_Menu(R.drawable.ic_angle_left_green_24, "خروج"));

        Adp_ShopApp adp = new Adp_ShopApp(menuItems, new Adp_ShopApp.OnMenuClick() {

            @Override
            public void onClick(int position) {
                // Example: tapping the fourth row gives position 3 and opens ProfilePassword; a
                // position outside 0 to 4 does nothing.
                switch (position){
                    case 0:
                        intent.setClass(ProfileUser.this, ProfileComplete.class);
                        startActivity(intent);
                        break ;
                    case 1:
                        intent.setClass(ProfileUser.this , ProfileFactor.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(ProfileUser.this, ProfileOrder.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(ProfileUser.this, ProfilePassword.class);
                        startActivity(intent);
                        break;
                    case 4:
                        // Logout clears every stored preference, not only login data, and then
                        // finishes this screen without opening another.
                        Prefs.clear();
                        finish();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The divider takes its orientation from the layout manager, so both stay vertical
        // together.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listMenuProfile.getContext(), layoutManager.getOrientation());
        listMenuProfile.addItemDecoration(dividerItemDecoration);
        listMenuProfile.setLayoutManager(layoutManager);
        listMenuProfile.setAdapter(adp);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_user;
    }
}
