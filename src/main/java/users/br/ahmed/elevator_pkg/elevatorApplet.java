/*
 * Runs the elevator model as an applet: init registers resource search paths, builds the model
 * inside the parent frame when there is one so its "Frame" window is captured, or without a frame
 * otherwise, and then starts the eMersion connection. Reset and initialize are forwarded to the
 * model, and stopping the applet calls the model's exit handling.
 */
package users.br.ahmed.elevator_pkg;

/**
 * elevatorApplet is the top-level class of the modeling framework
 */
public class elevatorApplet extends org.colos.ejs.library.LauncherApplet {

  static {
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = !org.opensourcephysics.display.OSPRuntime.appletMode;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  /**
   * Initializes the applet.
   */
  public void init() {
    super.init();
    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/br/modeler/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath (getCodeBase()+"users/br/modeler/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath ("users/br/modeler/");
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
    	 _model = new elevator("Frame",getParentFrame(),getCodeBase(), this,null,true);
     	 _simulation = _model._getSimulation();
    	 _view = _model._getView();
  } else {
    	 _model = new elevator(null,null,getCodeBase(), this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
  }
    _simulation.initEmersion();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }

  public void stop() { _model._onExit (); }


}
