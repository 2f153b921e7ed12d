/*
 * An int array indexed by InstallStatus ordinal, sized from values().length so that every status
 * has a slot.
 */
package lorvilia.opencart.mobikul.arcore.activities;

import com.google.ar.core.ArCoreApk;

// Maps install status values to switch case indices.
public final class InstallStatusSwitchMap {
  public static final int[] $SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus = new int[ArCoreApk.InstallStatus.values().length];

  static {
    // INSTALL_REQUESTED maps to 1 and INSTALLED maps to 2; any other status keeps the int default
    // of 0.
    $SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus[ArCoreApk.InstallStatus.INSTALL_REQUESTED.ordinal()] = 1;
    $SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus[ArCoreApk.InstallStatus.INSTALLED.ordinal()] = 2;
  }
}
