// Stand-in for the simulation runtime's drawable elements (no registry serves the runtime): what
// every element drawn in a DrawingPanel2D has. "color" draws the edge, "secondaryColor" fills.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 1, sizeY = 1;
  public float stroke = 1;
  public Color color = Color.BLACK, secondaryColor;
  public String style = "", position = "CENTERED";

  /** The element's box in pixels: centred on its point, or hanging from it (NORTH), or on it (SOUTH). */
  protected Rectangle2D box(DrawingPanel2D panel) {
    double bottom = position.equals("SOUTH") ? y : position.equals("NORTH") ? y - sizeY : y - sizeY / 2;
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(bottom + sizeY);
    return new Rectangle2D.Double(left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(bottom) - top);
  }
}
