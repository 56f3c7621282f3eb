// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): answers from the
// permissions the app holds; those it lacks are asked for through a headless fragment and the answer is
// emitted when the user has decided.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The permission dialog is requested as soon as requestEach is called, not when the result is
 * subscribed to as in RxPermissions, and all the names are asked for again whenever any one is
 * missing.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        activity = fragment.requireActivity();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        if (missing.isEmpty()) {
            List<Permission> all = new ArrayList<>();
            for (String p : permissions) all.add(new Permission(p, true));
            return Observable.fromIterable(all);
        }
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        PublishSubject<List<Permission>> subject = PublishSubject.create();
        // A second request made before the first is answered replaces this subject, so the first
        // caller never gets a result; RxPermissions keeps one subject per permission.
        fragment.subject = subject;
        fragment.requestPermissions(permissions, 42);
        return subject.take(1).flatMap(Observable::fromIterable);
    }

    /** True when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<List<Permission>> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<Permission> result = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                result.add(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            if (subject != null) subject.onNext(result);
        }
    }
}
