/*
 * Wires the elevator model to its view and run loop: the constructor picks a translator, links
 * model and simulation both ways, builds the elevatorView, sets 20 frames per second and the
 * model's steps per display, and resets with autoplay on. The only window is "Frame", which is
 * also the main window used for error dialogs. setViewLocale applies translated title, sizes and
 * slider format before the base class finishes the locale.
 */
package users.br.ahmed.elevator_pkg;

/**
 * elevatorSimulation is the top-level simulation class of the model
 */
class elevatorSimulation extends org.colos.ejs.library.Simulation {
  
  public elevatorSimulation(elevator model,String _title,java.awt.Frame _frame,java.net.URL _codebase,boolean _autoplay) {
    super();
    translatorUtil = org.opensourcephysics.display.OSPRuntime.appletMode ? new org.colos.ejs.library.utils.TranslatorUtil() :
                                                            new org.colos.ejs.library.utils.TranslatorUtilClass(this);
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    // Counts as under EJS only when osp_ejs is exactly "true"; a property read that throws counts
    // as not under EJS.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
      } catch (Exception exc) { this.setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(model);
    model._simulation = this;
    // model._view is assigned here, so it is already set when the elevator constructor reads the
    // view back.
    setView(model._view = new elevatorView(this,_title,_frame)); 
    if (model._isApplet()) model._getApplet().captureWindow(model, "Frame");
    setFPS(20);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay on; they differ only in whether it is set before or after
    // the reset.
    if (_autoplay) { 
      setAutoplay(true);
      reset();
  } else {
      reset();
      setAutoplay(true);
  }

  }

  public java.util.List<String> getWindowsList() {
    java.util.List<String> list = new java.util.ArrayList<String>();
    list.add("Frame");
    return list;
  }

  public String getMainWindow() {
    return "Frame";
  }

  /**
   * Sets the locale to the view components.
   */
  protected void setViewLocale() { 
    // View Elements
    getView().getElement("Frame")
    .setProperty("title",translateString("View.Frame.title", "Frame"))
    .setProperty("size",translateString("View.Frame.size", "\"430,544\"")); 
    getView().getElement("Panel");
    getView().getElement("reset")
    .setProperty("size",translateString("View.reset.size", "\"90,35\""));
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("Sliderpay")
    .setProperty("format",translateString("View.Sliderpay.format", "a=0.0"));
    getView().getElement("DrawingPanel");
    getView().getElement("ArrowSetHlines");
    getView().getElement("Particle");
    getView().getElement("ParticleSetL");
    getView().getElement("ParticleSetR");
    getView().getElement("SpringL");
    getView().getElement("SpringR");
    getView().getElement("object");
    getView().getElement("ArrowV");
    getView().getElement("Textm");
    getView().getElement("Texttitle");
    super.setViewLocale();   
  }

  /**
   * Inits the emersion course work
   */
  public org.colos.ejs.library.LauncherApplet initEmersion() {
    org.colos.ejs.library.LauncherApplet applet = super.initEmersion();
    // An eMersion connection is made only for an applet that has an eMersionURL parameter.
    if (applet!=null && applet.getParameter("eMersionURL")!=null) eMersion = new org.colos.ejs.library.EmersionConnection(applet,this);
    return applet;
  }


}
