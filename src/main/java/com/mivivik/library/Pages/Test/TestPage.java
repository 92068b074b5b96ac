/*
 * Inflates a testing layout into the page's main container and wires four buttons to one click
 * listener. Each click is routed to react with the button's position in the array, and react does
 * nothing here.
 */
package com.mivivik.library.Pages.Test;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.R;

public class TestPage extends BasePageFragment implements View.OnClickListener {
    View mView;
    Button[] buttons;

    @Override
    protected void load() {
        // Inflated with attachToRoot false, so the view is attached by the explicit addView on the
        // next line rather than twice.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.page_testing_page, modules_main, false);
        modules_main.addView(mView);

        buttons = new Button[]{
                (Button) mView.findViewById(R.id.button_test_1),
                (Button) mView.findViewById(R.id.button_test_2),
                (Button) mView.findViewById(R.id.button_test_3),
                (Button) mView.findViewById(R.id.button_test_4)
        };

        for (Button b : buttons) {
            b.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view to its array index by comparing ids. For example, a click on
        // button_test_3 gives react(2).
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].getId() == v.getId()) {
                react(i);
            }
        }
    }

    /**
     * Receives an index from 0 to 3. It is empty here, so overriding it is the way to act on a
     * button press.
     */
    public void react(int id) {

    }
}
