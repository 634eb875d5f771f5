// Stand-in for the simulation runtime's control element sets (no registry serves the runtime):
// gives the properties of an ElementSet. An array value gives each element its own entry; any
// other value goes to all of them.
package org.colos.ejs.library.control.displayejs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlElementSet extends ControlElement {
  private final ElementSet set;
  private final Map<String, Object> values = new LinkedHashMap<>(); // given again to new elements

  public ControlElementSet(Supplier<InteractiveElement> factory) { set = new ElementSet(factory); }

  public Object getObject() { return set; }

  @Override
  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    if (!property.equals("elementnumber")) {
      values.put(property, value);
      applyToAll(property, value);
    } else if (set.setNumberOfElements((int) toDouble(value))) {
      for (Map.Entry<String, Object> entry : values.entrySet()) applyToAll(entry.getKey(), entry.getValue());
    }
  }

  private void applyToAll(String property, Object value) throws ReflectiveOperationException {
    for (int i = 0; i < set.getNumberOfElements(); i++) {
      ControlInteractiveElement.set(set.elementAt(i), property, value instanceof double[] ? ((double[]) value)[i] : value);
    }
  }
}
