/*
 * Reverses the parent's licence test, so the body shows exactly when MSPCheckTag would skip it.
 */
package com.adventnet.assetexplorer.msp.taglib;

// Shows its body only where the MSP edition is not licensed.
public class NotMSPCheckTag extends MSPCheckTag {

  protected boolean showBody() {
    return !super.showBody();
  }
}
