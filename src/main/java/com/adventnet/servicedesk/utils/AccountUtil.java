/*
 * Two single-value lookups chain a site to its account and an account to its name:
 * getAccountForSite reads a site's ACCOUNTID, and getAccountName reads that account's ACCOUNTNAME.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;

import java.sql.SQLException;

// The accounts that the MSP edition serves, each owning sites.
public class AccountUtil {

  public Long getAccountForSite(Long siteId) throws SQLException {
    // The cast needs the driver to return ACCOUNTID as a Long, or it throws ClassCastException. An
    // unknown site gives null.
    return (Long) DBUtilities.getInstance().getResultObject("SiteDefinition",
        new Criteria(Column.getColumn("SiteDefinition", "SITEID"), siteId, 0), "ACCOUNTID");
  }

  public String getAccountName(Long accountId) throws SQLException {
    return (String) DBUtilities.getInstance().getResultObject("AccountDefinition",
        new Criteria(Column.getColumn("AccountDefinition", "ACCOUNTID"), accountId, 0), "ACCOUNTNAME");
  }
}
