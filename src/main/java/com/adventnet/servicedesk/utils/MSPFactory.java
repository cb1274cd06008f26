/*
 * Hands out one shared AccountUtil, created when the class loads.
 */
package com.adventnet.servicedesk.utils;

public class MSPFactory {

  private static AccountUtil accountUtil = new AccountUtil();

  public static AccountUtil getAccountUtil() {
    return accountUtil;
  }
}
