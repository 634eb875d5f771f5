// Stand-in for the simulation runtime's EjsControl (no registry serves the runtime): a view's
// table of variables, its named elements, and the targets its actions and expressions call.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JFrame;
import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  /** An action or expression: [target.]method() or method("variable"). */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(\\w*)\")?\\)");
  private static int defaultScreen;

  final Map<String, Object> values = new HashMap<>();
  final Map<String, List<String>> listeners = new HashMap<>();
  boolean updateSimulation = true;
  private final Object target;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> hiddenWindows = new HashSet<>();
  private URL userCodebase;

  /** With a parent frame the main window never shows: its content goes to the parent's owner. */
  public EjsControl(Object target, String mainWindowName, Frame parentFrame) {
    this.target = target;
    if (parentFrame != null) hiddenWindows.add(mainWindowName);
  }

  public abstract void read(String variable);
  public abstract void blockVariable(String variable);
  public abstract void propagateValues();

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object object) { targets.put(name, object); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's Swing component; for a window, its content pane. */
  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof JFrame ? ((JFrame) object).getContentPane() : (Component) object;
  }

  public void hideWindow(String name) {
    hiddenWindows.add(name);
    ((Window) getElement(name).getObject()).setVisible(false);
  }

  public boolean isHidden(String name) { return hiddenWindows.contains(name); }

  public void setValue(String variable, Object value) { values.put(variable, value); }
  public Value getValue(String variable) { return new Value(values.get(variable)); }
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }
  public String getString(String variable) { return (String) values.get(variable); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** The stand-in's windows have no menus, so there are no entries to add. */
  public void addElementsMenuEntries() { }

  public void initialize() { ((Simulation) target).getModel()._initializeModel(); }

  /** The stand-in's elements keep no history (traces, trails) to clear. */
  public void reset() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  void invoke(String action) { call(action).get(); }

  /** apply("variable") reads the variable into the model; other calls go to their target. */
  Supplier<Object> call(String text) {
    Matcher matcher = CALL.matcher(text.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + text);
    String variable = matcher.group(3);
    if (matcher.group(1) == null && matcher.group(2).equals("apply")) {
      return () -> { read(variable); return null; };
    }
    Object on = matcher.group(1) == null ? target : targets.get(matcher.group(1));
    try {
      Method method = on.getClass().getMethod(matcher.group(2));
      return () -> {
        try { return method.invoke(on); }
        catch (ReflectiveOperationException exc) { throw new IllegalStateException(text, exc); }
      };
    } catch (NoSuchMethodException exc) {
      throw new IllegalArgumentException("No method for " + text, exc);
    }
  }

  /** The value of a variable in the table. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
