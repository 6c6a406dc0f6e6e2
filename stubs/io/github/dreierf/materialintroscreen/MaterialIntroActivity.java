/*
 * Stand-in for the material-intro-screen library (not served by any registry here): shows the
 * added slides one at a time with a next button and an optional skip button; onFinish runs after
 * the last slide or on skip.
 */
package io.github.dreierf.materialintroscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MaterialIntroActivity extends AppCompatActivity {

    public final List<SlideFragment> slides = new ArrayList<>();
    public int position;
    public FrameLayout container;
    public LinearLayout buttons;
    public Button skipButton;
    public Button nextButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        buttons = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("رد کردن");
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(view -> onFinish());
        nextButton = new Button(this);
        nextButton.setOnClickListener(view -> {
            if (position < slides.size() - 1) {
                showSlide(position + 1);
            } else {
                // Past the last slide, only onFinish runs and the activity stays open, unlike the
                // library, which also finishes the activity.
                onFinish();
            }
        });
        buttons.addView(skipButton);
        buttons.addView(nextButton);
        root.addView(buttons);
        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            showSlide(0);
        } else {
            showButtons();
        }
    }

    public void setSkipButtonVisible() {
        skipButton.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once the user has passed the last slide or skipped them.
     */
    public void onFinish() {
    }

    private void showSlide(int index) {
        getSupportFragmentManager().beginTransaction().replace(container.getId(), slides.get(index)).commit();
        position = index;
        showButtons();
    }

    private void showButtons() {
        buttons.setBackgroundColor(ContextCompat.getColor(this, slides.get(position).buttonsColor()));
        nextButton.setText(position == slides.size() - 1 ? "پایان" : "بعدی");
    }
}
