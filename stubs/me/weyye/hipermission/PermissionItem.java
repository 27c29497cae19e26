// Stand-in for the HiPermission library: one permission to check. Name and icon are for a
// dialog the stand-in does not show.
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;

    public PermissionItem(String permission, String name, int icon) {
        this.permission = permission;
    }
}
