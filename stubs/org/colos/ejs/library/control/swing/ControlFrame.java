// Stand-in for the simulation runtime's ControlFrame (no registry serves the runtime): a window.
// Closing it runs its onExit action, and with "exit" true ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * Wraps a JFrame on the configured screen, or the first when that index is not below the screen
 * count; location is offset from the screen's origin, and other properties go to the content pane.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(screen().getDefaultConfiguration());
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        runActions("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  @Override
  protected void applyProperty(String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "title" -> frame.setTitle(value.toString());
      case "visible" -> frame.setVisible(toBoolean(value) && !control.isHidden(name));
      case "size" -> {
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
      }
      case "exit" -> exit = toBoolean(value);
      case "location" -> {
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        int[] location = toInts(value);
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
      }
      default -> applyProperty((JComponent) frame.getContentPane(), property, value);
    }
  }

  /** The default screen when there is one, else the first. */
  private static GraphicsDevice screen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    return screens[screen < screens.length ? screen : 0];
  }
}
