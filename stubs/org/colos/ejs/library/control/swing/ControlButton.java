// Stand-in for the simulation runtime's ControlButton (no registry serves the runtime): a button
// that runs its action, then its second action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> runActions("action", "_ejs_SecondAction_"));
  }

  public Object getObject() { return button; }

  @Override
  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    if (property.equals("text")) button.setText(value.toString());
    else super.applyProperty(property, value);
  }
}
