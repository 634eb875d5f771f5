// Stand-in for the simulation runtime's JSliderDouble (no registry serves the runtime): a slider
// over a range of doubles that shows its value, formatted, above it. With "closest" and ticks it
// gives only the values of the ticks.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int RESOLUTION = 1000;
  double minimum = 0, maximum = 1;
  int ticks;
  boolean closest;
  DecimalFormat format = new DecimalFormat("0.00");
  private final TitledBorder border = new TitledBorder("");

  public JSliderDouble() {
    super(0, RESOLUTION, 0);
    setOpaque(false);
    setBorder(border);
    addChangeListener(event -> showValue());
  }

  public double getDoubleValue() {
    double value = minimum + getValue() * (maximum - minimum) / RESOLUTION;
    if (!closest || ticks < 2) return value;
    double step = (maximum - minimum) / (ticks - 1);
    return minimum + Math.round((value - minimum) / step) * step;
  }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * RESOLUTION));
  }

  void showTicks() {
    setMajorTickSpacing(ticks > 1 ? RESOLUTION / (ticks - 1) : 0);
    setPaintTicks(ticks > 1);
    setSnapToTicks(closest);
  }

  void showValue() {
    border.setTitle(format.format(getDoubleValue()));
    border.setTitleColor(getForeground());
    repaint();
  }
}
