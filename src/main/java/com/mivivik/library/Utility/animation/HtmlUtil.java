/*
 * Configures a WebView to run JavaScript with DOM storage, pinch zoom without on-screen controls,
 * a wide overview viewport, single-column layout and file and content access. It also reads a raw
 * resource into a String and closes streams while ignoring errors.
 */
package com.mivivik.library.Utility.animation;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.inverce.mod.core.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class HtmlUtil {
	
	public static final String MIME = "text/html";
	public static final String ENCODING = "utf-8";
	
	public static void setWebviewSettings(WebView wView) {
		WebSettings setting = wView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(true);
		setting.setSupportZoom(true);
		setting.setSupportMultipleWindows(false);
		setting.setDomStorageEnabled(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setDisplayZoomControls(false);
		setting.setSaveFormData(false);
		wView.setHorizontalScrollBarEnabled(false);
		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);
		setting.setAllowFileAccess(true);
		setting.setAllowContentAccess(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}
	
	/**
	 * The resource is read into a single buffer and converted with
	 * ByteArrayOutputStream.toString(), which uses the platform default charset; on IOException
	 * the error is logged and an empty string is returned.
	 */
	public static String getRawRes(int rawId, Context context) {
		InputStream is = null;
		ByteArrayOutputStream os = null;

		try {
			is = context.getResources().openRawResource(rawId);
			byte[] dataBuffer = new byte[is.available()];
			is.read(dataBuffer);
			os = new ByteArrayOutputStream();
			os.write(dataBuffer);

			os.close();
			is.close();

			return os.toString();

		} catch (IOException e) {
			Log.ex("htmlUtil", e);
			return "";
		} finally {
			// Closing again in finally also covers the exception path; closeStream skips null
			// streams.
			closeStream(is);
			closeStream(os);
		}
	}

	/**
	 * Accepts null and swallows any exception thrown by close().
	 */
	public static void closeStream(Closeable stream) {
		if (stream != null)
			try {
				stream.close();
			} catch (Exception e) {
				// Nothing to do here.
			}
	}
}
