/*
 * Simulates an elevator scene: markers in py drift at minus the velocity pvy, pvy changes at the
 * acceleration ay and the angle cta turns at pvy/R, all integrated by one ODE object. _resetModel
 * restores the variables and creates that ODE, _initializeModel spaces the markers, _stepModel
 * advances the ODE by dt, and _updateModel wraps markers back into their bands and recomputes the
 * apparent mass m2, spring height sh and text labels. The _method_for_ members give the view sizes
 * and positions derived from these shared fields, and the action methods forward button presses to
 * reset, initialize and play/pause.
 */
package users.br.ahmed.elevator_pkg;

/**
 * elevator is the top-level class of the modeling framework
 */
public class elevator extends org.colos.ejs.library.Model  {

  /**
   * Both links are filled while elevatorSimulation is constructed, which sets _view as it builds
   * the view.
   */
  public elevatorSimulation _simulation = null;
  public elevatorView _view = null;

  static {
    // Installs the full data tool implementation once, when the class is loaded, before any model
    // is built.
    org.opensourcephysics.tools.ToolForData.setTool (new org.opensourcephysics.tools.ToolForDataFull());
  }

  public elevator _model = this;

  // ---------------------------
  // Information about the model
  // ---------------------------

  /**
   * Returns the name of the xml configuration file
   * @return String
   */
  public static String _getEjsModel() { return "/users/br/modeler/elevator.xml"; }

  /**
   * Returns the top directory where the configuration and resources are stored
   * @return String
   */
  public static String _getModelDirectory() { return "users/br/modeler/"; }

  /**
   * Returns the dimension of the applet window
   * @return Dimension
   */
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension (430,567); }

  /**
   * Returns the set of resources (file names) to be copied into the jar file
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> res = new java.util.HashSet<String>();
    return res;
  }

  /**
   * Applies command-line options and search paths shared by main and getModelPane; the argument
   * after "-_lookAndFeel" names the look and feel, which is applied together with the decoration
   * choice only when given.
   */
  public static boolean _common_initialization (String[] args) {
    String lookAndFeel = null; // The decoration will be the one from Java
    boolean decorateWindows = true; // Decorate if needed, unless explicitly asked not to
    if (args != null) {
      for (int i=0; i<args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) lookAndFeel = args[++i];
        else if (args[i].equals("-_decorateWindows"))     decorateWindows = true; // Not needed: default
        else if (args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      }
    }
    if (lookAndFeel != null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/br/modeler/");
    boolean underEJS = false;
    try { // If this is successful then we are running the model directly from the EJS infrastructure
      // Counts as running under EJS whenever the osp_ejs property exists, whatever its value; a
      // SecurityException from reading it lands in the catch and counts as not under EJS.
      underEJS = (System.getProperty("osp_ejs")!=null);
      if (underEJS) {
        org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
      }
    } catch (Exception exc) { underEJS = false; }
    // A missing or non-numeric screen property makes parseInt throw, and the empty catch leaves
    // the default screen as it was.
    try {
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) {} // No valid screen property given
    if (underEJS==false) {
      org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
    }
    return true;
  }

  /**
   * Runs the model as an application.
   */
  public static void main(String[] args) {
    // When initialization fails, a launcher keeps running and only a standalone run exits with
    // status -1.
    if (!_common_initialization (args)) {
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      java.lang.System.exit(-1);
    }
    // The constructor builds the simulation and view with autoplay on, so no further call is
    // needed to start it.
    new elevator(args);
  }

  /**
   * Builds an autoplaying model with title "Frame" and the given frame, then returns the view
   * component named "Frame" for embedding, or null when the shared initialization fails.
   */
  static public javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame controlFrame) {
    if (!_common_initialization (args)) return null;
    elevator model = new elevator("Frame",controlFrame,null,null,args,true);
    return (javax.swing.JComponent) model._getView().getComponent("Frame");
  }

  /**
   * Empty constructor
   */
  public elevator () {
    // No arguments and no autoplay, unlike the String[] constructor below, which autoplays.
    this(null,null,null,null,null,false);
  }

  /**
   * Constructs the model with the given arguments
   * @param args String[]
   */
  public elevator (String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Arguments and applet are stored first so they are set before the simulation is constructed;
   * arguments are processed last, once the view exists.
   */
  public elevator (String _title,java.awt.Frame _frame,java.net.URL _codebase,org.colos.ejs.library.LauncherApplet _applet,String[] args,boolean _autoplay) {
    __theArguments = args;
    __theApplet = _applet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    // If the default number format uses a decimal separator other than '.', the FORMAT locale
    // becomes US so numbers are shown and read with '.'.
    if (numberFormat instanceof java.text.DecimalFormat && ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols().getDecimalSeparator()!='.') java.util.Locale.setDefault(java.util.Locale.Category.FORMAT, java.util.Locale.US);
    _simulation = new elevatorSimulation(this,_title,_frame,_codebase,_autoplay);
    // The cast holds because elevatorSimulation creates its view as an elevatorView.
    _view = (elevatorView) _simulation.getView();
    _simulation.processArguments (args);
  }

  /**
   * Returns the view
   * @return View
   */
  public org.colos.ejs.library.View _getView() { return _view; }

  /**
   * Returns the simulation associated to this model
   * @return Simulation
   */
  public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }

  /**
   * Returns the preferred number of steps between repaints.
   * @return int
   */
  public int _getPreferredStepsPerDisplay() {
    // One model step per repaint; elevatorSimulation passes this value to setStepsPerDisplay.
    return 1;
  }

  // -----------------------
  // Method run by EJS
  // -----------------------

  /**
   * Resets the model.
   */
  public void _resetModel() {
    // ----- reset ----
    //  Record actions to be taken when reset (before initialization)
    _isEnabled_initialization1 =true;
    _isEnabled_evolution1 =true;
    _isEnabled_constraints1 =true;
    // Each value repeats the matching field initializer, in the same order, so derived values such
    // as xmin, size and pdy are recomputed from the fields set just before them.
    range =200.0;
    xmin =-range/2;
    xmax =range/2;
    ymin =-range/2;
    ymax =range/2;
    t =0.0;
    dt =0.05;
    size =range /20;
    size2 =size/2;
    stroke =2.0;
    w =range*0.6;
    h =range*0.8;
    n =10;
    // py must be allocated before the ODE object is created at the end of this method, because its
    // solver sizes the state from py.length.
    py =new double[n];
    for(int i=0;i<n;i++) {
      py [i]=0; // particle array
    }
    pvy =0;
    // Marker spacing: with ymin=-100, ymax=100 and n=10 it is 200/8 = 25; with n equal to 2 the
    // division gives infinity.
    pdy =(ymax-ymin)/(n-2);
    // With range 200, size is 10 and size2 is 5, so the wheel radius R is 7.5 and xl = -60 - 7.5 =
    // -67.5, xr = 67.5.
    R =size2 *1.5;
    xl =xmin *0.6-R ;
    xr =-xl ;
    ay =0;
    cta =0;
    // Computed only here, from pvy at reset, which is 0, so omega starts at 0; stepping does not
    // change it.
    omega =pvy/R ;
    xsl =xmin *0.4;
    xsr =-xsl ;
    sh0 =2*size ;
    m =3;
    g =10;
    k =5;
    oh =size*m;
    // With m=3, g=10, k=5 and sh0=20, the resting spring height is 20 - 30/5 = 14, and with ay=0
    // the apparent mass m2 is 3; _constraints1 recomputes both from ay on each update.
    sh =sh0-m*g/k;
    m2 =m+ay/g;
    l_play ="play";
    l_pause ="pause";
    l_reset ="reset";
    l_init ="initialize";
    // label starts as the very object l_pause, so the reference comparison in playpause sees the
    // pause state.
    label =l_pause;
    l_step ="step";
    l_msg ="";
    l_title ="";
    // -----------------------
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the solvers in reset.
   */
  public void _initializeSolvers() {
    // Initializes every solver registered in _privateOdesList; _ODE_evolution1 registers itself
    // there under "ODE".
    for (org.opensourcephysics.numerics.EJSODE nextODE : _privateOdesList.values()) { // Initialize all the solvers
      nextODE.initializeSolver();
    }
  }

  /**
   * Initializes the model.
   */
  public void _initializeModel() {
    // ----- initialize ----
    if (_isEnabled_initialization1) _initialization1 ();
  	// Solvers are initialized after _initialization1 so they take the freshly placed py, pvy and t
  	// as their starting state.
  	_initializeSolvers();
  }

  /**
   * Resets the solvers.
   */
  public void _resetSolvers() {
    // ----- reset ----
    _ODEi_evolution1.resetSolver();
    // Only marks the ODE for reinitialization on its next step, then resets the external apps'
    // initial conditions.
    _external.resetIC();
  }

  /**
   * Steps the model.
   */
  public void _stepModel() {
    // ----- step ----
    if (_isEnabled_evolution1) _ODEi_evolution1.step();
  }

  /**
   * Updates the model.
   */
  public void _updateModel() {
    // ----- update ----
    if (_isEnabled_constraints1) _constraints1 ();
  }

  /**
   * Frees memory resources before destruction or reload.
   */
  public void _freeMemory() {
    // After this the model cannot step until _resetModel allocates py and the ODE again.
    py =null;
    _ODEi_evolution1=null;
    System.gc(); // Requests a garbage collection cycle
  }

  // -----------------------
  // Methods for ODEs
  // -----------------------

  protected java.util.Hashtable<String,org.opensourcephysics.numerics.EJSODE> _privateOdesList = new java.util.Hashtable<String,org.opensourcephysics.numerics.EJSODE>();

  /**
   * Replaced by a new instance on each _resetModel; its constructor also registers it under "ODE".
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Returns the specified ODE with the given name
   * @return the specified ODE's
   */
  public org.opensourcephysics.numerics.EJSODE _getODE (String name) {
    // An unknown name gives null; a null name makes Hashtable throw, which is caught and also
    // gives null.
    try { return _privateOdesList.get(name);  } catch (Exception exc) { return null; }
  }

  /**
   * Returns the solver with the given name
   * @return the solver
   */
  public org.opensourcephysics.numerics.ODEInterpolatorEventSolver _getEventSolver(String name) {
    // An unknown name yields null from the table and the resulting NullPointerException is caught,
    // so the caller gets null.
    try { return _privateOdesList.get(name).getEventSolver(); } catch (Exception exc) { return null; }
  }

  /**
   * Sets the solver class for the ODE with the given name
   */
  public void _setSolverClass(String name, Class<?> clss) {
    // A new class makes the ODE build a new solver; an unknown name only prints a message.
    try { _privateOdesList.get(name).setSolverClass(clss); } catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
  }

  // ----------------------------
  // Methods for External Apps
  // ----------------------------

  public String _externalInitCommand(String name) { return null; }

  public void _externalSetValues(boolean first, org.colos.ejs.library.external.ExternalApp external) { /* does nothing */ }

  public void _externalGetValues(boolean submit, org.colos.ejs.library.external.ExternalApp external) { /* does nothing */ }

  private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);

  // -----------------------
  // Variables
  // -----------------------

  public double range  = 200.0 ;
  /**
   * Field initializers run in textual order, so each derived field reads fields already set above
   * it, matching the order in _resetModel.
   */
  public double xmin  = -range/2 ;
  public double xmax  = range/2 ;
  public double ymin  = -range/2 ;
  public double ymax  = range/2 ;
  public double t  = 0.0 ;
  public double dt  = 0.05 ;
  public double size  = range /20 ;
  public double size2  = size/2 ;
  public double stroke  = 2.0 ;
  public double w  = range*0.6 ;
  public double h  = range*0.8 ;
  public int n  = 10 ;
  /**
   * Null until _resetModel allocates n entries; the ODE takes its state size from this length.
   */
  public double[] py  ;
  public double pvy  = 0 ;

  public double pdy  = (ymax-ymin)/(n-2) ;
  public double R  = size2 *1.5 ;
  public double xl  = xmin *0.6-R  ;
  public double xr  = -xl  ;
  public double ay  = 0 ;
  public double cta  = 0 ;
  public double omega  = pvy/R  ;

  public double xsl  = xmin *0.4 ;
  public double xsr  = -xsl  ;
  public double sh0  = 2*size  ;
  public double m  = 3 ;
  public double g  = 10 ;
  public double k  = 5 ;
  public double oh  = size*m ;
  public double sh  = sh0-m*g/k ;
  public double m2  = m+ay/g ;
  public String l_play  = "play" ;
  public String l_pause  = "pause" ;
  public String l_reset  = "reset" ;
  public String l_init  = "initialize" ;
  public String label  = l_pause ;
  public String l_step  = "step" ;
  public String l_msg  = "" ;
  public String l_title  = "" ;

  // -----------------------
  // Methods for model
  // -----------------------

  private boolean _isEnabled_initialization1 =true;
  private boolean _isEnabled_evolution1 =true;
  private boolean _isEnabled_constraints1 =true;


  /**
   * "init", "ODE" and "constraint" toggle the initialization, evolution and constraint pages;
   * toggling "ODE" also marks the solver for reinitialization, and any other name only prints a
   * warning.
   */
  public void _setPageEnabled (String name, boolean value) {
    boolean found = false;
    if ("init".equals(name)) { _isEnabled_initialization1 =value; found = true; }
    if ("ODE".equals(name)) { _isEnabled_evolution1 =value; found = true;_resetSolvers(); }
    if ("constraint".equals(name)) { _isEnabled_constraints1 =value; found = true; }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+name);
  }

  public void _initialization1 () {// Java
    for(int i=0;i<n;i++) {
      // Places marker i at the centre of its allowed band: with ymin=-100 and pdy=25, marker 0 is
      // at -112.5 and marker 9 at 112.5.
      py[i]=ymin+(i-0.5)*pdy; // particle array
    }
    t =0 ;
    pvy =0 ;
  }

  /**
   * Runs on each model update: wraps every marker into its band, applies the apparent-weight
   * formulas and formats the texts.
   */
  public void _constraints1 () {// Java
    for(int i=0;i<n;i++) {
      // Marker i may lie between ymin+(i-1.5)*pdy and ymin+(i+0.5)*pdy, and leaving that band
      // shifts it by one pdy; for marker 0 with pdy=25 the band is -137.5 to -87.5, so -86 becomes
      // -111.
      if(py[i]>ymin+(i+0.5)*pdy) {
          py[i]-=pdy;
  } else if(py[i]<ymin+(i-1.5)*pdy) {
          py[i]+=pdy;
  }
  }
    // Apparent mass scales with g+ay: with m=3, g=10 and ay=2 it is 3*12/10 = 3.6, so sh = 20 -
    // 3.6*10/5 = 12.8.
    m2 =m*(g+ay)/g;
    sh =sh0-m2*g/k;
    // dvalue rounds to one decimal, giving texts such as "m=3.0kgw".
    l_msg ="m="+(dvalue (m2))+"kgw";
    l_title ="t="+(dvalue (t))+", v="+(dvalue (pvy));
  }

  public void zh_tw () {// Java
    l_play ="\u00bc\u00bd\u00a9\u00f1";
    l_init ="\u00aa\u00ec\u00a9l\u00a4\u00c6";
    l_reset ="\u00ad\u00ab\u00b3]";
    l_pause ="\u00bc\u00c8\u00b0\u00b1";
    l_step ="\u00abe\u00b6i\u00a4@\u00ae\u00e6";
    // label is pointed at the new l_play object, because playpause compares label with l_play by
    // reference.
    label =l_play;
  }

  /**
   * Only the region "zh_tw" changes the labels; the model is reinitialized for any region.
   */
  public void locale (String region) {// Java
    if(region.equals("zh_tw")) {
      zh_tw () ;
    }
    _initialize () ;
  }

  public void playpause () {// Java
    // Reference comparison: label only ever holds the l_play or l_pause object. When it shows
    // play, pressing switches it to pause and starts running; otherwise the reverse.
    if(label==l_play) {
      label =l_pause;
      _play () ;
  } else {
      label =l_play;
      _pause () ;
  }
  }

  /**
   * Scratch value for dvalue, kept as a field between calls.
   */
  double dv;
  public double dvalue (double val) {// Java
    if(val>0) {
      dv=.5;
  } else if(val<0){
      dv=-.5;
  } else {
      dv=0;
  }
    // Adding ±0.5 before truncating toward zero rounds half away from zero: 2.36 gives (int)24.1 =
    // 24, so 2.4, and -2.36 gives -2.4.
    return (int)(val*10+dv)/10.0;
  }

  public void _method_for_reset_action () {
    _reset();
  }

  public void _method_for_initialize_action () {
    _initialize();
  }

  public void _method_for_playpause_action () {
    playpause();
  }

  /**
   * The horizontal lines span the full width xmax-xmin, 200 with the start values, and have zero
   * height.
   */
  public double _method_for_ArrowSetHlines_sizex () {
    return xmax-xmin;
  }

  public double _method_for_ArrowSetHlines_sizey () {
    return 0;
  }

  /**
   * Wheel diameter 2R, 15 with the start values.
   */
  public double _method_for_ParticleSetL_sizex () {
    return R*2;
  }

  public double _method_for_ParticleSetL_sizey () {
    return R*2;
  }

  public double _method_for_ParticleSetR_sizex () {
    return R*2;
  }

  public double _method_for_ParticleSetR_sizey () {
    return R*2;
  }

  /**
   * The right set is drawn at -cta, so it turns opposite to the angle the ODE integrates.
   */
  public double _method_for_ParticleSetR_angle () {
    return -cta;
  }

  public double _method_for_SpringL_y () {
    return -h/2;
  }

  public double _method_for_SpringL_sizex () {
    return 0;
  }

  public double _method_for_SpringR_y () {
    return -h/2;
  }

  public double _method_for_SpringR_sizex () {
    return 0;
  }

  /**
   * The object sits sh above the base at -h/2: with h=160 and sh=14 that is -66.
   */
  public double _method_for_object_y () {
    return -h/2+sh;
  }

  public double _method_for_object_sizex () {
    return 0.8*w;
  }

  public double _method_for_ArrowV_sizex () {
    return 0;
  }

  /**
   * The mass text is centred on the object: its bottom -h/2+sh plus half its height oh/2, 30/2 =
   * 15 with the start values.
   */
  public double _method_for_Textm_y () {
    return -h/2+sh+oh/2;
  }

// ********************* Inner classes for the ODEs *********************

  private class _ODE_evolution1 implements org.opensourcephysics.numerics.EJSODE {

    private org.opensourcephysics.numerics.ODESolverInterpolator __solver = null;
    private org.opensourcephysics.numerics.ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state  = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true; // to restart solvers when __solverClass changes
    private boolean __isEnabled = true;

    /**
     * Starts with the EulerRichardson solver and registers itself under "ODE", replacing any
     * earlier instance in the table.
     */
    _ODE_evolution1() {
      __solverClass = org.opensourcephysics.numerics.rk.EulerRichardson.class;
      __instantiateSolver();
      _privateOdesList.put("ODE",this);
    }

    public org.opensourcephysics.numerics.ODEInterpolatorEventSolver getEventSolver() {
      return __eventSolver;
    }

    public void setSolverClass(Class<?> clss) {
      __solverClass = clss;
      __instantiateSolver();
    }

    /**
     * Rebuilds the state and scratch arrays from py's current length and creates the solver by
     * reflection; __mustInitialize makes the next step initialize it before use.
     */
    private void __instantiateSolver() {
      // The state holds py, pvy, cta and the independent variable t
      __state = new double[1/*independent*/+py.length+1+1];
      _py =new double[py.length];
      __pushState(); // initialize the state
      try {
        Class<?>[] parTypes = { org.opensourcephysics.numerics.ODE.class };
        Object[] params = { this };
        // The solver class must declare a constructor taking an ODE; if creation fails the trace
        // is printed and __solver keeps its previous value.
        __solver = (org.opensourcephysics.numerics.ODESolverInterpolator) __solverClass.getDeclaredConstructor(parTypes).newInstance(params);
      } catch (Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new org.opensourcephysics.numerics.ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true; // it needs to be initialized if new solver !!
    }

    public void setEnabled(boolean value) { __isEnabled = value; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }

    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }

    /**
     * If py was resized, rebuilds the solver and calls itself once more; the rebuild makes the
     * lengths match, so the recursion stops after one level.
     */
    public void initializeSolver() { // initialize the state and the ODE machinery
      if (__arraysChanged()) { // array sizes have changed
        __instantiateSolver();
        initializeSolver();
        return;
      }
      __pushState(); // initialize the state
      // Initial step dt, at most 10000 internal steps per call, no first-step estimate and no
      // exceptions from the event solver.
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      // The next step reinitializes the solver from the pushed state.
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private boolean __mustReinitialize = true;

    /**
     * Copies py, pvy, cta and t into the state in the order getRate expects, and sets
     * __mustReinitialize if any of them differs from what the solver last left there, as happens
     * when code outside the solver changed them.
     */
    private void __pushState() {
      int index = 0;
      // The py comparison is skipped when reinitialization is already due, since its outcome could
      // not change anything.
      if (!__mustReinitialize) { // check if state has changed outside the solver
        for (int i=0;i<py.length;i++) {
          if (__state[index+i]!=py[i]) { __mustReinitialize = true; break; }
        }
      }
      System.arraycopy(py, 0, __state, index, py.length);
      index += py.length;
      if (__state[index]!=pvy) __mustReinitialize = true;
      __state[index++] = pvy;
      if (__state[index]!=cta) __mustReinitialize = true;
      __state[index++] = cta;
      if (__state[index]!=t) __mustReinitialize = true;
      __state[index++] = t;
    }

    private double[] _py; // Copy of py used by the rate computation, also to detect a change of size

    /**
     * Only a change of length counts; different values in an equally long py are caught by
     * __pushState instead.
     */
    private boolean __arraysChanged() {
      if (py.length != _py.length) return true;
      return false;
    }

    public void resetSolver() {
      __mustReinitialize = true;
    }

    /**
     * Prints the solver message and asks the user: Yes ignores later errors for this ODE, Cancel
     * pauses the simulation, No continues and asks again at the next error.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      java.awt.Component mainWindow = _view.getComponent(_simulation.getMainWindow());
      int code = javax.swing.JOptionPane.showConfirmDialog(mainWindow,
                              elevatorSimulation.getEjsString("ODEError.Continue"),
                              elevatorSimulation.getEjsString("Error"),
                              javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
      if (code == javax.swing.JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (code == javax.swing.JOptionPane.CANCEL_OPTION) _pause();
    }

    public double step() { return __privateStep(false); }

    public double solverStep() { return __privateStep(true); }

    /**
     * Order matters: set up the solver if needed, apply the current dt, push the model values into
     * the state, reinitialize when they changed, step, then copy the state back into py, pvy, cta
     * and t.
     */
    private double __privateStep(boolean onlyMaxStep) {
      if (!__isEnabled) return 0;
      if (__mustInitialize) initializeSolver();
      if (__arraysChanged()) {
        __instantiateSolver();
        initializeSolver();
      }
      // dt is read on every step, so a changed dt takes effect at the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      // solverStep uses maxStep and step uses step; the results are then read back from the same
      // state array the solver gets through getState.
      double stepDone = onlyMaxStep ? __eventSolver.maxStep() : __eventSolver.step();
      int index = 0;
      System.arraycopy(__state, index,py, 0, py.length);
      index += py.length;
      pvy = __state[index++];
      cta = __state[index++];
      t = __state[index++];
      // A NaN step size signals a solver failure, reported after the state has been copied back.
      if (Double.isNaN(stepDone))  __errorAction();
      return stepDone;
    }

    public double[] getState() {
      return __state;
    }

    /**
     * State layout is py[0..n-1], pvy, cta, t: each marker moves at -pvy, pvy changes at ay, cta
     * at pvy/R and t at 1.
     */
    public void getRate(double[] state,double[] rate) {
      rate[rate.length-1] = 0;
      int index = 0;
      System.arraycopy(state, index,_py, 0, _py.length);
      index += _py.length;
      double velocity = state[index];
      int rateIndex=0;
      for (int i=0;i<_py.length;i++) {
      rate[rateIndex++] = -velocity ;
      }
      rate[rateIndex++] = ay ;
      rate[rateIndex++] = velocity /R ;
      rate[rateIndex++] = 1.0 ;
    }

  } // End of ODE class _ODE_evolution1

}
