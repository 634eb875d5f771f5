// Stand-in for the simulation runtime's InteractiveText (no registry serves the runtime): a text
// centred on its point; NORTH hangs it below the point, SOUTH stands it on it.
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
  public String text = "";

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    double baseline = panel.yToPix(y) + switch (position) {
      case "NORTH" -> metrics.getAscent();
      case "SOUTH" -> -metrics.getDescent();
      default -> (metrics.getAscent() - metrics.getDescent()) / 2.0;
    };
    g.setColor(color);
    g.drawString(text, (float) (panel.xToPix(x) - metrics.stringWidth(text) / 2.0), (float) baseline);
  }
}
