package com.mivivik.library.Actions.internal;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;

/**
 * Przykład prostej akcji robiącej coś na kliknięcie
 * akcja jest w szczególności przydatna kiedy chcemy zrobić coś na kliknięcie zamiast przechodzić na inną strone
 */
public class ShowDialogAction extends IAction {
    int message;

    public ShowDialogAction(int message) {
        this.message = message;
    }

    @Override
    protected void performAction(View view, ActionWrapper action) {
        // teraz zamiast przechodzić na inna stronę
        // pokazuje nam nowy modalny dialog
        InfoDialog.showInfo(message);
    }
}
