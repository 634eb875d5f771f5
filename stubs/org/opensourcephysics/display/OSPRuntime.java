// Stand-in for the simulation runtime's OSPRuntime (no registry serves the runtime): how the
// program runs, and its Swing look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean appletMode, loadTranslatorTool = true, loadExportTool = true;

  /** Nothing here starts models from a launcher. */
  public static boolean isLauncherMode() { return false; }

  /** Takes a look and feel's class name or the name of an installed one (Nimbus, Metal). */
  public static boolean setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = lookAndFeel;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + lookAndFeel);
      return false;
    }
  }
}
