// Stand-in for the simulation runtime's control element (no registry serves the runtime): a named
// element of an EjsControl. Each property holds a constant, or follows a variable of the control
// or a %target.method()% expression, read again at every update.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected Object position;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, Supplier<Object>> expressions = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    expressions.remove(property);
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
    if (property.equals("parent")) control.getElement(value).addChild(this);
    else if (property.equals("action") || property.equals("onExit") || property.equals("_ejs_SecondAction_")) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      if (inner.contains("(")) expressions.put(property, control.call(inner));
      else bindings.put(property, inner);
      update();
    } else if (control.values.containsKey(value)) {
      bindings.put(property, value);
      update();
    } else show(property, value);
    return this;
  }

  public void update() {
    bindings.forEach((property, variable) -> show(property, control.values.get(variable)));
    expressions.forEach((property, expression) -> show(property, expression.get()));
  }

  private void show(String property, Object value) {
    try {
      applyProperty(property, value);
    } catch (RuntimeException | ReflectiveOperationException exc) {
      // A value that its property can't parse leaves the property as it is
    }
  }

  protected void runActions(String... keys) {
    for (String key : keys) if (actions.containsKey(key)) control.invoke(actions.get(key));
  }

  /** The user changed the variable that a property follows. */
  protected void variableChanged(String property, Object value) {
    String variable = bindings.get(property);
    if (variable == null || !control.updateSimulation) return;
    control.blockVariable(variable);
    control.values.put(variable, value);
    for (String action : control.listeners.getOrDefault(variable, List.of())) control.invoke(action);
    runActions("_ejs_SecondAction_");
  }

  protected void addChild(ControlElement child) {
    Container container = (Container) getObject();
    container.add((Component) child.getObject(), child.position);
    container.revalidate();
  }

  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    applyProperty((JComponent) getObject(), property, value);
  }

  protected void applyProperty(JComponent component, String property, Object value) throws ReflectiveOperationException {
    String text = value.toString();
    switch (property) {
      case "position" -> position = Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
      case "layout" -> component.setLayout(text.equals("HBOX") ? new BoxLayout(component, BoxLayout.X_AXIS) : new BorderLayout());
      case "background" -> component.setBackground(toColor(value));
      case "foreground" -> component.setForeground(toColor(value));
      case "borderColor" -> component.setBorder(BorderFactory.createLineBorder(toColor(value)));
      case "font" -> {
        String[] font = text.split(",");
        component.setFont(new Font(font[0], Font.class.getField(font[1]).getInt(null), Integer.parseInt(font[2])));
      }
      case "size" -> {
        int[] size = toInts(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
      }
      case "enabled" -> component.setEnabled(toBoolean(value));
      default -> { }
    }
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour's name in any case, with or without underscores (DARKGRAY, lightGray), or "r,g,b". */
  public static Color toColor(Object value) throws ReflectiveOperationException {
    if (value.toString().contains(",")) {
      int[] rgb = toInts(value);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(value.toString())) return (Color) field.get(null);
    }
    throw new NoSuchFieldException(value.toString());
  }

  public static int[] toInts(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }
}
