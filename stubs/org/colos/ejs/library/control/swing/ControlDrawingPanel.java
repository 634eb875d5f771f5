// Stand-in for the simulation runtime's ControlDrawingPanel (no registry serves the runtime): a
// DrawingPanel2D over the world rectangle of its minimum and maximum X and Y.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  /** Swing elements repaint themselves when they change; what this panel draws does not. */
  @Override
  public void update() {
    super.update();
    panel.repaint();
  }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((DrawingPanel2D.Drawable) child.getObject()); }

  @Override
  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "minimumX" -> panel.xmin = toDouble(value);
      case "maximumX" -> panel.xmax = toDouble(value);
      case "minimumY" -> panel.ymin = toDouble(value);
      case "maximumY" -> panel.ymax = toDouble(value);
      case "square" -> panel.square = toBoolean(value);
      default -> super.applyProperty(property, value);
    }
  }
}
