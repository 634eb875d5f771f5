// Stand-in for the simulation runtime's InteractiveArrow (no registry serves the runtime): from
// its point along (sizeX, sizeY); a SEGMENT has no head.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  private static final double HEAD = 10; // pixels

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    g.setStroke(new BasicStroke(stroke));
    g.setColor(color);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (style.equals("SEGMENT") || length == 0) return;
    double head = Math.min(HEAD, length), ux = (x1 - x0) / length * head, uy = (y1 - y0) / length * head;
    Path2D tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(x1 - ux + uy / 2, y1 - uy - ux / 2);
    tip.lineTo(x1 - ux - uy / 2, y1 - uy + ux / 2);
    tip.closePath();
    g.setColor(secondaryColor != null ? secondaryColor : color);
    g.fill(tip);
  }
}
