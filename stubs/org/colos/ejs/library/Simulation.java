// Stand-in for the simulation runtime's Simulation (no registry serves the runtime): runs a model
// with a javax.swing.Timer and keeps its view up to date.
package org.colos.ejs.library;

import java.net.URL;
import javax.swing.Timer;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  public TranslatorUtil translatorUtil;
  public VideoUtilClass videoUtil;
  public EmersionConnection eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, stepping;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, event -> step());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public static String getEjsString(String key) {
    switch (key) {
      case "ODEError.Continue": return "The ODE solver failed. Yes: ignore further errors. No: go on. Cancel: pause.";
      case "Error": return "Error";
      default: return key;
    }
  }

  public abstract String getMainWindow();

  /** The hook where a simulation gives its view's elements their translated texts. */
  protected void setViewLocale() { }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; setViewLocale(); }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public String translateString(String key, String defaultValue) { return translatorUtil.translateString(key, defaultValue); }

  /** The model reads its own start options (_common_initialization); none is left for this. */
  public void processArguments(String[] args) { }

  public LauncherApplet initEmersion() { return model._isApplet() ? model._getApplet() : null; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }

  private void step() {
    if (stepping) return; // ticks that come while a step's dialog is open are skipped
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally {
      stepping = false;
    }
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() {
    if (isPaused()) {
      model._updateModel();
      view.update();
    }
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }
}
