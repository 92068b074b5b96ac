// Stand-in for RxPermissions3 (com.tbruyelle.rxpermissions3), which no registry serves: asks for
// Android runtime permissions through a headless fragment and gives the answer as an RxJava 3
// Observable<Boolean> (true when every permission is granted).
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";

    /** Requests are made on the main thread, where fragments may be changed. */
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
        this.activity = null;
        this.fragment = fragment;
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
        this.fragment = null;
    }

    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        Context context = activity != null ? activity : fragment.requireContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when all permissions are (or get) granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) missing.add(permission);
            }
            if (missing.isEmpty()) return Observable.just(true);
            return requestFragment().request(missing.toArray(new String[0]));
        }).subscribeOn(MAIN);
    }

    private RequestFragment requestFragment() {
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof RequestFragment) return (RequestFragment) existing;
        RequestFragment fragment = new RequestFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /** Headless fragment that asks the platform and routes the answers back by request code. */
    public static class RequestFragment extends Fragment {
        private static final AtomicInteger NEXT_CODE = new AtomicInteger(0x4200);
        private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();

        @SuppressWarnings("deprecation")
        Observable<Boolean> request(String[] permissions) {
            int code = NEXT_CODE.getAndIncrement() & 0xffff;
            PublishSubject<Boolean> answer = PublishSubject.create();
            pending.put(code, answer);
            requestPermissions(permissions, code);
            return answer.take(1);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PublishSubject<Boolean> answer = pending.remove(requestCode);
            if (answer == null) return;
            boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
