// Stand-in for the simulation runtime's ControlArrow (no registry serves the runtime):
// An arrow or segment drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlInteractiveElement {
  public ControlArrow() { super(new InteractiveArrow()); }
}
