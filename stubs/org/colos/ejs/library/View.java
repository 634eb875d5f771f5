// Stand-in for the simulation runtime's View (no registry serves the runtime): what the runtime
// calls on a model's view.
package org.colos.ejs.library;

import java.awt.Component;
import org.colos.ejs.library.control.ControlElement;

public interface View {
  void update();
  void reset();
  void read(String variable);
  void blockVariable(String variable);
  void propagateValues();
  Component getComponent(String name);
  ControlElement getElement(String name);
}
