// Stand-in for the simulation runtime's TranslatorUtil (no registry serves the runtime): no
// translations are shipped, so every text keeps its default.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
  public String translateString(String key, String defaultValue) { return defaultValue; }
}
