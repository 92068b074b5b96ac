/*
 * Builds a snackbar view with a title and one action button, inflating its own layout and applying
 * optional XML attributes in init. setButton sets the button's click behaviour. With no action, a
 * click posts removeSnackbar for the stored model on the event bus. With an action, the action is
 * wrapped and the same removal is posted from the wrapper's pre-execute listener. The model sent
 * in that event is whatever setSnackBarModel stored before the click, or null if it was never
 * called.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;
import com.inverce.mod.events.Event;

public class SnackbarDialogButton  extends SnackbarDialog {

    /**
     * Found in the inflated layout by init and null before that; setAction checks for null, but
     * setButton dereferences it directly.
     */
    private TextView actionBtn;

    /**
     * Sent as the argument of removeSnackbar, so listeners receive null if no model was set.
     */
    private SnackbarModel snackbarModel;

    public SnackbarDialogButton(Context context) {
        super(context);
    }

    public static SnackbarDialogButton newInstance(Context context) {
        return new SnackbarDialogButton(context);
    }

    @Override
    public SnackbarDialogButton setTitle(String title) {
        // Narrows the return type so chained calls keep the button-specific setters.
        return (SnackbarDialogButton) super.setTitle(title);
    }


    public SnackbarDialogButton setSnackBarModel(SnackbarModel snackBarModel) {
        this.snackbarModel = snackBarModel;
        return this;
    }

    public SnackbarDialogButton setButton(String buttonText, IAction action) {
        actionBtn.setText(buttonText);

        // Without an action, a click only removes this snackbar.
        if(action == null)
            actionBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performDefaultAction();
                }
            });
        else
            actionBtn.setOnClickListener(ActionBank.wrapOrEmpty(action, null, null, null)
                    .setPreListener(new ActionPreExecuteListener() {
                @Override
                public void onPreExecute(IAction action, ActionWrapper wr, CancellationToken cancellationToken) {
                    performDefaultAction();
                }
            }));
        return this;
    }

    private void performDefaultAction() {
        // Reaches every registered SnackbarListener, whose methods are marked to run on the UI
        // thread.
        Event.Bus.post(SnackbarListener.class).removeSnackbar(snackbarModel);
    }

    public SnackbarDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnackbarDialogButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SnackbarDialogButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Inflated without a parent and then added with addView, so the layout becomes this view's
        // child.
        ViewGroup root = (ViewGroup) inflate(context, R.layout.snackbar_with_button, null);

        titleTxt = root.findViewById(R.id.l_title);
        actionBtn = root.findViewById(R.id.action_button);

        this.addView(root);

        // attrs is null when the view is built in code, as newInstance does, so no XML values are
        // read then.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SnackbarDialogButton, 0, 0);
            String title = a.getString(R.styleable.SnackbarDialogButton_title_with_btn);
            String btn = a.getString(R.styleable.SnackbarDialogButton_button_text);
            setText(titleTxt, title);
            setText(actionBtn, btn);
            // The TypedArray must be recycled once read, as Android requires.
            a.recycle();
        }

    }

    /**
     * Replaces any listener set by setButton, so a click no longer removes the snackbar unless the
     * given listener does.
     */
    public void setAction(OnClickListener onClickListener) {
        if(actionBtn!=null)
            actionBtn.setOnClickListener(onClickListener);
    }
}
