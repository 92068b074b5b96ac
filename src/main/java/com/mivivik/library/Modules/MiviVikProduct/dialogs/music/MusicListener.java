/*
 * Event-bus callback for a clicked music sample; MusicDialog handles it by toggling playback.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs.music;

import com.mivivik.library.Custom.entity.Samples;
import com.inverce.mod.events.annotation.Listener;

public interface MusicListener extends Listener {

    void onMusicClick(Samples.Sample sample);

}
