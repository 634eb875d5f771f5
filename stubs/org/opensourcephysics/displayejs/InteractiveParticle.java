// Stand-in for the simulation runtime's InteractiveParticle (no registry serves the runtime): a
// RECTANGLE, a WHEEL with four spokes turned by its angle, or else an ellipse.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  public double angle;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Rectangle2D box = box(panel);
    Shape shape = style.equals("RECTANGLE") ? box : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    g.setStroke(new BasicStroke(stroke));
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.fill(shape);
    }
    g.setColor(color);
    g.draw(shape);
    if (!style.equals("WHEEL")) return;
    for (int spoke = 0; spoke < 4; spoke++) {
      double turn = angle + spoke * Math.PI / 2;
      g.draw(new Line2D.Double(box.getCenterX(), box.getCenterY(),
          box.getCenterX() + Math.cos(turn) * box.getWidth() / 2, box.getCenterY() - Math.sin(turn) * box.getHeight() / 2));
    }
  }
}
