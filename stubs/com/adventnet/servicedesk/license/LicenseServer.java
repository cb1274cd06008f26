/*
 * Stand-in for the licence server, which cannot be had here: it refuses the MSP edition's licence
 * to every caller, always. No setting, file or start turns it on.
 */
package com.adventnet.servicedesk.license;

public class LicenseServer {

  public static boolean isMSPLicensed() {
    return false;
  }
}
