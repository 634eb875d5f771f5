// Stand-in for the simulation runtime's InteractiveSpring (no registry serves the runtime): a
// zigzag of the given radius from its point along (sizeX, sizeY).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveSpring extends InteractiveElement {
  private static final int TURNS = 16;
  public double radius = 0.1;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), dx = panel.xToPix(x + sizeX) - x0, dy = panel.yToPix(y + sizeY) - y0;
    double length = Math.hypot(dx, dy);
    if (length == 0) return;
    double side = (panel.xToPix(x + radius) - x0) / length; // the radius in pixels, over the length
    Path2D path = new Path2D.Double();
    path.moveTo(x0, y0);
    for (int i = 1; i <= TURNS; i++) {
      double out = i == TURNS ? 0 : i % 2 == 1 ? side : -side;
      path.lineTo(x0 + dx * i / TURNS - dy * out, y0 + dy * i / TURNS + dx * out);
    }
    g.setStroke(new BasicStroke(stroke));
    g.setColor(color);
    g.draw(path);
  }
}
