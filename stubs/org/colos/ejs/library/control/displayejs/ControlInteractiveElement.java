// Stand-in for the simulation runtime's drawable control elements (no registry serves the
// runtime): gives the properties of one element drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlInteractiveElement extends ControlElement {
  private final InteractiveElement element;

  public ControlInteractiveElement(InteractiveElement element) { this.element = element; }

  public Object getObject() { return element; }

  @Override
  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    set(element, property, value);
  }

  static void set(InteractiveElement element, String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "x" -> element.x = toDouble(value);
      case "y" -> element.y = toDouble(value);
      case "sizex" -> element.sizeX = toDouble(value);
      case "sizey" -> element.sizeY = toDouble(value);
      case "stroke" -> element.stroke = (float) toDouble(value);
      case "color" -> element.color = toColor(value);
      case "secondaryColor" -> element.secondaryColor = toColor(value);
      case "style" -> element.style = value.toString();
      case "elementposition" -> element.position = value.toString();
      case "angle" -> ((InteractiveParticle) element).angle = toDouble(value);
      case "radius" -> ((InteractiveSpring) element).radius = toDouble(value);
      case "text" -> ((InteractiveText) element).text = value.toString();
      default -> { }
    }
  }
}
