// Stand-in for the browser that hosts the elevator applet (no browser or applet viewer is served
// here): a frame of the applet's size, with the working folder as code base and the name=value
// arguments as the applet's parameters. It starts the applet and stops it when the frame closes.
package org.colos.ejs.library;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Properties;
import javax.swing.JApplet;
import javax.swing.JFrame;
import users.br.ahmed.elevator_pkg.elevator;
import users.br.ahmed.elevator_pkg.elevatorApplet;

public class AppletHost implements AppletStub {
  private final Properties parameters = new Properties();
  private final URL codeBase;

  private AppletHost(String[] args) throws MalformedURLException {
    codeBase = Paths.get("").toAbsolutePath().toUri().toURL();
    for (String arg : args) {
      int equals = arg.indexOf('=');
      if (equals > 0) parameters.setProperty(arg.substring(0, equals), arg.substring(equals + 1));
    }
  }

  public static JFrame open(JApplet applet, String[] args) throws MalformedURLException {
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setSize(elevator._getEjsAppletDimension());
    frame.add(applet);
    applet.setStub(new AppletHost(args));
    applet.init();
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    frame.setVisible(true);
    applet.start();
    return frame;
  }

  public static void main(String[] args) throws MalformedURLException {
    open(new elevatorApplet(), args);
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return parameters.getProperty(name); }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { }
}
