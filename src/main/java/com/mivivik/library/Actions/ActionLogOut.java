/*
 * Logs the user out. Performing the action clears the reported user id and sends a logout request.
 * Whether the server answers or the call fails, the same cleanup runs: it drops local session,
 * chat and cart state and then relaunches the current activity.
 */
package com.mivivik.library.Actions;

import android.content.Intent;
import android.view.View;

import com.mivivik.library.ChatConfig;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener;
import com.mivivik.library.Rest.BaseResponse;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionLogOut extends IAction {



    public ActionLogOut(JSONObject jsonData) {
        super(jsonData);
    }

    @Override
    protected void performAction(View v, ActionWrapper properties) {
        sendRequestLogout();

    }

    private void restartActivity() {
        Intent intent = IM.activity().getIntent();
        // NEW_TASK together with CLEAR_TASK drops the existing task, so the relaunched activity
        // starts fresh; NO_ANIMATION and overridePendingTransition(0, 0) hide the switch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        IM.activity().finish();
        IM.activity().startActivity(intent);
        IM.activity().overridePendingTransition(0, 0);
    }

    private void sendRequestLogout() {
        // The reporter loses the user id before the request is sent, so it is cleared even if the
        // app closes mid-call.
        Tools.reporter.reportUserID(null);
        Rest.getServiceRest().logout()
                .enqueue(new Callback<BaseResponse>() {
                    @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Both callbacks run the same cleanup, so the response status is never
                        // inspected.
                        postLogoutClean();
                    }

                    @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
                        //Can failed when Offline.
                        postLogoutClean();
                    }
                });
    }

    /**
     * Snackbars, user data and chat session are cleared before the restart; the cart quantity
     * reset and counter refresh follow it, so the counter reads zero.
     */
    private void postLogoutClean() {

        Event.Bus.post(SnackbarListener.class).removeAll();
        Tools.getUser().clearAll();
        Tools.getUser().forgetUser();
        ChatConfig.INSTANCE.logout();
        restartActivity();
        SharedUtils.setCartProductsQuantity(0);
        Event.Bus.post(ProductCounterListener.class).refreshCount();

    }
}
