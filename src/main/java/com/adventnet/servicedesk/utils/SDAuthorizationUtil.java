/*
 * Answers permission checks by asking the servlet container whether the request's user holds a
 * role of that name.
 */
package com.adventnet.servicedesk.utils;

import javax.servlet.http.HttpServletRequest;

public class SDAuthorizationUtil {

  // Permissions are the container's security roles that web.xml declares.
  public boolean isUserPermitted(HttpServletRequest request, String permission) {
    return request.isUserInRole(permission);
  }
}
