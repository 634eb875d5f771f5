// Stand-in for the simulation runtime's TranslatorUtilClass (no registry serves the runtime): the
// translator of a simulation; no translations are shipped, so every text keeps its default.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
