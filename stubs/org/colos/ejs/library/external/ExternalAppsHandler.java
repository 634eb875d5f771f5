// Stand-in for the simulation runtime's ExternalAppsHandler (no registry serves the runtime): this
// model connects to no external application, so there are no initial conditions to reset.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
