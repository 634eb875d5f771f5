// Stand-in for the simulation runtime's ControlSlider (no registry serves the runtime): a slider
// that shows its variable and, when the user moves it, changes that variable.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean showing; // true while the slider takes a value given to it, not one from the user

  public ControlSlider() {
    slider.addChangeListener(event -> { if (!showing) variableChanged("variable", slider.getDoubleValue()); });
  }

  public Object getObject() { return slider; }

  @Override
  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    showing = true;
    try {
      if (property.equals("variable") || property.equals("value")) { // a new value shows itself
        slider.setDoubleValue(toDouble(value));
        return;
      }
      switch (property) {
        case "minimum" -> slider.minimum = toDouble(value);
        case "maximum" -> slider.maximum = toDouble(value);
        case "format" -> slider.format = new DecimalFormat(value.toString());
        case "ticks" -> slider.ticks = (int) toDouble(value);
        case "closest" -> slider.closest = toBoolean(value);
        default -> super.applyProperty(property, value);
      }
      slider.showTicks();
      slider.showValue();
    } finally {
      showing = false;
    }
  }
}
