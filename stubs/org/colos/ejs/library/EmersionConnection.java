// Stand-in for the simulation runtime's connection to the eMersion e-learning server (no registry
// serves the runtime, and no such server is here): it keeps its applet and simulation only.
package org.colos.ejs.library;

public class EmersionConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
