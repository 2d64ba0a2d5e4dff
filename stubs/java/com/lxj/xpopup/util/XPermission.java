// Stand-in for XPopup's permission helper (com.lxj.xpopup.util.XPermission): it checks the
// permissions already held and answers; it does not prompt the user.
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XPermission {
    private static final String GROUP_LOCATION = "android.permission-group.LOCATION";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... permissions) {
        this.context = context;
        // Only the location group is expanded here, while XPermission expands each group it knows;
        // any other group name is checked as one permission.
        for (String permission : permissions) {
            // A group name stands for the permissions in it.
            if (GROUP_LOCATION.equals(permission)) {
                this.permissions.addAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onGranted when every permission is held, otherwise onDenied.
     */
    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
