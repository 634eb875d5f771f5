// Stand-in for the simulation runtime's ControlPanel (no registry serves the runtime): a panel
// that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }
}
