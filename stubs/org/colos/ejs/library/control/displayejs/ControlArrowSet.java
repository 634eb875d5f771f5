// Stand-in for the simulation runtime's ControlArrowSet (no registry serves the runtime):
// A set of arrows or segments drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrowSet extends ControlElementSet {
  public ControlArrowSet() { super(InteractiveArrow::new); }
}
