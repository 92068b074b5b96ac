/*
 * Callbacks a download run posts to; both are annotated for delivery on the UI thread.
 */
package com.mivivik.library.DataSources.load;

import com.mivivik.library.DataSources.DataSource;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface DataSourceDownloadListener extends Listener {
	@EventInfo(thread = ThreadPolicy.UiThread)
	 void reportProgress(int dataSourceId, float partialProgress, DataSource.Defaults dataSource);
	@EventInfo(thread = ThreadPolicy.UiThread)
	 void reportLoadingDone(boolean successful);
}
