/*
 * Renders the mobile requester-search page. It first checks the "ViewRequests" permission and
 * redirects to the auth-error page when that fails. It then writes a head whose stylesheet depends
 * on the user agent, a header with the logo and logout link, and a breadcrumb chosen by the
 * servlet file name. After that come a search form posting to /SearchUser.do, two table rows per
 * user in the "model" request attribute (with account and site columns when an MSP license is
 * active), and a paging bar. The four tag handler pools are built in _jspInit, lent out and
 * returned during each request, and released in _jspDestroy.
 */
package org.apache.jsp.jsp;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.DBUtilities;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.MSPFactory;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.struts.taglib.TagUtils;

/**
 * Servlet for the page; getDependants reports the included fragment files the page was built from
 * so the container can tell when those fragments change.
 */
public final class MCSearchUser_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Paths of the included fragments, filled once by the static block below and returned as-is by
   * getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool hands out reusable tag handlers for one tag with one fixed attribute set; a handler
   * is returned with reuse only after its doEndTag completes without SKIP_PAGE.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_text_property_styleClass_style_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_MSP_check;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_MSP_notCheck;

  static {
    _jspx_dependants = new java.util.Vector(4);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
    _jspx_dependants.add("/jsp/MCListViewNavigator.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the pools from the servlet config; this must run before the first _jspService call,
   * which borrows from every pool.
   */
  public void _jspInit() {
    _jspx_tagPool_html_form_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_text_property_styleClass_style_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_MSP_check = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_MSP_notCheck = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases pooled handlers when the servlet is taken out of service; the pools are not used
   * after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_html_form_action.release();
    _jspx_tagPool_html_text_property_styleClass_style_nobody.release();
    _jspx_tagPool_MSP_check.release();
    _jspx_tagPool_MSP_notCheck.release();
  }

  /**
   * Writes the whole response in one pass: auth check, head, header, breadcrumb, search form with
   * result rows, then the paging bar. Any early return still goes through the finally block that
   * releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      // Page context with a session, an 8192-byte buffer and auto-flush on; everything written
      // through out lands in that buffer, which the catch block clears if rendering fails before a
      // flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n\n\n<head>\n");
 String agent = request.getHeader("user-agent");  
	String contextPath = request.getContextPath();
	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	try
	{
		// Keeps only the last path segment, e.g. "/jsp/MCSearchUser.jsp" becomes
		// "MCSearchUser.jsp", so the checks below compare bare file names.
		String checkServletPath = request.getServletPath(); 
		String checkFileName = checkServletPath.substring(checkServletPath.lastIndexOf("/") + 1);
		// The login page is exempt so a user without rights can still reach it.
		if(!"MCLogin.jsp".equals(checkFileName)){
			String fromMCIncludes = request.getParameter("fromMCIncludes");
			// The error page itself is exempt only when it carries fromMCIncludes, which the
			// redirect below always adds; without that exemption the error page would redirect to
			// itself endlessly.
			if(!sdpAuthUtil.isUserPermitted(request, "ViewRequests") && !(fromMCIncludes != null && "MCAuthError.jsp".equals(checkFileName))){
				response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
				// Returning here stops all further output; the outer finally still releases the
				// page context.
				return;
			}
		}
	}
	catch(Exception e)
	{
		// Any exception thrown by the permission check is printed and the page goes on rendering.
		e.printStackTrace();
	}
	
	// Request-bound resource bundle that supplies every localized label on the page.
	SDResourceBundle bnd = new SDResourceBundle(request);

	// The agent string is lowercased so the match ignores case; a null agent takes the else branch
	// and gets the default stylesheet.
	if(agent != null && ( agent.toLowerCase().indexOf("iphone") > 0 ))
	{
  
      out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");

	}
	else
	{
	
      out.write("\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");

	}
	
	
      out.write("\n<title>");
      out.print(SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\n");
      out.write("\n\n\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

	boolean isUserLoggedIn = false;
	String headerLoginName = null;
	try {
		// A login name longer than 15 characters is cut to 15 plus "..", so a 20-character name
		// shows its first 15 characters followed by "..". Any exception leaves isUserLoggedIn
		// false, which drops the logout link and name from the header.
		headerLoginName = HdServiceDeskUtil.getInstance().getLoginName();
		if(headerLoginName != null)
		{
			if(headerLoginName.length() > 15)
				{
					headerLoginName = headerLoginName.substring(0, 15) + "..";
				}
			isUserLoggedIn = true;
		}
	} catch ( Exception e) {
		// treated as not logged in
	} 
	String logoUrl = contextPath + "/images/me-header-logo.gif";

		// A "MOBILELOGO" rebrand entry with a non-null "value" replaces the default header logo
		// URL; otherwise the bundled image is used.
		if(SDDataManager.getInstance().getRebrandProperties("MOBILELOGO")!=null && SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value")!=null){
			logoUrl = (String) SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
		}
	

      out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print( logoUrl );
      out.write("\" border=\"0\" /></td>\n\t\t\t\t\t");
 	// The logout link and the truncated login name appear only when a login name was found above.
 	if (isUserLoggedIn){
	

      out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
      out.print(contextPath);
      out.write("/jsp/MCLogOut.jsp\"><nobr>");
      out.print(bnd.getString("sdp.header.logout"));
      out.write("</nobr></a></td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");
      out.print( headerLoginName );
      out.write("</td>\n\t\t\t\t\t");
} 
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write('\n');
      out.write('\t');
      out.write("<tr>\n\t");


	// The breadcrumb section works out the file name again on its own. It takes the request id
	// from the WORKORDERID attribute, and two pages override that with a request parameter.
	String conPath = request.getContextPath();
	String servletPath = request.getServletPath(); 
	String fileName = servletPath.substring(servletPath.lastIndexOf("/") + 1);
	String requestId = (String)request.getAttribute("WORKORDERID");
	if("MCWoMore.jsp".equals(fileName)) {
		requestId = request.getParameter("woID");
	} else if("MCAddWorkLog.jsp".equals(fileName)) {
		requestId = request.getParameter("workOrderId");
	}
	// An absent id becomes the empty string so the request link below never prints "null".
	if(requestId == null) {
		requestId = "";
	}
	
      out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\n\t\t");
 // The breadcrumb always starts with Home, then adds a section crumb, an optional request-id link
 // and a page title. For this page it reads Home > Requests (linking to /WOListView.do) > the
 // search-requester title.
 if(fileName != null) {
			if("MCDashBoardDetails.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");

			} else if("MCWorkOrderListView.jsp".equals(fileName)) {
				String reqTitleStr = bnd.getString("sdp.header.requests");
				// The list view's crumb title depends on the "filter" attribute; a missing or
				// unrecognised filter keeps the generic Requests title.
				String filter = (String)request.getAttribute("filter");
				if(filter != null) {
					if( "Overdue_Requester".equals(filter) ) {
						reqTitleStr = bnd.getString("sdp.mobileclient.dashboard.overdue.requests");
					} else if( "Overdue_User".equals(filter) ) {
						reqTitleStr = bnd.getString("sdp.home.summary.overDueRequestsTitle");
					} else if( "Due_Today_User".equals(filter) ) {
						reqTitleStr = bnd.getString("sdp.home.summary.requestsDueTodayTitle");
					}
				}
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(reqTitleStr);
      out.write("\n\t\t\t");

			} else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\n\t\t\t");

			}
			// Pages that act on a single request add a link back to that request's view through
			// WorkOrder.do, built from requestId.
			if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)) {
				String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write("'>Req Id : ");
      out.print(requestId);
      out.write("</a>\n\t\t\t");

			}
			// The last crumb is a plain-text title for the current page; only one branch can match
			// because each compares a different file name.
			if("MCWorkOrder.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");

			} else if("MCAssignTech.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");

			} else if("MCViewWorkOrder.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

			} else if("MCWoDetails.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

			} else if("MCDeleteReq.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");

			} else if("MCCloseReq.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");

			} else if("MCViewResolution.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n\t\t\t");

			} else if("MCAddResolution.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");

			} else if("MCViewWorkLog.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");

			} else if("MCAddWorkLog.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n\t\t\t");

			} else if("MCSearchUser.jsp".equals(fileName)) {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");

			}
		}
		
      out.write("\n\t</td>\n</tr>\n");
      // The Struts form handler is borrowed from its pool with action /SearchUser.do. Its body,
      // which holds the search box, the results and the no-results row, is written again each time
      // doAfterBody returns EVAL_BODY_AGAIN.
      out.write("\n\t<tr>\n\t\t<td style=\"padding:0px 4px;\">\n\t\t\t");
      //  html:form
      org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_action.get(org.apache.struts.taglib.html.FormTag.class);
      _jspx_th_html_form_0.setPageContext(_jspx_page_context);
      _jspx_th_html_form_0.setParent(null);
      _jspx_th_html_form_0.setAction("/SearchUser.do");
      int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
      if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\" class=\"gstrip\" valign=\"top\">\n\t\t\t\t\t\t<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"8%\" class=\"txtblack\"><nobr>");
          out.print(bnd.getString("sdp.leftpanel.search.title"));
          out.write("</nobr></td>\n\t\t\t\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t\t\t\t");
          // The helper writes the search text field; a true result means its end tag asked to skip
          // the rest of the page, so the service stops here.
          if (_jspx_meth_html_text_0(_jspx_th_html_form_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><input type=\"submit\" name=\"searchUser\" value=\"");
          out.print(bnd.getString("sdp.leftpanel.search.go"));
          out.write("\" class=\"btnsubmit\" style=\"margin-right:1px;\"></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
 
				
				// A missing "model" attribute leaves rowCount at 0, so the loop writes nothing and
				// the no-requesters row appears.
				CVTableModel model = (CVTableModel)request.getAttribute("model");
							
				int rowCount = 0;
				if (model != null)
				{
				// Getting the current row count.
				rowCount = model.getRowCount();
				}
				String styleClass = "evenRow"; 
				// Base link for each user row; the row's userId is appended so following it sends
				// the chosen user to WorkOrder.do in userSelected mode.
				String url = "WorkOrder.do?mode=userSelected&userId="; // NO I18N
				
				for(int i=0; i<rowCount; i++)
					{
						// Each row is a HashMap keyed by "Table.COLUMN" names. All keys are
						// scanned and picked out by name, so key order does not matter and an
						// absent column leaves its variable null.
						HashMap hm = (HashMap)model.getRow(i);
						Iterator it = hm.keySet().iterator();
						String userId = null;
						String userName = null;
						String emailId = null;
						String deptName = null;
						String siteName = null;
						String accountName = null;
						
						while (it.hasNext())
						{
							Object key = it.next();
							Object value = hm.get(key);
							System.out.println("key = "+key+"\t value = "+value);
							
							// A null value is replaced by the N.A. text before matching, so every
							// picked column shows something, and the DEPTID branch below can tell
							// a missing department by that text.
							if(value==null)
							{
								value = bnd.getString("sdp.common.N.A");
							}
							
							if ("AaaUser.FIRST_NAME".equals(key.toString()))
							{
								userName = value.toString();
							}
							else if ("AaaContactInfo.EMAILID".equals(key.toString()))
							{
								emailId = value.toString();
								// An address longer than 20 characters is cut to 19 plus "..",
								// e.g. a 25-character address shows as 21 characters; an empty
								// address shows N.A.
								if (emailId != null && emailId.length() > 20)
								{
									emailId = emailId.substring(0, 19) + "..";// No I18N
								}
								if (emailId != null && "".equals(emailId))
								{
									emailId = bnd.getString("sdp.common.N.A");
								}
							}
							else if ("DepartmentDefinition.DEPTNAME".equals(key.toString()))
							{
								deptName = value.toString();
							}
							else if ("AaaUser.USER_ID".equals(key.toString()))
							{
								userId = value.toString();
							}
							else if (ServiceDeskUtil.getInstance().isMSPLicense() && "DepartmentDefinition.DEPTID".equals(key.toString()))
							{
								if(!(bnd.getString("sdp.common.N.A").equals(value.toString())))
								{
									Long siteId = (Long)DBUtilities.getInstance().getResultObject("DepartmentDefinition",new Criteria(Column.getColumn("DepartmentDefinition","DEPTID"),value.toString(),0),"SITEID");// No I18N
									accountName = MSPFactory.getAccountUtil().getAccountName(MSPFactory.getAccountUtil().getAccountForSite(siteId));
									siteName = ServiceDeskUtil.getInstance().getSiteName(siteId);
								}
								else
								{
									accountName = "";
									siteName = "";
								}
							}
							
						}	
						
						// Rows alternate shading: even indexes get no class and odd ones get
						// "evenRow", so rows 0, 1, 2 get "", "evenRow", "". The earlier "evenRow"
						// start value is always overwritten here.
						if(i%2 == 0)
						{
							styleClass = "";
						}
						else
						{
							styleClass = "evenRow";
						}
				
				
				
      out.write("\n\t\t\t\t\t\t");
      //  msp:isMSP
      com.adventnet.assetexplorer.msp.taglib.MSPCheckTag _jspx_th_MSP_check_0 = (com.adventnet.assetexplorer.msp.taglib.MSPCheckTag) _jspx_tagPool_MSP_check.get(com.adventnet.assetexplorer.msp.taglib.MSPCheckTag.class);
      _jspx_th_MSP_check_0.setPageContext(_jspx_page_context);
      _jspx_th_MSP_check_0.setParent(_jspx_th_html_form_0);
      int _jspx_eval_MSP_check_0 = _jspx_th_MSP_check_0.doStartTag();
      if (_jspx_eval_MSP_check_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_MSP_check_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_MSP_check_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_MSP_check_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t \t             <tr class=\"");
          out.print(styleClass );
          out.write("\">\n\t\t\t\t\t \t             <td valign=\"top\"><a href=\"");
          out.print(url+userId);
          out.write("\" class=\"txtblack\">");
          // Each value passes through Struts TagUtils.filter, which escapes HTML-special
          // characters before printing.
          out.print(TagUtils.getInstance().filter(userName));
          out.write("</a></td>\n\t\t\t\t \t\t             <td valign=\"top\" align=\"right\" class=\"txtblack\">");
          out.print(TagUtils.getInstance().filter(accountName));
          out.write("</td>\n\t\t\t\t \t             </tr>\n\t\t\t\t \t             <tr class=\"");
          out.print(styleClass );
          out.write("\">\n\t\t\t\t\t \t             <td class=\"txtsmallblack\">");
          out.print(TagUtils.getInstance().filter(emailId));
          out.write("</td>\n\t\t\t\t\t \t             <td valign=\"top\" align=\"right\" class=\"txtsmallblack\" style=\"font-size:15px\">");
          out.print(TagUtils.getInstance().filter(deptName));
          out.write(',');
          out.write(' ');
          out.print(TagUtils.getInstance().filter(siteName));
          out.write("</td>\n\t\t\t\t \t             </tr>\n\t\t\t\t \t     ");
          int evalDoAfterBody = _jspx_th_MSP_check_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_MSP_check_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the end tag ends the whole response; the handler is not returned to the
      // pool in that case.
      if (_jspx_th_MSP_check_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to its pool only after a normal end tag, so it can serve the next
      // row or request.
      _jspx_tagPool_MSP_check.reuse(_jspx_th_MSP_check_0);
      out.write("\n\t\t\t\t \t     ");
      //  msp:isNotMSP
      com.adventnet.assetexplorer.msp.taglib.NotMSPCheckTag _jspx_th_MSP_notCheck_0 = (com.adventnet.assetexplorer.msp.taglib.NotMSPCheckTag) _jspx_tagPool_MSP_notCheck.get(com.adventnet.assetexplorer.msp.taglib.NotMSPCheckTag.class);
      _jspx_th_MSP_notCheck_0.setPageContext(_jspx_page_context);
      _jspx_th_MSP_notCheck_0.setParent(_jspx_th_html_form_0);
      int _jspx_eval_MSP_notCheck_0 = _jspx_th_MSP_notCheck_0.doStartTag();
      if (_jspx_eval_MSP_notCheck_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_MSP_notCheck_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_MSP_notCheck_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_MSP_notCheck_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<tr class=\"");
          out.print(styleClass );
          out.write("\">\n\t\t\t\t\t\t\t<td valign=\"top\"><a href=\"");
          out.print(url+userId);
          out.write("\" class=\"txtblack\">");
          out.print(TagUtils.getInstance().filter(userName));
          out.write("</a></td>\n\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtblack\">");
          out.print(TagUtils.getInstance().filter(deptName));
          out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr class=\"");
          out.print(styleClass );
          out.write("\">\n\t\t\t\t\t\t\t<td class=\"txtsmallblack\">");
          out.print(TagUtils.getInstance().filter(emailId));
          out.write("</td>\n\t\t\t\t\t\t\t<td></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_MSP_notCheck_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_MSP_notCheck_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_MSP_notCheck_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_MSP_notCheck.reuse(_jspx_th_MSP_notCheck_0);
      out.write("\n\t\t\t\t");
} 
 	// Shown when the model is missing or empty, still inside the form's result table.
 	if(rowCount == 0) {
		
      out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td align=\"center\" class=\"txtnormal\" style=\"padding:12px 5px\">");
      out.print(bnd.getString("sdp.admin.requester.norequesterschmessage"));
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t");
 }
	
      out.write("\n\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_html_form_action.reuse(_jspx_th_html_form_0);
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
 
		/***************************************************************************
		 * var <CODE>String url</CODE>  url for the request
		 **************************************************************************/
		
		String url = "SearchUser.do";  // NO I18N
			// If we have to pass some more parameters for the url then to start the 
		// param string with '&'
		// eg: '&searchby=userName';
		String params = "";
		// A search string is URL-encoded as woReqName so every paging link repeats the same
		// search, e.g. "john doe" becomes "&woReqName=john+doe".
		if(request.getAttribute("searchStr")!=null && request.getAttribute("searchStr")!="")
		{
			params = "&woReqName=" + java.net.URLEncoder.encode(request.getAttribute("searchStr").toString(), "UTF-8");
		}
	
		
      out.write("\n\t\t\t");
 
		/***************************************************************************
		 * var <CODE>int totalRecordCnt</CODE>  						total number of records in the table
		 * var <CODE>int pageLength</CODE>  								no of records per page
		 * var <CODE>int rowCount</CODE>  								no of records in the current page		
		 * var <CODE>int startIndex</CODE>   							startindex for the current query					
		 * var <CODE>prevStrtIndex</CODE> 								startindex for the prev page query					
		 * var <CODE>nextStrtIndex</CODE>  								startindex for the next page query					
		 * var <CODE>int lastPageIndex</CODE>  							startindex for the last page query					
		 * var <CODE>boolean</CODE>  hideNxt							to bring enable and disable for next and last nav icons
		 * var <CODE>boolean</CODE>  hidePrev							to bring enable and disable for prev and first nav icons
		 **************************************************************************/
		
		int totalRecordCnt = -1;
		// All previous and last-page arithmetic below steps in units of this fixed page length of
		// 5.
		int pageLength = 5;
		int rowCount = 0;
		// Indexes are 1-based. startIndex defaults to 1 when the attribute is absent, and a
		// present attribute must hold an Integer for the cast to succeed.
		int startIndex = 1,prevStrtIndex = 1,nextStrtIndex = 0,lastPageIndex = 0;
		Object obj = request.getAttribute("startIndex");
		if(obj != null)
		{
			startIndex= (Integer)request.getAttribute("startIndex");
		}
		
	
		boolean hideNxt = false,hidePrev = false;
		// The paging bar reads the same "model" attribute as the result list and is drawn only
		// when it exists and has rows on this page.
		CVTableModel model = (CVTableModel)request.getAttribute("model");
		if(model != null)
		{
			// Getting total record count
			totalRecordCnt = (int) model.getTotalRecordsCount();
			// Getting the current row count.
			rowCount = model.getRowCount();
			if(rowCount != 0)
			{
			// Previous is hidden while startIndex is at most pageLength. For example, startIndex 1
			// gives prevStrtIndex -4 and both first and previous are drawn disabled.
			prevStrtIndex = startIndex-pageLength;
			if(prevStrtIndex<=0) hidePrev = true; // if no prev page is there
			// Next starts right after the rows shown. With 12 records, startIndex 6 and 5 rows,
			// next is 11, which is not past 12, so next and last stay enabled.
			nextStrtIndex = startIndex+rowCount;
			
			// The last page starts at (total / pageLength) * pageLength + 1. With 12 records that
			// is 2*5+1 = 11. With exactly 10 it would be 11, past the end, so it drops to 10-5+1 =
			// 6.
			lastPageIndex = (totalRecordCnt /pageLength)*pageLength+1;
			if(lastPageIndex>totalRecordCnt)
			{
				lastPageIndex = totalRecordCnt-pageLength+1;
			}
			
			if(nextStrtIndex>totalRecordCnt) hideNxt = true; // if no next page is there
		
      out.write("\n\t<table width=\"100%\" class=\"navbtnblock\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"3\"></td>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
      out.print(bnd.getString("sdp.common.navigation.showing"));
      out.write(' ');
      out.print(startIndex);
      out.write(' ');
      out.write('-');
      out.write(' ');
      // The shown range ends at startIndex + rowCount - 1, e.g. "6 - 10 of 12".
      out.print(startIndex+rowCount-1);
      out.write(' ');
      out.print(bnd.getString("sdp.common.navigation.of"));
      out.write(' ');
      out.print(totalRecordCnt);
      out.write("</span></td>\n\t\t\t\t\t\t<td width=\"140\" nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");
if (!hidePrev) {
      out.write("\n\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(url);
      out.write("?startIndex=1");
      out.print(params);
      out.write("\"><img src=\"images/nav-first-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a>\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(url);
      out.write("?startIndex=");
      // The int is concatenated with params, so the link becomes e.g.
      // "?startIndex=1&woReqName=john+doe", or just the number when no search string was set.
      out.print(prevStrtIndex+params);
      out.write("\"><img src=\"images/nav-prev-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a>\n\t\t\t\t\t\t\t");
} else {
      out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-prev-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} 
if (!hideNxt) { 
      out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(url);
      out.write("?startIndex=");
      out.print(nextStrtIndex+params);
      out.write("\"><img src=\"images/nav-next-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a><a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(url);
      out.write("?startIndex=");
      out.print(lastPageIndex+params);
      out.write("\"><img src=\"images/nav-last-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a>\n\t\t\t\t\t\t\t");
} else {
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-last-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} 
      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t");
			}
} 
      out.write('\n');
      out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
    } catch (Throwable t) {
      // Anything other than SkipPageException restores the outer writer, since out may still point
      // to a pushed body. It then discards unflushed output and hands the error to the page
      // context. SkipPageException is dropped without any output.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context always goes back to
      // the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the search text field bound to the form's woReqName property with class "tf" at 85%
   * width. The tag has no body, so only its end tag result matters. It returns true when that
   * result is SKIP_PAGE, leaving the handler out of the pool, and false after returning the
   * handler otherwise.
   */
  private boolean _jspx_meth_html_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  html:text
    org.apache.struts.taglib.html.TextTag _jspx_th_html_text_0 = (org.apache.struts.taglib.html.TextTag) _jspx_tagPool_html_text_property_styleClass_style_nobody.get(org.apache.struts.taglib.html.TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_html_form_0);
    _jspx_th_html_text_0.setProperty("woReqName");
    _jspx_th_html_text_0.setStyleClass("tf");
    _jspx_th_html_text_0.setStyle("width:85%;");
    int _jspx_eval_html_text_0 = _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_html_text_property_styleClass_style_nobody.reuse(_jspx_th_html_text_0);
    return false;
  }
}
