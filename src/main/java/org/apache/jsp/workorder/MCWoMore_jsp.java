/*
 * Renders the mobile "more" page for one request, identified by the woID parameter. First it
 * checks the ViewRequests permission and may redirect. It then picks a stylesheet from the user
 * agent, writes a header with the logo and logout link, and builds a breadcrumb chosen by the
 * servlet's file name. After that come the resolution and work-log links, each gated by
 * permissions, and a form with a Back button. The auth helper, the resource bundle and the
 * resolution mode and label are computed near the top and read again by the later link conditions.
 * The html:form handler pool is created in _jspInit, borrowed and returned in each _jspService
 * call, and released in _jspDestroy.
 */
package org.apache.jsp.workorder;

import com.adventnet.servicedesk.mobileclient.workorder.util.WorkOrderMCUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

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

public final class MCWoMore_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static list shared by every instance, holding the three fragment paths this page includes;
   * getDependants hands it to the JSP container, which uses it to know which sources the page
   * depends on.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(3);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
  }

  /**
   * Pool of html:form tag handlers; it is only valid between _jspInit, which creates it, and
   * _jspDestroy, which releases it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_action;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  // Escapes request-supplied text before it is written into HTML attributes or content; null stays null.
  private static String htmlEscape(String value) {
    // Request parameters passed here may be absent; returning null lets JspWriter.print write the
    // text "null", as it would for the unescaped value.
    if (value == null) {
      return null;
    }
    // Each character is examined once, so "&" in the input is never double-escaped. For example,
    // a<b" becomes a&lt;b&quot;.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public void _jspInit() {
    // One pool per servlet config, so handlers are reused across requests instead of being created
    // on each render.
    _jspx_tagPool_html_form_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers; no request may use the pool after this.
    _jspx_tagPool_html_form_action.release();
  }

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
      // The content type is set before the page context and writer are obtained, so the UTF-8
      // charset applies to everything written.
      response.setContentType("text/html; charset=UTF-8");
      // No error page, a session is required, the buffer is 8192 bytes and autoflush is on; the
      // buffer lets the later sendRedirect and the catch block's clearBuffer work while nothing
      // has been committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The leading newlines are the whitespace left by the included fragments' directives and are
      // harmless in HTML.
      out.write("\n\n\n\n\n\n\n\n\n\n\n<head>\n");

	String agent = request.getHeader("user-agent");
	String contextPath = request.getContextPath();
    SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
    try {
    	String servletPath = request.getServletPath();
		// Takes the text after the last slash, e.g. "/jsp/MCWoMore.jsp" gives "MCWoMore.jsp"; with
		// no slash, lastIndexOf returns -1 and the whole path is kept.
		String fileName = servletPath.substring(servletPath.lastIndexOf("/")+1);
		// The login page is exempt from the permission check, so users can reach it before signing
		// in.
		if(!"MCLogin.jsp".equals(fileName)) {
			String fromMCIncludes = request.getParameter("fromMCIncludes");
			// The error page is exempt only when fromMCIncludes is present, which the redirect
			// below always adds; this stops the error page from redirecting to itself.
			if(!sdpAuthUtil.isUserPermitted(request, "ViewRequests") && !(fromMCIncludes != null && "MCAuthError.jsp".equals(fileName))) {
				response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
				// Returning here ends rendering, and the finally block still releases the page
				// context.
				return;
			}
		}
	}
	catch(Exception e) {
		// Any exception from the permission check is printed and rendering continues as if it had
		// passed.
		e.printStackTrace();
	}
	SDResourceBundle bnd = new SDResourceBundle(request);
	// The match must lie at index 1 or later, so a user agent that starts with "iphone" gets the
	// BlackBerry stylesheet.
	if(agent != null && agent.toLowerCase().indexOf("iphone") > 0) {
		
  out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");
  out.print(contextPath);
  out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
  
	}
	else {	
		
  out.write("\n  <link href=\"");
  out.print(contextPath);
  out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
  
	}
	
  out.write("\n<title>");
  out.print(SDDataManager.getInstance().getProductName(request));
  out.write("</title>\n</head>\n\n");

      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

String woID = request.getParameter("woID");
// Decides the resolution mode and label. If a resolution exists, the result is viewResolution with
// the Edit label. If none exists and the user has ModifyResolution, it stays mode=resolution with
// the Add label. If none exists and the user lacks that permission, the mode is viewResolution but
// the label stays Add.
boolean containsResolution=WorkOrderMCUtil.getInstance().containsResolution(woID);
String params = "&mode=resolution";
String resText = bnd.getString("sdp.common.add");
if(containsResolution){
	params = "&mode=viewResolution"; 
	resText = bnd.getString("sdp.common.edit");
}
else {
	if(!sdpAuthUtil.isUserPermitted(request, "ModifyResolution")) {
		params = "&mode=viewResolution";
	}
}

      out.write("\n\t");
      
	boolean isUserLoggedIn = false;
	String headerLoginName = null;
	// A failure while reading the login name is swallowed and leaves isUserLoggedIn false, so the
	// logout cells are not drawn.
	try {
		headerLoginName = HdServiceDeskUtil.getInstance().getLoginName();
		if(headerLoginName != null) {
			// Long names are cut for the narrow header, e.g. a 20-character name becomes its first
			// 15 characters plus "..", 17 in all.
			if(headerLoginName.length() > 15) {
				headerLoginName = headerLoginName.substring(0,15)+"..";
			}
			isUserLoggedIn = true;
		}
	} catch(Exception e) {	}	
	String logoUrl = contextPath+"/images/me-header-logo.gif";
	// The MOBILELOGO rebrand property replaces the default logo only when both the property map
	// and its "value" entry are non-null; the lookup is repeated for each check and the value is
	// cast to String.
	if(SDDataManager.getInstance().getRebrandProperties("MOBILELOGO")!=null && SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value")!=null)
	{
		logoUrl = (String)SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
	}
	 
      out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(logoUrl);
      out.write("\" border=\"0\" /></td>\n\t\t\t\t\t");
      // The logout link and the login name are written only when a login name was found.
      if(isUserLoggedIn) {
      
      out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
      out.print(contextPath);
      out.write("/jsp/MCLogOut.jsp\"><nobr>");
      out.print(bnd.getString("sdp.header.logout"));
      out.write("</nobr></a></td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");
      out.print(headerLoginName);
      out.write("</td>\n\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write("\n\t");
      out.write("<tr>\n\t");

	String conPath = request.getContextPath();
	String servletPath = request.getServletPath();
	String fileName = servletPath.substring(servletPath.lastIndexOf("/")+1);
	// The request ID comes from the WORKORDERID attribute by default; this page reads the woID
	// parameter and the add-work-log page reads workOrderId instead.
	String requestId = (String)request.getAttribute("WORKORDERID");
	if("MCWoMore.jsp".equals(fileName)) {
		requestId = request.getParameter("woID");
	}
	else if("MCAddWorkLog.jsp".equals(fileName)) {
		requestId = request.getParameter("workOrderId");
	}	
	if(requestId == null) {
		// A missing ID becomes empty, so the breadcrumb link and label show nothing rather than
		// "null".
		requestId = "";
	}
	
      out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\n\t\t");

		// The breadcrumb always starts with Home; three checks on fileName then add a middle
		// crumb, a request-ID link for detail pages, and a page title. For MCWoMore.jsp this gives
		// Requests and Req Id, and no title because no title branch names it.
		if(fileName != null) {
			if("MCDashBoardDetails.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard") );
      out.write("\n\t\t\t");

			}
			else if("MCWorkOrderListView.jsp".equals(fileName)) {
			
				String reqTitleStr = bnd.getString("sdp.header.requests");
				// The list view sets a filter attribute that picks the crumb title; an unknown or
				// missing filter keeps the plain Requests title.
				String filter = (String)request.getAttribute("filter");
				if(filter != null) {
					if("Overdue_Requester".equals(filter)) {
						reqTitleStr = bnd.getString("sdp.mobileclient.dashboard.overdue.requests"); 

					}
					else if("Overdue_User".equals(filter) ) {
						reqTitleStr =bnd.getString("sdp.home.summary.overDueRequestsTitle");
					}
					else if("Due_Today_User".equals(filter)) {
						reqTitleStr = bnd.getString("sdp.home.summary.requestsDueTodayTitle");
					}			
				}
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(reqTitleStr);
      out.write("\n\t\t\t");

			}
			else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName)
			|| "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName)
			|| "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName)
			|| "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName)
			|| "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName)
			|| "MCAddWorkLog.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests") );
      out.write("</a>\n\t\t\t");

			}
			if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName)
			|| "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName)
			|| "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName)
			|| "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)) {
				// The link is built unescaped and escaped as a whole when written. An "&" becomes
				// "&amp;", which the browser decodes back inside the attribute value. The
				// attribute is single-quoted, which htmlEscape covers by encoding "'" as "&#39;".
				String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(htmlEscape(reqLink));
      out.write("'>Req Id : ");
      out.print(htmlEscape(requestId));
      out.write("</a>\n\t\t\t");

			}
			if("MCWorkOrder.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");

			}
			else if("MCAssignTech.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");

			}
			else if("MCViewWorkOrder.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

			}
			else if("MCWoDetails.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

			}
			else if("MCDeleteReq.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");

			}
			else if("MCCloseReq.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");

			}
			else if("MCViewResolution.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n\t\t\t");

			}
			else if("MCAddResolution.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");

			}
			else if("MCViewWorkLog.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");

			}
			else if("MCAddWorkLog.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n\t\t\t");

			}
			else if("MCSearchUser.jsp".equals(fileName)) {
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");

			}
		}
	
      out.write("\n\t</td>\n</tr>\n");
      out.write("\n\t<tr>\n\t\t<td>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t");
      // The resolution row appears for the Add label with CreateRequests, or for the Edit label
      // with ModifyRequests; telling Add from Edit by comparing text relies on the two bundle
      // strings differing.
      if((resText.equals(bnd.getString("sdp.common.add")) && sdpAuthUtil.isUserPermitted(request, "CreateRequests"))||(resText.equals(bnd.getString("sdp.common.edit")) && sdpAuthUtil.isUserPermitted(request, "ModifyRequests"))) {
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"50\" style=\"padding-left:5px;line-height:50px;\" class=\"txt\">\n\t\t\t\t\t\t");
      // The Resolutions link carries the mode chosen earlier, so it opens the editor or the viewer
      // to match.
      if("&mode=resolution".equals(params) && sdpAuthUtil.isUserPermitted(request, "CreateRequests") || "&mode=viewResolution".equals(params) && sdpAuthUtil.isUserPermitted(request, "ModifyRequests")) {
      out.write("\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      // Only woID is escaped; params is one of the two literal strings set above.
      out.print(htmlEscape(woID));
      out.print(params);
      out.write("\" class=\"txt\">");
      out.print(bnd.getString("sdp.requests.common.resolutions") );
      out.write("</a>\n\t\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\" class=\"txtsmall\">\n\t\t\t\t\t\t");
      // The Add/Edit link always opens mode=resolution. Add requires both CreateRequests and
      // ModifyResolution, while Edit requires ModifyResolution only.
      if((resText.equals(bnd.getString("sdp.common.add"))&& sdpAuthUtil.isUserPermitted(request, "CreateRequests") && sdpAuthUtil.isUserPermitted(request, "ModifyResolution")) ||( resText.equals(bnd.getString("sdp.common.edit"))&& sdpAuthUtil.isUserPermitted(request, "ModifyResolution"))) {
      out.write("\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      out.print(htmlEscape(woID));
      out.write("&mode=resolution\" class=\"txtlnkblue\">");
      out.print(resText);
      out.write("</a>\n\t\t\t\t\t\t");
      }
      // View appears only when a resolution exists and the user has ViewRequests.
      if(containsResolution && sdpAuthUtil.isUserPermitted(request, "ViewRequests")) {
					// The separator is written only when the Edit link was just printed, which is
					// the same condition as the second half of the check above.
					if(resText.equals(bnd.getString("sdp.common.edit")) && sdpAuthUtil.isUserPermitted(request, "ModifyResolution")) {
      out.write("&nbsp;&nbsp;&nbsp;|&nbsp;&nbsp;");
      }
      out.write("\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      out.print(htmlEscape(woID));
      out.write("&mode=viewResolution\" class=\"txtlnkblue\">");
      out.print(bnd.getString("sdp.common.view"));
      out.write("</a>\n\t\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
      }
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"36\" style=\"padding-left:5px;line-height:36px;\" class=\"txt\" valign=\"bottom\">\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      out.print(htmlEscape(woID));
      out.write("&mode=viewWorkLog\" class=\"txt\">");
      out.print(bnd.getString("sdp.requests.common.worklog"));
      out.write("</a>\n\t\t\t\t\t</td>\n\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\" class=\"txtsmall\" valign=\"bottom\">\n\t\t\t\t\t\t");
      // Adding a work log requires ModifyRequests, while the work-log view links are shown to
      // everyone who reached this page.
      if(sdpAuthUtil.isUserPermitted(request, "ModifyRequests")) {
      out.write("\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkLogAction.do?workOrderId=");
      out.print(htmlEscape(woID));
      out.write("\" class=\"txtlnkblue\">");
      out.print(bnd.getString("sdp.common.add"));
      out.write("</a>&nbsp;&nbsp;&nbsp;|&nbsp;&nbsp;\n\t\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      out.print(htmlEscape(woID));
      out.write("&mode=viewWorkLog\" class=\"txtlnkblue\">");
      out.print(bnd.getString("sdp.common.view"));
      out.write("</a>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\"><br />\n\t\t\t\t\t");
      //  html:form
      org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_action.get(org.apache.struts.taglib.html.FormTag.class);
      _jspx_th_html_form_0.setPageContext(_jspx_page_context);
      _jspx_th_html_form_0.setParent(null);
      _jspx_th_html_form_0.setAction("/WorkOrder.do");
      int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
      // The body holding the Back button is written once, or again each time doAfterBody returns
      // EVAL_BODY_AGAIN.
      if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"1\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td height=\"28\">&nbsp;<input type=\"submit\" name=\"back\" value=\"");
          out.print(bnd.getString("sdp.common.back") );
          out.write("\" class=\"btnsubmit\">&nbsp;</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // SKIP_PAGE ends the response here, skipping the closing markup and the reuse call below.
      if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Returns the handler to the pool so the next request can take it.
      _jspx_tagPool_html_form_action.reuse(_jspx_th_html_form_0);
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n</body>\n</html>\n\n");
    } catch (Throwable t) {
      // A SkipPageException only signals that the page ended early, so it is ignored; for any
      // other throwable the unsent buffer is cleared before the page context handles the error, so
      // partial markup is dropped.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect return, so each page context obtained above is
      // released exactly once.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
