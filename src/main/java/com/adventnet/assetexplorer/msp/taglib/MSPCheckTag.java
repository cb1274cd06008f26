/*
 * A JSP body tag that includes its body when showBody returns true and skips it otherwise, so a
 * subclass can change the test by overriding showBody alone.
 */
package com.adventnet.assetexplorer.msp.taglib;

import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import javax.servlet.jsp.tagext.BodyTagSupport;

// Shows its body only where the MSP edition is licensed.
public class MSPCheckTag extends BodyTagSupport {

  public int doStartTag() {
    return showBody() ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }

  protected boolean showBody() {
    return ServiceDeskUtil.getInstance().isMSPLicense();
  }
}
