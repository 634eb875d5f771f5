// Stand-in for the simulation runtime's ControlParticle (no registry serves the runtime):
// A particle (a rectangle, an ellipse or a wheel) drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlInteractiveElement {
  public ControlParticle() { super(new InteractiveParticle()); }
}
