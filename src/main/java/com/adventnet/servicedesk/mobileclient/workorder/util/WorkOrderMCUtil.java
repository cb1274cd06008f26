/*
 * One shared instance answers whether a request already has a resolution, by reading the
 * RESOLUTION column of WorkOrderResolution for that request id.
 */
package com.adventnet.servicedesk.mobileclient.workorder.util;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.servicedesk.utils.DBUtilities;

import java.sql.SQLException;

public class WorkOrderMCUtil {

  private static WorkOrderMCUtil woUtil = new WorkOrderMCUtil();

  public static WorkOrderMCUtil getInstance() {
    return woUtil;
  }

  // Whether a resolution is stored for the request with that id.
  public boolean containsResolution(String woID) throws SQLException {
    // getResultObject gives null both when no row exists and when the stored RESOLUTION is NULL,
    // so both cases count as no resolution.
    return DBUtilities.getInstance().getResultObject("WorkOrderResolution",
        new Criteria(Column.getColumn("WorkOrderResolution", "WORKORDERID"), woID, 0), "RESOLUTION") != null;
  }
}
