// Stand-in for the simulation runtime's ElementSet (no registry serves the runtime): a number of
// like elements, drawn in order.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements DrawingPanel2D.Drawable {
  private final Supplier<InteractiveElement> factory;
  private final List<InteractiveElement> elements = new ArrayList<>();

  public ElementSet(Supplier<InteractiveElement> factory) { this.factory = factory; }

  public int getNumberOfElements() { return elements.size(); }

  public InteractiveElement elementAt(int index) { return elements.get(index); }

  /** Returns whether the number changed. */
  public boolean setNumberOfElements(int number) {
    if (number == elements.size()) return false;
    while (elements.size() < number) elements.add(factory.get());
    while (elements.size() > number) elements.remove(elements.size() - 1);
    return true;
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (InteractiveElement element : elements) element.draw(panel, g);
  }
}
