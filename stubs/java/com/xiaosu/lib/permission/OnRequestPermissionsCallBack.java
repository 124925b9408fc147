// Stand-in for the permission library (com.xiaosu.lib.permission), written from this app's calls.
package com.xiaosu.lib.permission;

/** Outcome of PermissionCompat.request(). */
public interface OnRequestPermissionsCallBack {
    /** Every requested permission is granted. */
    void onGrant();

    /**
     * A requested permission is still denied.
     *
     * @param permission    the first permission that is denied
     * @param neverAskAgain true when the system will no longer show the request dialog for it
     */
    void onDenied(String permission, boolean neverAskAgain);
}
