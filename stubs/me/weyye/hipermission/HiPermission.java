// Stand-in for the HiPermission library: checks each permission with the Context, reports
// onGuarantee or onDeny per item, then onFinish when all are granted, else onClose.
// It asks the user nothing.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class HiPermission {
    private final Context mContext;
    private List<PermissionItem> mItems;

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        mItems = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        boolean allGranted = true;
        for (int i = 0; i < mItems.size(); i++) {
            String permission = mItems.get(i).permission;
            if (mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(permission, i);
            } else {
                allGranted = false;
                callback.onDeny(permission, i);
            }
        }
        if (allGranted) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
    }
}
