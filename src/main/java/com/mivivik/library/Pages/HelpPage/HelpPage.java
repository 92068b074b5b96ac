/*
 * Fragment showing help entries in a vertical list: onCreateView inflates the layout, enables the
 * bottom bar and attaches a HelpItemAdapter. Each onResume then fetches the help list over OkHttp,
 * parses the JSON body into HelpItem objects with Gson and hands them to the adapter on the UI
 * thread. Failures, including non-successful HTTP codes, are only logged, so the list keeps
 * whatever it showed before.
 */
package com.mivivik.library.Pages.HelpPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.HelpPage.adapters.HelpItemAdapter;
import com.mivivik.library.Pages.HelpPage.models.HelpItem;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Log;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.reflect.TypeToken;
import com.inverce.mod.core.IM;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HelpPage extends BasePageFragment {

    private static final String TAG = "HelpPage";

    /**
     * Created once per fragment instance, so a recreated view reattaches the same adapter, and
     * setData replaces its content rather than a new adapter being built.
     */
    private HelpItemAdapter adapter = new HelpItemAdapter();
    private RecyclerView recyclerView;

    public static HelpPage newInstance() {
        return new HelpPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_help, container, false);
        NavBarUtils.on(this).setBottomBar().commit();

        findViews(view);
        fillViews();

        return view;
    }

    private void fillViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(IM.context()));
        recyclerView.setAdapter(adapter);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page refreshes the list; the callback itself
        // runs on an OkHttp background thread.
        FirebasePerfOkHttpClient.enqueue(RestEx2.apiMain().getHelp(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "error fetching categories " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    List<HelpItem> responses = RestEx2.getGson().fromJson(s, new TypeToken<List<HelpItem>>(){}.getType());
                    // Adapter changes must happen on the main thread, hence the hop through
                    // IM.onUi().
                    IM.onUi().execute(() -> adapter.setData(responses));
                } else {
                    // The body is closed before rerouting to onFailure so the connection is
                    // released; the error is then only logged.
                    response.close();
                    onFailure(call, new IOException("Error code: " + response.code()));
                }
            }
        });
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.page_help_recycler);
    }
}
