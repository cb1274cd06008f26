/*
 * One class is both the filter that sets a thread-local login name around each request and the
 * shared accessor from which code inside that request reads it. The value exists only between the
 * set and the remove in doFilter, so getLoginName gives null on any thread that is not inside a
 * filtered request.
 */
package com.adventnet.servicedesk.utils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Knows who is signed in for the request being served. As a filter in web.xml it binds the
 * signed-in user's login name to the thread for the length of each request.
 */
public class HdServiceDeskUtil implements Filter {

  private static HdServiceDeskUtil hdUtil = new HdServiceDeskUtil();
  /**
   * The field is static, so the filter instance the container creates and the getInstance
   * singleton share the same slot.
   */
  private static ThreadLocal<String> loginName = new ThreadLocal<String>();

  public static HdServiceDeskUtil getInstance() {
    return hdUtil;
  }

  // The login name of the user signed in for this request; null when none is.
  public String getLoginName() {
    return loginName.get();
  }

  public void init(FilterConfig filterConfig) {
  }

  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
      throws IOException, ServletException {
    // getRemoteUser is null for an unauthenticated request, and getLoginName then passes that null
    // on.
    loginName.set(((HttpServletRequest) request).getRemoteUser());
    try {
      chain.doFilter(request, response);
    } finally {
      // Removing in finally stops a pooled thread from carrying this user's name into the next
      // request it serves, even when the chain throws.
      loginName.remove();
    }
  }

  public void destroy() {
  }
}
