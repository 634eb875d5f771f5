// Stand-in for the simulation runtime's LauncherApplet (no registry serves the runtime): the base
// of a model's applet, which shows the model's window inside the applet.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class LauncherApplet extends JApplet {
  static {
    OSPRuntime.appletMode = true;
  }

  public Model _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the content of the model's window into this applet; the window stays hidden. */
  public void captureWindow(Model model, String name) {
    EjsControl view = (EjsControl) model._getView();
    view.hideWindow(name);
    setContentPane((Container) view.getComponent(name));
  }
}
