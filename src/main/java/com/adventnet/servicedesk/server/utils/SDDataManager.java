/*
 * One shared instance serves page lookups. It reads the product name from the bundle for the
 * request's locale, and reads a rebranding value from RebrandProperties by name.
 */
package com.adventnet.servicedesk.server.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.servicedesk.utils.DBUtilities;
import com.adventnet.servicedesk.utils.SDResourceBundle;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class SDDataManager {

  private static SDDataManager dataManager = new SDDataManager();

  public static SDDataManager getInstance() {
    return dataManager;
  }

  public String getProductName(HttpServletRequest request) {
    // A new bundle is built on each call from the request's locale. ResourceBundle.getString
    // throws MissingResourceException when the key is absent.
    return new SDResourceBundle(request).getString("sdp.common.productname");
  }

  // The rebranding stored under that name, as a map whose "value" is the stored value; null when
  // nothing is stored under it.
  public Map getRebrandProperties(String name) throws SQLException {
    Object value = DBUtilities.getInstance().getResultObject("RebrandProperties",
        new Criteria(Column.getColumn("RebrandProperties", "NAME"), name, 0), "VALUE");
    // A stored NULL VALUE gives null here too, exactly as a missing row does.
    if (value == null) {
      return null;
    }
    // The value is wrapped under the key "value" so that callers read the same map shape whatever
    // is stored.
    Map properties = new HashMap();
    properties.put("value", value);
    return properties;
  }
}
