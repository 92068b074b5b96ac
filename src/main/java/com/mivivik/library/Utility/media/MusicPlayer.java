/*
 * Plays one streamed audio URL at a time through a single shared MediaPlayer and reports each
 * state change to MusicEventsListener with the current URL and the caller's token. toggle is the
 * entry point. It ignores calls while a player prepares, it stops playback for a null URL or the
 * URL already set, and it otherwise starts the new URL through play. The fields player,
 * initializing and actual are shared between play, clean and the player callbacks.
 */
package com.mivivik.library.Utility.media;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.mivivik.library.Events.MusicEventsListener;
import com.mivivik.library.Utility.Log;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MusicPlayer {
	static MusicPlayer instance;
	MediaPlayer player;

	public static MusicPlayer get(){
		if(instance == null) instance = new MusicPlayer();
		return instance;
	}

	/**
	 * Weak, so the reported token does not keep the caller alive; listeners get null once it has
	 * been collected.
	 */
	private WeakReference<Object> token = new WeakReference<>(null);

    public enum MState {
		Playing,
		Initializing,
		Paused
    }

	String actual = "";
	boolean initializing = false;
	
	public void play(final String url) throws IOException {
		clean();
		player = new MediaPlayer();

		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		actual = url;
		player.setDataSource(url);
		initializing = true;
		notifyStateChanged(MState.Initializing);
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// If this player was replaced or dropped while it prepared, the stale player is
				// released instead of started.
				if(mp != player){
					try {
						mp.release();
					} catch (Exception e) { }
				} else {
					mp.start();
					initializing = false;
					notifyStateChanged(MState.Playing);
				}
			}
		});
		/* Music is over */
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
                notifyStateChanged(MState.Paused);
                Log.e("t", "paused in play");
				// A player that completes while still flagged as initializing is released here,
				// because clean skips release in that state.
				if(initializing) mp.release();
				clean();
			}
		});
		player.prepareAsync();
	}
	
	public void clean(){
		// A player that is still preparing is not stopped here. Because player is reset, its
		// onPrepared later sees that it was dropped and releases it.
		if(player != null && !initializing){
			player.stop();
			player.release();
		}
		player = null;
		initializing = false;
		actual = "";
	}
	
	public MState toggle(String url, Object token) throws IOException {
		// A second toggle during preparation changes nothing, not even the stored token.
		if(initializing) return MState.Initializing;
		this.token = new WeakReference<>(token);
		if(url == null || actual == null || actual.equals(url)){
			clean();
            notifyStateChanged(MState.Paused);
			return MState.Paused;
		} else {
			play(url);
			// The next state notification cancels this timeout; for example, Playing from
			// onPrepared cancels it. The Initializing notice inside a later play call also cancels
			// the previous timeout, so the timeout stops playback and reports Paused only when no
			// state change happens within 10 seconds.
			scheduled = IM.onBg().schedule(() -> {
                MusicPlayer.this.clean();
                MusicPlayer.this.notifyStateChanged(MState.Paused);
            }, 10, TimeUnit.SECONDS);
			return MState.Playing;
		}
	}

	private ScheduledFuture<?> scheduled;

	private void notifyStateChanged(final MState state) {
		IM.onUi().execute(() -> Event.Bus.post(MusicEventsListener.class).onMusicStateChanged(
				state,
				actual,
				token.get()
		));
		// No timeout is scheduled before the first playback
		if (scheduled != null) {
			// cancel(false) lets a timeout task that has already started run to its end.
			scheduled.cancel(false);
		}
    }
}
