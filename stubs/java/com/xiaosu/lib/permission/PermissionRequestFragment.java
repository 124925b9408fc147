// Stand-in for the permission library (com.xiaosu.lib.permission), written from this app's calls.
package com.xiaosu.lib.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Invisible fragment that asks the system for permissions once it is attached and passes the
 * answer on; it removes itself afterwards.
 */
public class PermissionRequestFragment extends Fragment {
    static final int REQUEST_CODE = 0x5eed;

    interface ResultListener {
        void onResult(PermissionRequestFragment fragment);
    }

    private String[] permissions;
    private ResultListener listener;

    void setRequest(String[] permissions, ResultListener listener) {
        this.permissions = permissions;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null || permissions == null) {
            // Recreated by the system after the caller went away: nobody waits for an answer.
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        ResultListener l = listener;
        listener = null;
        if (l != null) l.onResult(this);
        remove();
    }

    private void remove() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
