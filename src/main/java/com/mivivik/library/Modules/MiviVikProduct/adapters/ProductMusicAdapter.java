/*
 * Lists a product's music samples in a ListView, reusing row views through a holder stored in the
 * view tag. Rows alternate background colours, and each row's icon follows the sample's state
 * string. "0" shows the play image, "1" shows the pause image, and "2" hides the icon and shows a
 * progress bar. Taps are not handled here; each one is posted on the event bus to MusicListener
 * with the tapped sample.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivivik.library.Custom.entity.Samples;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.music.MusicListener;
import com.mivivik.library.R;
import com.inverce.mod.events.Event;

import java.util.List;

public class ProductMusicAdapter extends BaseAdapter {

	private String title;
	private List<Samples.Sample> musicItems;


	public ProductMusicAdapter(List<Samples.Sample> musicItems, String title) {
		this.musicItems = musicItems;
		this.title = title;
	}

	@Override
	public int getCount() {
		return musicItems.size();
	}

	@Override
	public Samples.Sample getItem(int i) {
		return musicItems.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ViewHolder h;

		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_product_music_element, parent, false);
			h = new ViewHolder(view);
			view.setTag(h);
		} else
			h = (ViewHolder) view.getTag();

		int backgroundColor = ContextCompat.getColor(parent.getContext(), R.color.l_gray_background);
		int white = ContextCompat.getColor(parent.getContext(), R.color.white);

		// Odd indexes get white and even ones get gray; for example, rows 0 and 2 are gray and row
		// 1 is white.
		if (i % 2 != 0)
			view.setBackgroundColor(white);
		else
			view.setBackgroundColor(backgroundColor);

		final Samples.Sample musicItem = getItem(i);
		h.name.setText(musicItem.getName());

		// A state other than these three leaves the icon and progress bar as the recycled row last
		// set them.
		if (musicItem.getState().equals("0")) {
			h.playPause.setImageResource(R.drawable.play_button);
			h.progressBar.setVisibility(View.GONE);
		} else if (musicItem.getState().equals("1")) {
			h.playPause.setImageResource(R.drawable.pause_button);
			h.progressBar.setVisibility(View.GONE);
		}
		else if (musicItem.getState().equals("2")) {
			h.playPause.setImageResource(R.color.transparent);
			h.progressBar.setVisibility(View.VISIBLE);
		}

		// The listener is set again on every bind, so a recycled row posts its current sample and
		// not the one it showed before.
		h.itemMusic.setOnClickListener(v -> Event.Bus.post(MusicListener.class).onMusicClick(musicItem));

		return h.view;
	}

	static class ViewHolder {
		View view;
		TextView name;
		ImageView playPause;
		RelativeLayout itemMusic;
		ProgressBar progressBar;

		public ViewHolder(View view) {
			this.view = view;
			this.name = view.findViewById(R.id.l_music_name);
			this.playPause = view.findViewById(R.id.l_play_pause);
			this.itemMusic = view.findViewById(R.id.l_item_music);
			this.progressBar = view.findViewById(R.id.l_progress);
		}
	}
}
