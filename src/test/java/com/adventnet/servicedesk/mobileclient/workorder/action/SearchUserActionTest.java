/*
 * Drives /SearchUser.do through the embedded server and checks the rendered page. It covers name
 * order, paging text and links, the placeholder for missing values, escaping of stored names, and
 * the redirect for a user who lacks permission. All tests share the seed data from startServer and
 * only read it, so they may run in any order.
 */
package com.adventnet.servicedesk.mobileclient.workorder.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.servicedesk.mobileclient.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class SearchUserActionTest {

  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
    // The deletes run first because the in-memory database outlives one test class. Seven names
    // contain "an" in any case: Brian, Daniel, Diana, Frank, Hannah, Ivan and Joan. Brian has no
    // department, and Joan and Frank have no contact row.
    TestServer.sql("DELETE FROM AaaUser", "DELETE FROM AaaContactInfo", "DELETE FROM DepartmentDefinition",
        "INSERT INTO DepartmentDefinition VALUES (1, 'Sales', NULL), (2, 'R&D', NULL)",
        "INSERT INTO AaaUser VALUES (101, 'Hannah', 1), (102, 'Daniel', 1), (103, 'Joan', 1),"
            + " (104, 'Brian', NULL), (105, 'Frank', 1), (106, 'Ivan', 1), (107, 'Diana', 1),"
            + " (108, 'Bob', 1), (109, 'Carol', 1), (110, 'Eve', 1), (111, 'Tom & Bo', 2), (112, 'Tom & Cy', 2),"
            + " (113, 'Tom & Di', 2), (114, 'Tom & Ed', 2), (115, 'Tom & Flo', 2), (116, 'Tom & Gus', 2)",
        "INSERT INTO AaaContactInfo VALUES (101, 'hannah@example.com'), (102, 'daniel.longaddress@example.com'),"
            + " (104, 'brian@example.com'), (106, 'ivan@example.com'), (107, 'diana@example.com')");
  }

  @Test
  public void showsTheFirstPageOfMatchesInNameOrder() throws Exception {
    // Sorted, the seven matches are Brian, Daniel, Diana, Frank, Hannah, Ivan and Joan. A page
    // length of 5 puts the first five here, hence "1 - 5 of 7" and no Ivan.
    String page = TestServer.page("/SearchUser.do?woReqName=an", "admin");
    assertTrue(page.contains("<form name=\"SearchUserForm\" method=\"post\" action=\"/SearchUser.do"));
    assertTrue(page.contains("name=\"woReqName\" value=\"an\""));
    int brian = page.indexOf("<a href=\"WorkOrder.do?mode=userSelected&userId=104\" class=\"txtblack\">Brian</a>");
    int daniel = page.indexOf(">Daniel</a>");
    int diana = page.indexOf(">Diana</a>");
    int frank = page.indexOf(">Frank</a>");
    int hannah = page.indexOf(">Hannah</a>");
    assertTrue(brian > 0 && brian < daniel && daniel < diana && diana < frank && frank < hannah);
    assertFalse(page.contains(">Ivan</a>"));
    // Brian's DEPTID is NULL, so the left join yields a null department, which the page is
    // expected to print as N.A.
    assertTrue(page.contains("class=\"txtblack\">N.A</td>"));
    // The test expects the address cut after its first 19 characters, "daniel.longaddress@",
    // followed by "..".
    assertTrue(page.contains("class=\"txtsmallblack\">daniel.longaddress@..</td>"));
    assertTrue(page.contains("Showing 1 - 5 of 7"));
    // Next and last both point at startIndex 6: with 7 matches and 5 per page, the last page
    // starts at 6.
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=6&woReqName=an\"><img src=\"images/nav-next-btn.gif\""));
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=6&woReqName=an\"><img src=\"images/nav-last-btn.gif\""));
    // On the first page, the previous button is drawn in its off state.
    assertTrue(page.contains("nav-prev-btn-off.gif"));
  }

  @Test
  public void showsTheRestOnTheNextPage() throws Exception {
    // startIndex=6 becomes OFFSET 5, which leaves Ivan and Joan, hence "6 - 7 of 7". Joan has no
    // contact row, so her e-mail cell shows N.A.
    String page = TestServer.page("/SearchUser.do?startIndex=6&woReqName=an", "admin");
    assertTrue(page.indexOf(">Ivan</a>") > 0 && page.indexOf(">Ivan</a>") < page.indexOf(">Joan</a>"));
    assertTrue(page.contains("class=\"txtsmallblack\">N.A</td>"));
    assertFalse(page.contains(">Hannah</a>"));
    assertTrue(page.contains("Showing 6 - 7 of 7"));
    // First and previous both lead to startIndex 1, because only one page comes before this one.
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=1&woReqName=an\"><img src=\"images/nav-first-btn.gif\""));
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=1&woReqName=an\"><img src=\"images/nav-prev-btn.gif\""));
    assertTrue(page.contains("nav-next-btn-off.gif"));
  }

  @Test
  public void saysSoWhenNobodyMatchesAndListsAllForAnEmptySearch() throws Exception {
    // zz matches no name, so the count is 0 and the page shows the message but no range.
    String page = TestServer.page("/SearchUser.do?woReqName=zz", "admin");
    assertTrue(page.contains("No requesters found."));
    assertFalse(page.contains("Showing"));
    // With no woReqName the search text is empty, which LOCATE finds in every name, so all 16
    // users count.
    assertTrue(TestServer.page("/SearchUser.do", "admin").contains("Showing 1 - 5 of 16"));
  }

  @Test
  public void escapesStoredNamesAndKeepsTheSearchTextInThePagingLinks() throws Exception {
    // %26 is the URL encoding of &, so the search text is "&". It matches the six "Tom & ..."
    // users, and six rows need a second page.
    String page = TestServer.page("/SearchUser.do?woReqName=%26", "admin");
    // A stored & has to come out as &amp; in the name link and in the department cell; R&D is
    // department 2.
    assertTrue(page.contains("class=\"txtblack\">Tom &amp; Bo</a>"));
    assertTrue(page.contains("class=\"txtblack\">R&amp;D</td>"));
    // The paging link has to re-encode the search text, so & stays %26 instead of splitting the
    // query string.
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=6&woReqName=%26\"><img src=\"images/nav-next-btn.gif\""));
  }

  @Test
  public void sendsAUserWithoutViewRequestsToTheErrorPage() throws Exception {
    // creator is expected to lack the permission to view requests, so the answer is a 302 redirect
    // rather than the page.
    assertEquals(302, TestServer.get("/SearchUser.do?woReqName=an", "creator").getResponseCode());
    // With fromMCIncludes=true, the redirect target carries that flag on to MCAuthError.jsp.
    assertTrue(TestServer.get("/SearchUser.do?woReqName=an&fromMCIncludes=true", "creator")
        .getHeaderField("Location").endsWith("/jsp/MCAuthError.jsp?fromMCIncludes=true"));
  }
}
