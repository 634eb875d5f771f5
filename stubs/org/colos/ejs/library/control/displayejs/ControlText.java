// Stand-in for the simulation runtime's ControlText (no registry serves the runtime):
// A text drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlInteractiveElement {
  public ControlText() { super(new InteractiveText()); }
}
