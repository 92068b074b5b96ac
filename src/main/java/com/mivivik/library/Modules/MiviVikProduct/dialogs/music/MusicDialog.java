/*
 * Full-screen list of a product's MP3 samples whose rows mirror the shared music player's state.
 * newInstance puts the samples and the product title into arguments, onCreate reads them back, and
 * onCreateView builds the adapter only when there is at least one sample. Between onStart and
 * onStop the dialog is registered on the event bus for both listener types: clicks go to
 * MusicPlayer.toggle with the sample as token, and player state changes come back to mark rows.
 * onStop resets every sample's state, refreshes the list, cleans the player and unregisters.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Custom.entity.Samples;
import com.mivivik.library.Events.MusicEventsListener;
import com.mivivik.library.Modules.MiviVikProduct.adapters.ProductMusicAdapter;
import com.mivivik.library.Modules.MiviVikProduct.model.DetailedProductElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.media.MusicPlayer;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class MusicDialog extends AppLibFullScreenDialogFragment implements MusicListener, MusicEventsListener{

    ArrayList<Samples.Sample> elements;
    String title;
    ListView listView;
    ProductMusicAdapter productMusicAdapter;

    public static MusicDialog newInstance(DetailedProductElement element) {
        MusicDialog dialog = new MusicDialog();
        Bundle bundle = new Bundle();
        // Only samples of type Samples.MP3 are passed on.
        bundle.putParcelableArrayList("elements", element.getSamples().getSamples(Samples.MP3));
        bundle.putString("title", element.getTitle());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            elements = getArguments().getParcelableArrayList("elements");
            title = getArguments().getString("title", "");
            if(elements == null) elements = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = Tools.getInflater().inflate(R.layout.dialog_product_music, container, false);
        // The top bar always shows the fixed music title resource; the product title goes to the
        // adapter instead.
        topBar(view).setTitle(R.string.dialog_music_title).asClose();

        listView = (ListView)view.findViewById(R.id.l_music_list);

        // With no samples the list view gets no adapter.
        if(elements != null && elements.size()>0){
            productMusicAdapter = new ProductMusicAdapter(elements, title);
            listView.setAdapter(productMusicAdapter);
        }

        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // Paired with the unregister calls in onStop, so events arrive only while the dialog is
        // started.
        Event.Bus.register(MusicListener.class, this);
        Event.Bus.register(MusicEventsListener.class, this);
    }

    @Override public void onStop() {
        super.onStop();
        // Each sample goes back to "0", the value also used for paused and other non-playing
        // states, before the player is cleaned.
        for(Samples.Sample sm : elements){
            sm.setState("0");
        }
        if(productMusicAdapter != null) productMusicAdapter.notifyDataSetInvalidated();
        MusicPlayer.get().clean();
        Event.Bus.unregister(MusicListener.class, this);
        Event.Bus.unregister(MusicEventsListener.class, this);
    }


    @Override
    public void onMusicClick(Samples.Sample item) {
        try{
            // The sample itself is the token, which onMusicStateChanged later uses to find the row
            // to update.
            MusicPlayer.get().toggle(item.getUrl(), item);
        }catch (IOException e){
            Log.exs("Player", e);
        }
    }


    @Override
    public void onMusicStateChanged(MusicPlayer.MState state, String url, Object token) {
        // Events whose token is not a Sample change no state but still refresh the list.
        if(token instanceof Samples.Sample){
            Samples.Sample sm = (Samples.Sample) token;

            // Clearing all rows first leaves at most one non-zero state; e.g. A playing, then B
            // initializing: A becomes "0" and B becomes "2".
            for(Samples.Sample s : elements){
                s.setState("0");
            }

            // Playing maps to "1", Initializing to "2", and every other state to "0".
            switch (state){
                case Playing:
                    sm.setState("1");
                    break;
                case Initializing:
                    sm.setState("2");
                    break;
                case Paused:
                    sm.setState("0");
                    break;
                default:
                    sm.setState("0");
                    break;
            }


        }

        productMusicAdapter.notifyDataSetChanged();
        // A second redraw is scheduled on the UI thread 100 ms after the adapter notification.
        IM.onUi().schedule(()->listView.invalidate(), 100, TimeUnit.MILLISECONDS);
    }

}
