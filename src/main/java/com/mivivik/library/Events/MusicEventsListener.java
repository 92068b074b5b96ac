/*
 * Event-bus listener told of each music player state change, along with the station name and an
 * untyped payload.
 */
package com.mivivik.library.Events;

import com.mivivik.library.Utility.media.MusicPlayer;
import com.inverce.mod.events.annotation.Listener;

public interface MusicEventsListener extends Listener {

	void onMusicStateChanged(MusicPlayer.MState state, String station, Object data);

}
