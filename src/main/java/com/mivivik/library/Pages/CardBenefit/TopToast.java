/*
 * Shows a message as a banner added on top of a window's decor view, or as a system Toast when
 * there is no decor view to add it to. Each banner stays in the static SHOWN map until its dismiss
 * runnable runs, whether from its timer, its close button or one of the two instance methods. Both
 * String overloads end in showToastOnDialog, which does the view work inside the runnable given to
 * IM.onUi().
 */
package com.mivivik.library.Pages.CardBenefit;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.inverce.mod.core.IM;
import com.mivivik.library.R;
import com.mivivik.library.databinding.ViewToastIconBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message shown over the top of the screen for a given time (ms).
 * type 0 = error (red, exclamation icon), anything else = information (green).
 */
public class TopToast {

    /** Toasts on screen, oldest first, each with the action that removes it. */
    private static final Map<View, Runnable> SHOWN = new LinkedHashMap<>();

    /**
     * Resolves the string resource, then shows it like the String overload.
     */
    public static void show(@StringRes int messageRes, int type, long duration) {
        show(IM.context().getString(messageRes), type, duration);
    }

    /**
     * Uses the window of the activity from IM.activity(); a null activity gives a null window and
     * so a system Toast.
     */
    public static void show(String message, int type, long duration) {
        Activity activity = IM.activity();
        showToastOnDialog(message, type, duration, activity != null ? activity.getWindow() : null);
    }

    public static void showToastOnDialog(String message, int type, long duration, Window window) {
        // Null, empty or blank messages show nothing.
        if (message == null || message.trim().isEmpty()) return;
        IM.onUi().execute(() -> {
            // No window, or one whose decor view is not yet created, falls back to a system Toast.
            if (window == null || !(window.peekDecorView() instanceof ViewGroup)) {
                // Toast has only two lengths: 3000 ms gives LENGTH_LONG, 2500 ms gives
                // LENGTH_SHORT.
                Toast toast = Toast.makeText(IM.context(), message, duration > 2500L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.show();
                return;
            }
            ViewGroup decor = (ViewGroup) window.getDecorView();
            // The decor is passed only for layout params; false keeps the view detached until
            // addView.
            ViewToastIconBinding binding = ViewToastIconBinding.inflate(window.getLayoutInflater(), decor, false);
            binding.fragmentLoginToastMessageText.setText(message);
            binding.viewToastIconExclamation.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(decor.getContext(), type == 0 ? R.color.l_warning_red : R.color.l_green_text));
            View root = binding.getRoot();
            // Full width, own height, pinned to the top of the decor.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            decor.addView(root, params);
            // The one action that takes this banner off screen and out of SHOWN; a second run
            // finds nothing left to remove.
            Runnable dismiss = () -> {
                decor.removeView(root);
                SHOWN.remove(root);
            };
            SHOWN.put(root, dismiss);
            binding.snackbarCloseButton.setOnClickListener(v -> dismiss.run());
            // The timer runs the same dismiss after duration ms, so timer and close button end the
            // banner the same way.
            root.postDelayed(dismiss, duration);
        });
    }

    /** Slides the toasts on screen up out of sight; each is removed when its slide ends. */
    public void slideOut() {
        // Iterates a copy because each end action removes its entry from SHOWN.
        for (Map.Entry<View, Runnable> entry : new ArrayList<>(SHOWN.entrySet())) {
            View view = entry.getKey();
            // Slides up by the view's own height, then runs the banner's dismiss as the end
            // action.
            view.animate().translationY(-view.getHeight()).withEndAction(entry.getValue()).start();
        }
    }

    /** Removes every toast still on screen at once, with its timer. */
    public void removeQueuque() {
        // A copy, since each dismiss removes its entry from SHOWN during the loop.
        for (Map.Entry<View, Runnable> entry : new ArrayList<>(SHOWN.entrySet())) {
            // Cancels the pending timer before running dismiss now.
            entry.getKey().removeCallbacks(entry.getValue());
            entry.getValue().run();
        }
    }
}
