/*
 * Three callbacks for a host: locking and unlocking the drawer, and handling a profile item click
 * by position.
 */
package ir.qualanor.app.utils;

public interface OnFragmentConnect {
    void unlockDrawer();

    void lockDrawer();

    void onItemClickProfile(int position);
}
