/*
 * Shows a three-slide onboarding sequence built on MaterialIntroActivity. When the user finishes
 * it, it opens MainActivity and closes itself. attachBaseContext wraps the context with ViewPump
 * before anything else. onCreate adds the slides in display order and turns on the skip button,
 * and onFinish hands off to the main screen.
 */
package ir.qualanor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.github.dreierf.materialintroscreen.MaterialIntroActivity;
import io.github.dreierf.materialintroscreen.SlideFragmentBuilder;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class IntroApp extends MaterialIntroActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context has to be installed here, before onCreate inflates any views, so
        // that ViewPump can intercept layout inflation for every slide.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides appear in the order they are added, and each one sets its own background and
        // button colours.
        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.backgroundIntroOne)
                .buttonsColor(R.color.backgroundIntroButtonOne)
                .title("ارسال رایگان")
                .image(R.drawable.intro_free_transport)
                .description("ارسال رایگان به سراسر کشور")
                .build());

        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.backgroundIntroTwo)
                .buttonsColor(R.color.backgroundIntroButtonTwo)
                .image(R.drawable.intro_cost)
                .title("برگشت هزینه")
                .description("برگشت هزینه در صورت عدم رضایت")
                .build());


        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.backgroundIntroThere)
                .buttonsColor(R.color.backgroundIntroButtonThere)
                .image(R.drawable.intro_support)
                .title("پشتیبانی 24 ساعته")
                .description("همیشه در کنار شما هستیم")
                .build());

        setSkipButtonVisible();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Calling finish() after starting MainActivity takes the intro off the back stack, so Back
        // from the main screen does not return here.
        startActivity(new Intent(IntroApp.this, MainActivity.class));
        finish();
    }

    @Override
    public void setSkipButtonVisible() {
        // This override only delegates to the parent, so onCreate's call behaves exactly as the
        // library's own method.
        super.setSkipButtonVisible();
    }
}
