/*
 * Drives SetTextSizeActivity. Moving the indicator to step 3, ending the touch, pressing confirm
 * and then confirming in the dialog must save a font scale of 1.15 and start SplashActivity. A
 * second test confirms without moving the indicator and expects the scale to stay unchanged. Both
 * tests read the scale back with FontSizeManagerKt.getFontScale on the application's current
 * configuration.
 */
package settings;

import android.app.Dialog;
import android.content.Intent;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.SetTextSizeActivity;
import com.ralnenor.module_main.activity.SplashActivity;
import com.ralnenor.module_main.databinding.ActivitySetTextSizeBinding;
import com.ralnenor.module_main.manager.FontSizeManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** L2: the step picked on the text-size screen is the font scale saved once confirmed, and the app starts again at the splash. */
@RunWith(RobolectricTestRunner.class)
public class TextSizeTest {
    @Test
    public void pickedSizeIsSavedOnConfirm() throws Exception {
        SetTextSizeActivity activity = Robolectric.buildActivity(SetTextSizeActivity.class).setup().get();
        ActivitySetTextSizeBinding binding = activity.getMBinding();

        binding.indicator.setProgress(3);
        // onStopTrackingTouch is called by hand, so the screen handles the pick as the end of a
        // drag, just as it would after a real touch.
        binding.indicator.getOnSeekChangeListener().onStopTrackingTouch(binding.indicator);
        binding.tvConfirm.performClick();
        // The screen's confirm only opens a dialog. The save happens on the dialog's own
        // tv_confirm, which has the same id name as the screen's button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();

        // Step 3 is expected to map to 1.15. The 0.001 tolerance absorbs float rounding.
        assertEquals(1.15f, FontSizeManagerKt.getFontScale(RuntimeEnvironment.getApplication().getResources().getConfiguration()), 0.001f);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void confirmingWithoutAPickKeepsTheScale() throws Exception {
        // The scale is captured before the activity is built, so the comparison is against
        // whatever the configuration held, not against a fixed default.
        float before = FontSizeManagerKt.getFontScale(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        SetTextSizeActivity activity = Robolectric.buildActivity(SetTextSizeActivity.class).setup().get();
        ActivitySetTextSizeBinding binding = activity.getMBinding();

        binding.tvConfirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(before, FontSizeManagerKt.getFontScale(RuntimeEnvironment.getApplication().getResources().getConfiguration()), 0.001f);
    }
}
