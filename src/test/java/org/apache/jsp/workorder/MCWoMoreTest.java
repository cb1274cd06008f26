/*
 * Requests MCWoMore.jsp as users with different roles, for a request that has a stored resolution
 * and one that does not. It checks the header, the resolution and work-log links, the permission
 * redirect and the rebranded logo.
 */
package org.apache.jsp.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.servicedesk.mobileclient.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class MCWoMoreTest {

  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
    // MERGE inserts or replaces by key, so request 7 has a resolution however often the class
    // runs. No row for request 8 is written, and the tests expect none.
    TestServer.sql("MERGE INTO WorkOrderResolution VALUES (7, 'Replaced the cable')");
  }

  @Test
  public void showsTheMoreLinksOfARequestWithAResolution() throws Exception {
    // admin is expected to hold every permission, so every link appears and the header cell shows
    // the login name.
    String page = TestServer.page("/workorder/MCWoMore.jsp?woID=7", "admin");
    assertTrue(page.contains("<title>Help Desk</title>"));
    // me-header-logo.gif is the default logo, expected while RebrandProperties has no MOBILELOGO
    // row.
    assertTrue(page.contains("<img src=\"/images/me-header-logo.gif\""));
    assertTrue(page.contains("<nobr>Logout</nobr>"));
    assertTrue(page.contains("padding-right:5px;\">admin</td>"));
    assertTrue(page.contains(">Home</a>"));
    assertTrue(page.contains("/WOListView.do\">Requests</a>"));
    // In the title link the & is escaped as &amp;, while the links below use a bare &; each
    // assertion pins the form the page renders.
    assertTrue(page.contains("'/WorkOrder.do?woID=7&amp;mode=viewWO'>Req Id : 7</a>"));
    assertTrue(page.contains("<a href=\"/WorkOrder.do?woID=7&mode=viewResolution\" class=\"txt\">Resolutions</a>"));
    // With a resolution stored, the page offers Edit and View, and this match includes the exact
    // whitespace and separator between them, so a change to the page layout breaks it.
    assertTrue(page.contains("<a href=\"/WorkOrder.do?woID=7&mode=resolution\" class=\"txtlnkblue\">Edit</a>\n\t\t\t\t\t\t"
        + "&nbsp;&nbsp;&nbsp;|&nbsp;&nbsp;\n\t\t\t\t\t\t<a href=\"/WorkOrder.do?woID=7&mode=viewResolution\" class=\"txtlnkblue\">View</a>"));
    assertTrue(page.contains("<a href=\"/WorkLogAction.do?workOrderId=7\" class=\"txtlnkblue\">Add</a>"));
    assertTrue(page.contains("<a href=\"/WorkOrder.do?woID=7&mode=viewWorkLog\" class=\"txtlnkblue\">View</a>"));
    assertTrue(page.contains("<form name=\"WorkOrderForm\" method=\"post\" action=\"/WorkOrder.do"));
    assertTrue(page.contains("name=\"back\" value=\"Back\""));
  }

  @Test
  public void offersToAddAResolutionWhereNoneIsStored() throws Exception {
    // Request 8 has no resolution, so the section link and the action both point at
    // mode=resolution to add one.
    String page = TestServer.page("/workorder/MCWoMore.jsp?woID=8", "admin");
    assertTrue(page.contains("<a href=\"/WorkOrder.do?woID=8&mode=resolution\" class=\"txt\">Resolutions</a>"));
    assertTrue(page.contains("<a href=\"/WorkOrder.do?woID=8&mode=resolution\" class=\"txtlnkblue\">Add</a>"));
    assertFalse(page.contains("mode=viewResolution"));
  }

  @Test
  public void aViewerSeesNoResolutionsAndCannotAddToTheWorkLog() throws Exception {
    // viewer is expected to see the request but lack the resolution and work-log add permissions:
    // the Resolutions section is gone, and only the work-log View remains.
    String page = TestServer.page("/workorder/MCWoMore.jsp?woID=7", "viewer");
    assertFalse(page.contains("Resolutions"));
    assertFalse(page.contains("WorkLogAction.do"));
    assertTrue(page.contains("<a href=\"/WorkOrder.do?woID=7&mode=viewWorkLog\" class=\"txtlnkblue\">View</a>"));
  }

  @Test
  public void sendsAUserWithoutViewRequestsToTheErrorPage() throws Exception {
    // Unlike the action, the page redirects with fromMCIncludes=true even though the URL has no
    // such parameter.
    assertEquals(302, TestServer.get("/workorder/MCWoMore.jsp?woID=7", "creator").getResponseCode());
    assertTrue(TestServer.get("/workorder/MCWoMore.jsp?woID=7", "creator").getHeaderField("Location")
        .endsWith("/jsp/MCAuthError.jsp?fromMCIncludes=true"));
  }

  @Test
  public void showsTheStoredLogoInsteadOfTheDefaultOne() throws Exception {
    // The page is expected to use the value stored under MOBILELOGO in place of the default logo.
    TestServer.sql("MERGE INTO RebrandProperties VALUES ('MOBILELOGO', '/custom/logo.png')");
    try {
      String page = TestServer.page("/workorder/MCWoMore.jsp?woID=7", "admin");
      assertTrue(page.contains("<img src=\"/custom/logo.png\""));
      assertFalse(page.contains("me-header-logo.gif"));
    } finally {
      // Deleting in finally restores the default logo for later tests even when an assertion
      // fails, because the in-memory database is shared across the run.
      TestServer.sql("DELETE FROM RebrandProperties");
    }
  }
}
