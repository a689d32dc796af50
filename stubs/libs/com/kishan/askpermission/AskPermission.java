// Stand-in for the AskPermission library (com.kishan.askpermission, not served here): asks Android for runtime
// permissions on behalf of an activity or fragment and answers the callback with granted or denied.
package com.kishan.askpermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AskPermission {

    public static class Builder {

        private final FragmentActivity activity;
        private String[] permissions;
        private PermissionCallback callback;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this(fragment.requireActivity());
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Answers at once when every permission is held, else asks the user through a fragment without a view. */
        public void request(int requestCode) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
            }
            if (missing.isEmpty()) {
                callback.onPermissionsGranted(requestCode);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.requestCode = requestCode;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }
    }

    /** Receives Android's answer, which comes back to the fragment that asked. */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        int requestCode;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) callback.onPermissionsGranted(requestCode);
            else callback.onPermissionsDenied(requestCode);
        }
    }
}
