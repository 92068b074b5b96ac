/*
 * Listener told that the data source changed, given as a DataSource.Defaults value; its EventInfo
 * annotation requests delivery on the UI thread.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;
import com.mivivik.library.DataSources.DataSource;

public interface SyncRequestListener extends Listener {

	@EventInfo(thread = ThreadPolicy.UiThread)
	void onDataSourceChanged(DataSource.Defaults dataSource);
}
