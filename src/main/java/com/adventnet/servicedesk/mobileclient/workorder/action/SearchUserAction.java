/*
 * A Struts action that pages through requesters matched by name. It counts every match, fetches
 * one page of rows, turns each row into a map keyed by its column name, and hands rows and total
 * to the view in a CVTableModel. Both queries append the same MATCH clause and bind the same
 * search text, so the total and the page are drawn from one condition.
 */
package com.adventnet.servicedesk.mobileclient.workorder.action;

import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.utils.DBUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Finds the requesters whose name contains the search text woReqName (all of them when it is
 * empty), in name order, one page from the 1-based startIndex, and shows them on MCSearchUser.jsp.
 */
public class SearchUserAction extends Action {

  // As many requesters as MCSearchUser.jsp shows on a page (its pageLength).
  private static final int PAGE_LENGTH = 5;

  // The columns of each row, named as the page reads them.
  private static final String[] COLUMNS = {"AaaUser.USER_ID", "AaaUser.FIRST_NAME",
      "AaaContactInfo.EMAILID", "DepartmentDefinition.DEPTNAME", "DepartmentDefinition.DEPTID"};

  /**
   * LOCATE gives the 1-based position of the lowered search text in the lowered name, or 0 when it
   * is absent, which makes this a case-insensitive substring test. An empty search text is found
   * at position 1 of every name.
   */
  private static final String MATCH = " FROM AaaUser"
      + " LEFT JOIN AaaContactInfo ON AaaContactInfo.USER_ID = AaaUser.USER_ID"
      + " LEFT JOIN DepartmentDefinition ON DepartmentDefinition.DEPTID = AaaUser.DEPTID"
      + " WHERE LOCATE(LOWER(?), LOWER(AaaUser.FIRST_NAME)) > 0";

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) throws Exception {
    String searchStr = (String) ((DynaActionForm) form).get("woReqName");
    // A missing form field becomes the empty search.
    if (searchStr == null) {
      searchStr = "";
    }
    String startParam = request.getParameter("startIndex");
    // The value is 1-based and defaults to the first page. A non-numeric value makes parseInt
    // throw NumberFormatException out of execute.
    int startIndex = startParam == null ? 1 : Integer.parseInt(startParam);

    Connection conn = DBUtilities.getInstance().getConnection();
    try {
      // The count spans the whole match rather than one page, so the view can print "of N" and
      // tell whether later pages exist.
      PreparedStatement count = conn.prepareStatement("SELECT COUNT(*)" + MATCH);
      count.setString(1, searchStr);
      ResultSet rs = count.executeQuery();
      // COUNT(*) always yields exactly one row, so the result of next() needs no check.
      rs.next();
      long total = rs.getLong(1);

      // USER_ID after FIRST_NAME breaks ties between equal names, so a row keeps one place across
      // separate LIMIT/OFFSET requests.
      PreparedStatement select = conn.prepareStatement("SELECT " + String.join(", ", COLUMNS) + MATCH
          + " ORDER BY AaaUser.FIRST_NAME, AaaUser.USER_ID LIMIT ? OFFSET ?");
      select.setString(1, searchStr);
      select.setInt(2, PAGE_LENGTH);
      // The 1-based startIndex becomes a 0-based offset: startIndex 6 skips 5 rows, which is the
      // second page of 5.
      select.setInt(3, startIndex - 1);
      rs = select.executeQuery();
      List rows = new ArrayList();
      while (rs.next()) {
        HashMap row = new HashMap();
        for (int i = 0; i < COLUMNS.length; i++) {
          // getObject counts columns from 1 while COLUMNS counts from 0, hence i + 1. The SELECT
          // list was joined from COLUMNS in the same order, so each key gets its own value. The
          // left-joined columns are null for a user without a contact row or a department.
          row.put(COLUMNS[i], rs.getObject(i + 1));
        }
        rows.add(row);
      }
      request.setAttribute("model", new CVTableModel(rows, total));
    } finally {
      // The connection is closed in finally, so it is released even when a query throws.
      conn.close();
    }
    // These are set so the page can rebuild its paging links with the same search text and
    // position.
    request.setAttribute("startIndex", Integer.valueOf(startIndex));
    request.setAttribute("searchStr", searchStr);
    return mapping.findForward("success");
  }
}
