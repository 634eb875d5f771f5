// Stand-in for the simulation runtime's ControlSpring (no registry serves the runtime):
// A spring drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSpring;

public class ControlSpring extends ControlInteractiveElement {
  public ControlSpring() { super(new InteractiveSpring()); }
}
