// Stand-in for the simulation runtime's DrawingPanel2D (no registry serves the runtime): draws its
// elements in world coordinates xmin..xmax, ymin..ymax, with y up, kept square when asked.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  /** What a DrawingPanel2D draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<>();
  private double left, top, xScale = 1, yScale = 1;

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public double xToPix(double x) { return left + (x - xmin) * xScale; }

  public double yToPix(double y) { return top + (ymax - y) * yScale; }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    xScale = getWidth() / (xmax - xmin);
    yScale = getHeight() / (ymax - ymin);
    if (square) xScale = yScale = Math.min(xScale, yScale);
    left = (getWidth() - xScale * (xmax - xmin)) / 2;
    top = (getHeight() - yScale * (ymax - ymin)) / 2;
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g);
  }
}
