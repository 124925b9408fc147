// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's calls.
package com.tbruyelle.rxpermissions2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Invisible fragment that asks the system for permissions once it is attached, reports when the
 * answer arrives, then removes itself.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 0x4242;

    private String[] permissions;
    private Runnable onAnswered;

    void setRequest(String[] permissions, Runnable onAnswered) {
        this.permissions = permissions;
        this.onAnswered = onAnswered;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onAnswered == null || permissions == null) {
            // Recreated by the system after the caller went away: nobody waits for an answer.
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        Runnable r = onAnswered;
        onAnswered = null;
        if (r != null) r.run();
        remove();
    }

    private void remove() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
