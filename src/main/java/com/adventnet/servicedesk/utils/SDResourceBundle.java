/*
 * Wraps a ResourceBundle chosen by the request's locale and looks texts up in it by key.
 */
package com.adventnet.servicedesk.utils;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

// The pages' texts for the request's locale, from ServiceDeskResources.properties.
public class SDResourceBundle {

  private ResourceBundle bundle;

  public SDResourceBundle(HttpServletRequest request) {
    bundle = ResourceBundle.getBundle("ServiceDeskResources", request.getLocale());
  }

  public String getString(String key) {
    // Throws MissingResourceException when no bundle in the locale's fallback chain has the key.
    return bundle.getString(key);
  }
}
