package com.bratano.sports.ui;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.bouch.bi.wz.FAdsLocation;
import com.galmera.clibrary.cache.LogUtil;
import com.utils.library.application.CBApplication;

/**
 * Reports the first positive position fix, then stops listening.
 */
public final class LocationReportListener implements LocationListener {

  final LocationManager manager;

  public LocationReportListener(LocationManager manager) {
    this.manager = manager;
  }

  @Override // android.location.LocationListener
  public void onLocationChanged(Location location) {
    // Only fixes with both coordinates above zero are reported; others keep the listener
    // registered for later updates.
    if (location.getLatitude() > 0 && location.getLongitude() > 0) {
      // Coordinates are truncated to whole degrees, so 39.9 and 116.4 are sent as "39,116".
      FAdsLocation.report(CBApplication.Companion.instance(), "user_pc", "number",
          ((int) location.getLatitude()) + "," + ((int) location.getLongitude()));
      LogUtil.debug$default("latitude==" + location.getLatitude() + "===longitude===" + location.getLongitude(), null, 2, null);
      // Unregistering here limits each registration to one report.
      this.manager.removeUpdates(this);
    }
  }
}
