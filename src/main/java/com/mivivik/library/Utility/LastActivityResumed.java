/*
 * Lifecycle callback that remembers the most recently resumed activity.
 */
package com.mivivik.library.Utility;

import android.app.Activity;

import com.mivivik.library.Utility.lifecycle.ActivityLifecycleCallbacksAdapter;

import java.lang.ref.WeakReference;

public class LastActivityResumed extends ActivityLifecycleCallbacksAdapter {
   /**
    * A weak reference, so the remembered activity is not kept alive by this class. getActivity
    * returns null before the first resume or after the activity is collected, and pausing does not
    * clear it.
    */
   private static WeakReference<Activity> current = new WeakReference<>(null);

   public static Activity getActivity() {
      return current.get();
   }

   @Override
   public void onActivityResumed(Activity activity) {
      current = new WeakReference<>(activity);
   }
}
