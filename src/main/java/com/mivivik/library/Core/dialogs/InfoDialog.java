/*
 * Builds and shows modal message dialogs through a fluent builder on a DialogFragment, and offers
 * static shortcuts for common info, error, yes/no and logout prompts. Setters only store fields.
 * onCreate restores those fields from saved state, and onCreateDialog then picks a layout by type
 * and binds up to three buttons. Each button's action is wrapped with this dialog as its
 * pre-listener, so onPreExecute dismisses the dialog once the action is about to run. show()
 * attaches to the activity IM reports, or falls back to a snackbar when there is none. The static
 * lastDialog and lastDialogTime record the latest show() call so that duplicates can be skipped
 * and hideLast can close it.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;
import com.mivivik.library.Modules.Form.FormHelper;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarButtonModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoDialog extends DialogFragment implements ActionPreExecuteListener {
    /**
     * Weak, so this static field does not keep a dismissed fragment alive. show() replaces it on
     * every call that isn't skipped, even when nothing was actually displayed.
     */
    private static WeakReference<InfoDialog> lastDialog = new WeakReference<>(null);
    /**
     * Time in milliseconds of the last non-skipped show() call; isSame uses it for its 5000 ms
     * window.
     */
    private static long lastDialogTime = 0;

    /**
     * A flag decides whether the matching button gets a text and a listener, and the flags
     * together pick the layout in onCreateAlertDialog.
     */
    private boolean bYes, bNo, bNeutral;
    private String tYes, tNo, tNeutral;

    /**
     * A null action is allowed, because every binding goes through ActionBank.wrapOrEmpty.
     */
    private IAction iNo, iYes, iNeutral;
    /**
     * Selects the builder in onCreateDialog: "AlertDialog", "help" or "ProgressDialog"; any other
     * value yields an empty AlertDialog.
     */
    private String type = "AlertDialog";

    private boolean canceledOnTouchOutside = true;

    private boolean cancelable = true;


    private DialogInterface.OnDismissListener onDismissListener;
    private String title;
    private String message;

    boolean a2;
    boolean a1A2;

    /**
     * When set, show() does nothing if the last shown dialog counts as the same one according to
     * isSame.
     */
    private boolean checkIfIsLastDialog = false;

    /**
     * Every dialog starts with a positive Close button with no action, so a later setPositive
     * replaces it rather than adding one.
     */
    public static InfoDialog create() {
        return new InfoDialog()
                .setPositive(R.string.close, null);
    }

    public static InfoDialog create(int msg) {
        return create().setMessage(msg);
    }

    public static InfoDialog create(String msg) {
        return create().setMessage(msg);
    }

    public static void show(int msg) {
        create().setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void show(String msg) {
        create().setMessage(msg)
                .setPositive(R.string.close, null)
         .show();
    }

    public static void showClose(String msg) {
        create().setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void show(int title, int msg) {
        create().setTitle(title)
                .setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void show(int title, String msg) {
        create().setTitle(title)
                .setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void show(String title, String msg) {
        create().setTitle(title)
                .setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void showInfo(String msg) {
        create().setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void showInfo(int msg) {
        create().setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void showInfoWithTitle(int msg) {
        create().setTitle(R.string.infomation)
                .setMessage(msg)
                .setPositive(R.string.close, null)
                .show();
    }

    /**
     * The "%s" pattern shows the extracted error text unchanged.
     */
    public static void showError(JSONObject error) {
        showError(error, "%s");
    }

    public static void showError(int msg) {
        showError(Tools.Res.string(msg));
    }

    public static void showError(String msg) {
        create().setTitle(R.string.error)
                .setMessage(msg)
                .setPositive(R.string.ok, null)
                .show();
    }

    /**
     * The try-again action sits on the negative button and close on the positive one.
     */
    public static void showInfoTryAgain(String message, IAction tryAgain, IAction close) {
        InfoDialog dialog = create().setTitle(R.string.infomation)
                .setMessage(message)
                .setNegative(R.string.try_again, tryAgain)
                .setPositive(R.string.close, close);
        // This is the fragment's own cancelable flag, not the cancelable field set by
        // setCancelableOnBackKey; the fragment applies it to the dialog, so back and outside
        // touches won't close this prompt.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The extra More button is bound to iInfo; OK only dismisses.
     */
    public static void showError(String msg, IAction iInfo) {
        create().setTitle(R.string.error)
                .setMessage(msg)
                .setPositive(R.string.ok, null)
                .setNegative(R.string.more, iInfo)
                .show();
    }

    public static void showYesNo(String msg, IAction iAction) {
        create().setTitle(R.string.infomation)
                .setMessage(msg)
                .setPositive(R.string.yes, iAction)
                .setNegative(R.string.no, null)
                .show();
    }

    public static void showDiscountCodeCopied() {
        create().setMessage(R.string.message_discount_code_copied)
                .setPositive(R.string.ok, null)
                .show();
    }

    /**
     * A null error means the network-error string. Otherwise the first entry of errorMsgs is used,
     * or the message field if errorMsgs is absent, with "" when neither gives text. Example:
     * {"errorMsgs":["Bad code"]} with match "Error: %s" shows "Error: Bad code".
     */
    public static void showError(JSONObject error, String match) {
        String errorStr = error == null
                ? Tools.Res.string(R.string.network_error)
                : error.has("errorMsgs")
                    ? error.optJSONArray("errorMsgs").optString(0, "")
                    : error.optString("message", "");
        // Goes through showInfo, so the result has no title and only a Close button, not the Error
        // title of showError(String).
        showInfo(String.format(match, errorStr));
    }

    /**
     * Only the confirm button acts, by running ActionLogOut; cancel just dismisses.
     */
    public static void showLogout() {
        create().setTitle(R.string.warning)
                .setMessage(R.string.warning_log_out)
                .setNegative(R.string.cancel_log_out, null)
                .setPositive(R.string.confirm_log_out, new ActionLogOut(null))
                .show();
    }

    public static void showLeaveSmykProgram(IAction cancel, IAction action) {
        create().setTitle(R.string.warning)
                .setMessage(R.string.warning_leave_smyk_program)
                .setNegative(R.string.cancel_leave_smyk_program, cancel)
                .setPositive(R.string.confirm_leave_smyk_program, action)
                .show();
    }

    /**
     * The settings are kept in the saved state, so the dialog the system recreates (after a
     * rotation or a process restore) shows the same title, message and buttons. An action comes
     * back from its exported JSON; one made in code has none and comes back empty. The dismiss
     * listener is not kept.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("bYes", bYes);
        outState.putBoolean("bNo", bNo);
        outState.putBoolean("bNeutral", bNeutral);
        outState.putString("tYes", tYes);
        outState.putString("tNo", tNo);
        outState.putString("tNeutral", tNeutral);
        outState.putString("iYes", iYes != null ? iYes.export() : null);
        outState.putString("iNo", iNo != null ? iNo.export() : null);
        outState.putString("iNeutral", iNeutral != null ? iNeutral.export() : null);
        outState.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
        outState.putBoolean("cancelable", cancelable);
        outState.putBoolean("a1A2", a1A2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance keeps the builder-set fields; only a recreated one overwrites them.
        // This runs before onCreateDialog, so the layout code sees the restored values.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type", type);
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            bYes = savedInstanceState.getBoolean("bYes");
            bNo = savedInstanceState.getBoolean("bNo");
            bNeutral = savedInstanceState.getBoolean("bNeutral");
            tYes = savedInstanceState.getString("tYes");
            tNo = savedInstanceState.getString("tNo");
            tNeutral = savedInstanceState.getString("tNeutral");
            iYes = restoreAction(savedInstanceState.getString("iYes"));
            iNo = restoreAction(savedInstanceState.getString("iNo"));
            iNeutral = restoreAction(savedInstanceState.getString("iNeutral"));
            canceledOnTouchOutside = savedInstanceState.getBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
            cancelable = savedInstanceState.getBoolean("cancelable", cancelable);
            a1A2 = savedInstanceState.getBoolean("a1A2");
        }
    }

    /**
     * Turns an exported action back into an IAction through ActionBank, with null for null input.
     */
    private static IAction restoreAction(String json) {
        try {
            return json != null ? ActionBank.createFromJson(new JSONObject(json)) : null;
        } catch (JSONException e) { // not reached: the JSON was exported from a JSONObject
            return null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dispatch is case-sensitive.
        switch (type) {
            case "AlertDialog": return onCreateAlertDialog(savedInstanceState);
            case "help": return onCreateHelpDialog(savedInstanceState);
            case "ProgressDialog": return onCreateProgressDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(getActivity()).create();
    }

    /**
     * Only the positive settings are used here; they are bound to the view with id l_negative, and
     * the negative and neutral settings are ignored.
     */
    private Dialog onCreateHelpDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = View.inflate(getActivity(), R.layout.dialog_help, null);
        if (title != null) {
            TextView tTitle = dialogView.findViewById(R.id.l_title);
            tTitle.setText(title);
            tTitle.setVisibility(View.VISIBLE);
        }

        if(message != null) {
            TextView tMessage = dialogView.findViewById(R.id.l_message);
            tMessage.setText(message);
            UI.visible(tMessage, true);
        }

        Button lYes = dialogView.findViewById(R.id.l_negative);

        if(lYes != null && bYes) {
            lYes.setText(tYes);
            lYes.setOnClickListener(ActionBank.wrapOrEmpty(iYes, null, null, null).setPreListener(this));
        }

        builder.setView(dialogView);
        return modifyDialog(builder.create());
    }



    private Dialog onCreateAlertDialog(Bundle savedInstanceState) {
        View dialogView = null;
        // The number of enabled buttons picks the layout. Example: positive plus negative gives 2,
        // so dialog_error_more is used; 0 or 3 falls to dialog_yes_no.
        int count = (bYes? 1 : 0) + (bNo? 1 : 0) + (bNeutral? 1 : 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        switch (count) {
            case 1: dialogView = View.inflate(getActivity(), R.layout.dialog_notice, null); break;
            case 2: dialogView = View.inflate(getActivity(), R.layout.dialog_error_more, null); break;
            default: dialogView = View.inflate(getActivity(), R.layout.dialog_yes_no, null); break;
        }

        if (title != null) {
            TextView tTitle = dialogView.findViewById(R.id.l_title);
            tTitle.setText(title);
            tTitle.setVisibility(View.VISIBLE);
        }

        if(message != null) {
            TextView tMessage = dialogView.findViewById(R.id.l_message);
            tMessage.setText(message);

            // Runs only after setA1A2, and passes the message view together with this fragment to
            // FormHelper.
            if (a1A2)
                FormHelper.prepareA1A2Unchecked(tMessage, this);
            UI.visible(tMessage, true);
        }

        // Each layout may lack some of these ids; a missing view is null and is then skipped
        // below.
        Button lYes = dialogView.findViewById(R.id.l_positive);
        Button lNo = dialogView.findViewById(R.id.l_negative);
        Button lNeutral = dialogView.findViewById(R.id.l_neutral);

        // A button whose flag is off keeps the text and behaviour its layout defines.
        if (lNeutral != null && bNeutral) {
            lNeutral.setText(tNeutral);
            lNeutral.setOnClickListener(ActionBank.wrapOrEmpty(iNeutral, null, null, null).setPreListener(this));
        }
        if (lYes != null && bYes) {
            lYes.setText(tYes);
            lYes.setOnClickListener(ActionBank.wrapOrEmpty(iYes, null, null, null).setPreListener(this));
        }
        if (lNo != null && bNo) {
            lNo.setText(tNo);
            lNo.setOnClickListener(ActionBank.wrapOrEmpty(iNo, null, null, null).setPreListener(this));
        }

        builder.setView(dialogView);
        return modifyDialog(builder.create());
    }

    /**
     * Same binding as the alert builder, but always with the dialog_progress layout whatever the
     * button count.
     */
    private Dialog onCreateProgressDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = View.inflate(getActivity(), R.layout.dialog_progress, null);
        if (title != null) {
            TextView tTitle = dialogView.findViewById(R.id.l_title);
            tTitle.setText(title);
            tTitle.setVisibility(View.VISIBLE);
        }

        if(message != null) {
            TextView tMessage = dialogView.findViewById(R.id.l_message);
            tMessage.setText(message);
            UI.visible(tMessage, true);
        }

        Button lYes = dialogView.findViewById(R.id.l_positive);
        Button lNo = dialogView.findViewById(R.id.l_negative);
        Button lNeutral = dialogView.findViewById(R.id.l_neutral);

        if (lNeutral != null && bNeutral) {
            lNeutral.setText(tNeutral);
            lNeutral.setOnClickListener(ActionBank.wrapOrEmpty(iNeutral, null, null, null).setPreListener(this));
        }
        if (lYes != null && bYes) {
            lYes.setText(tYes);
            lYes.setOnClickListener(ActionBank.wrapOrEmpty(iYes, null, null, null).setPreListener(this));
        }
        if (lNo != null && bNo) {
            lNo.setText(tNo);
            lNo.setOnClickListener(ActionBank.wrapOrEmpty(iNo, null, null, null).setPreListener(this));
        }

        builder.setView(dialogView);
        return modifyDialog(builder.create());
    }

    /**
     * Applies the two cancel flags, makes the window background transparent so only the inflated
     * layout is drawn, and sizes the window to its content.
     */
    protected Dialog modifyDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside); // external click
        dialog.setCancelable(cancelable); // back click

        // Modify window size//
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(IM.resources(), R.color.transparent, null)));
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    public InfoDialog setOnDismiss(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Called through the pre-listener set on each button wrapper, so any button press closes the
     * dialog.
     */
    @Override
    public void onPreExecute(IAction action, ActionWrapper wrapper, CancellationToken cancellation) {
        dismiss();
    }

    /**
     * The listener is called after the framework's own dismiss handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    public InfoDialog setCheckIfIsLastDialog(boolean checkIfIsLastDialog) {
        this.checkIfIsLastDialog = checkIfIsLastDialog;
        return this;
    }

    public void show() {
        // The comparison is with the dialog recorded by the previous show() call.
        if (checkIfIsLastDialog) if (isSame(lastDialog.get())) return;

        // The activity is fetched when show() runs, not when the dialog was built.
        final Activity activity = IM.activity();
        if(activity != null) {
            try {
                // The tag is the instance hash code, so separate dialogs never share a tag.
                // Failures are logged instead of thrown.
                show(activity.getFragmentManager(), hashCode() + "");
            }catch (Exception e) {
                Log.exs("Cant display Dialog", e);
            }
        }else
        {
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
            // Fallback text is title, a space, then message, e.g. "Error Timeout"; with a null
            // title it is just the message. Only the positive action is carried over.
            Event.Bus.post(SnackbarListener.class).addSnackbar(new SnackbarButtonModel().setTitle((title != null ? title + " " : "") + message).setAction(iYes));
        }

        // Recorded in both branches, so the fallback path also counts for later duplicate checks.
        lastDialog = new WeakReference<>(this);
        lastDialogTime = System.currentTimeMillis();
    }

    public InfoDialog setType(String type) {
        this.type = type;
        return this;
    }


    public InfoDialog setTitle(String msg) {
        title = msg;
        return this;
    }

    public InfoDialog setMessage(String msg) {
        message = msg;
        return this;
    }

    public InfoDialog setTitle(int msg) {
        // Resolved right away through Tools.getContext, so a context must be available when the
        // builder runs. The resolved string is what saved state keeps.
        this.title = Tools.getContext().getResources().getString(msg);
        return this;
    }

    public InfoDialog setMessage(int msg) {
        this.message = Tools.getContext().getResources().getString(msg);
        return this;
    }

    public InfoDialog setA2() {
        a2 = true;
        return this;
    }

    public InfoDialog setA1A2() {
        a1A2 = true;
        return this;
    }

    public InfoDialog setPositive(String msg, IAction iAction) {
        iYes = iAction;
        tYes = msg;
        // A null text clears the flag, so the button is neither bound nor counted for the layout.
        // setNegative and setNeutral set their flag whatever msg is.
        bYes = msg != null;
        return this;
    }

    public InfoDialog setNegative(String msg, IAction iAction) {
        iNo = iAction;
        tNo = msg;
        bNo = true;
        return this;
    }

    public InfoDialog setNeutral(String msg, IAction iAction) {
        iNeutral = iAction;
        tNeutral = msg;
        bNeutral = true;
        return this;
    }

    public InfoDialog setNeutral(int msg, IAction iAction) {
        iNeutral = iAction;
        tNeutral = Tools.getContext().getResources().getString(msg);
        bNeutral = true;
        return this;
    }

    public InfoDialog setPositive(int msg, IAction iAction) {
        iYes = iAction;
        tYes = Tools.getContext().getResources().getString(msg);
        bYes = true;
        return this;
    }

    public InfoDialog setNegative(int msg, IAction iAction) {
        iNo = iAction;
        tNo = Tools.getContext().getResources().getString(msg);
        bNo = true;
        return this;
    }

    public InfoDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public InfoDialog setCancelableOnBackKey(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    private boolean isSame(InfoDialog dialog) {
        // Returns false when nothing was shown before or the reference has been cleared.
        if(dialog == null) return false;

        // After 5000 ms the earlier dialog only blocks a new one while it is still resumed.
        // Example: the same text shown 2 s later is skipped; 10 s later it is skipped only if the
        // first dialog is still resumed.
        if(TimeMonitor.hasTimePassed(lastDialogTime, 5000) && !dialog.isResumed())
            return false;

        // Only message and title are compared; buttons and type are ignored.
        return Util.safeEquals(message, dialog.message) && Util.safeEquals(title, dialog.title);
    }

    public static boolean isLastVisible() {
        if (lastDialog == null || lastDialog.get() == null)
            return false;

        // Reports visibility of the fragment itself, which is false once dismissed or before it is
        // attached.
        return lastDialog.get().isVisible();
    }

    public static void hideLast() {
        if (lastDialog != null && lastDialog.get() != null) {
            InfoDialog infoDialog = lastDialog.get();
            try {
                // Only an added fragment is dismissed; any exception from dismiss is swallowed.
                if (infoDialog.isAdded()) infoDialog.dismiss();
            } catch (Exception ignored) {
            }
            // The reference is cleared in any case, so isLastVisible then returns false.
            lastDialog = new WeakReference<>(null);
        }
    }
}
