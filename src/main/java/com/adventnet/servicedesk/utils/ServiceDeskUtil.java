/*
 * One shared instance answers edition and site questions, and a separate shared
 * SDAuthorizationUtil is handed out for permission checks. The licence answer comes straight from
 * LicenseServer, and the site name from a single-column database lookup.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.servicedesk.license.LicenseServer;

import java.sql.SQLException;

public class ServiceDeskUtil {

  private static ServiceDeskUtil sdUtil = new ServiceDeskUtil();
  private static SDAuthorizationUtil sdAuthUtil = new SDAuthorizationUtil();

  public static ServiceDeskUtil getInstance() {
    return sdUtil;
  }

  public static SDAuthorizationUtil getSDAuthorizationUtil() {
    return sdAuthUtil;
  }

  // Whether this installation holds the MSP edition's licence; the licence server decides.
  public boolean isMSPLicense() {
    return LicenseServer.isMSPLicensed();
  }

  public String getSiteName(Long siteId) throws SQLException {
    // An unknown site id gives null, because getResultObject returns null when no row matches.
    return (String) DBUtilities.getInstance().getResultObject("SiteDefinition",
        new Criteria(Column.getColumn("SiteDefinition", "SITEID"), siteId, 0), "SITENAME");
  }
}
