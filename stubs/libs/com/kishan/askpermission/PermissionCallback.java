// Stand-in for the AskPermission library's PermissionCallback (not served here): the answer to one request.
package com.kishan.askpermission;

public interface PermissionCallback {
    void onPermissionsGranted(int requestCode);

    void onPermissionsDenied(int requestCode);
}
