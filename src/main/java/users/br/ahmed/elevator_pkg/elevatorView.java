/*
 * Builds and drives the Swing window for a simulation and keeps its named view variables in step
 * with public fields of an elevator model object. The constructor links model and view and resets
 * the model. It then creates every element on the Swing event thread and registers one listener
 * per variable name. Values move both ways by name: propagateValues copies model fields into the
 * view, read(String) copies one view variable back into the model, and blockVariable pauses the
 * model-to-view copy for a name until read clears it. reset restores the fixed element properties,
 * lifts every block and then defers to the base class.
 */
package users.br.ahmed.elevator_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Extends the library's control class, so the base class holds elements, variables and listeners
 * and addresses them by string name. This class only supplies the element tree and the
 * name-by-name mapping onto model fields. The same 39 variable names recur in the listener list,
 * the flag fields, read, propagateValues, blockVariable and reset, so adding a variable means
 * touching each of them.
 */
class elevatorView extends EjsControl  implements View {

    /**
     * The owning simulation. propagateValues asks it for play and pause state, and it supplies
     * translated strings when elements are built or reset.
     */
    private elevatorSimulation 	_simulation;
    /**
     * The model whose public fields are read and written directly by name. It is obtained by
     * casting simulation.getModel(), so a model of any other class makes the constructor throw
     * ClassCastException.
     */
    private elevator 		_model;

    // THE VARIABLES    
    public Component Frame;
    /**
     * These component fields are filled from getObject() inside createControl and stay null until
     * it has run. reset reaches the same elements by name through getElement, not through these
     * fields.
     */
    public JPanel Panel;
    public JButton reset;
    public JButton initialize;
    public JButton playpause;
    /**
     * Slider object whose element is bound to the view variable ay; the model field follows when
     * read("ay") is called.
     */
    public JSliderDouble Sliderpay;
    /**
     * Drawing area with fixed bounds taken from xmin, xmax, ymin and ymax; every drawable below
     * names it as parent.
     */
    public DrawingPanel2D DrawingPanel;
    /**
     * Element set whose element count is n; each element takes its y from the matching entry of
     * the array py.
     */
    public ElementSet ArrowSetHlines;
    /**
     * Rectangle bound to x, y, w and h, and one of only two drawables created with enabled true.
     */
    public InteractiveParticle Particle;
    /**
     * The two wheel sets share n and py with ArrowSetHlines, so row i of each set sits at the same
     * height py[i].
     */
    public ElementSet ParticleSetL;
    public ElementSet ParticleSetR;
    /**
     * Springs take x from xsl and xsr and height from sh, while their y and width come from model
     * methods.
     */
    public InteractiveSpring SpringL;
    public InteractiveSpring SpringR;
    /**
     * Rectangle whose y and width come from model methods and whose height is oh; like Particle,
     * it is created with enabled true.
     */
    public InteractiveParticle object;
    public InteractiveArrow ArrowV;
    public InteractiveText Textm;
    /**
     * Drawn at y equal to ymax with NORTH element position.
     */
    public InteractiveText Texttitle;


    //METHODS
    public elevatorView(elevatorSimulation simulation, String name, Frame frame) {
        // The base constructor must run first. The simulation and model are then cached, before
        // anything that reads them.
        super(simulation, name, frame);
        _simulation = simulation;
        _model = (elevator) simulation.getModel();
        // The back-link is set before _resetModel, so it already exists when that call runs.
        _model._view = this; // Make a link to this view in the model.

        // Set the targets of the View	
        addTarget("_simulation", _simulation);
        // These targets make the objects reachable under the names "_simulation" and "_model" in
        // element action strings such as "_model._onExit()".
        addTarget("_model", 	_model);

        // The model is reset before any element exists, so later reads of its fields start from
        // reset values.
        _model._resetModel();

        // Calls the inherited initialize method. The JButton field of the same name does not
        // clash, because Java keeps fields and methods in separate namespaces.
        initialize();

        // Simulation updates stay off from here to the end of construction, across building the
        // elements and both update calls.
        setUpdateSimulation(false);
        try {
            // If jnlp.codebase is not set, getProperty returns null and new URL(null) throws. The
            // catch below then leaves the codebase as it was, and a malformed value takes the same
            // path.
            URL url = new URL(System.getProperty("jnlp.codebase"));
            setUserCodebase(url);  // codebase given when deployed through jnlp
        } catch(Exception exc) {
        }

        // This first update happens before createControl, so no elements exist yet; the second
        // update below runs once the element tree is complete.
        update();

        // Swing components must be built on the event dispatch thread. The call runs directly when
        // already on that thread; otherwise invokeAndWait blocks this thread until createControl
        // finishes, so the menu entries and the update below see every element.
        if (SwingUtilities.isEventDispatchThread()) createControl();
        else {
            try {
                // If createControl throws or this thread is interrupted, the stack trace is
                // printed and construction carries on with whatever elements were made.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() { createControl(); }
                });
            } catch (InvocationTargetException e) { e.printStackTrace();
            } catch (InterruptedException e) { e.printStackTrace(); }
        }
        // Placed after createControl, once every element has been added.
        addElementsMenuEntries();

        // update the view to account for any changes to the model during initialization
        update();

        setUpdateSimulation(true);  // From now on the simulation may be updated

        // Set the listeners
        addListener("range", "apply(\"range\")");
        // Each name gets a listener whose action string calls apply with that same name. The list
        // covers the same 39 names as read, blockVariable and the flag fields.
        addListener("xmin", "apply(\"xmin\")");
        addListener("xmax", "apply(\"xmax\")");
        addListener("ymin", "apply(\"ymin\")");
        addListener("ymax", "apply(\"ymax\")");
        addListener("t", "apply(\"t\")");
        addListener("dt", "apply(\"dt\")");
        addListener("size", "apply(\"size\")");
        addListener("size2", "apply(\"size2\")");
        addListener("stroke", "apply(\"stroke\")");
        addListener("w", "apply(\"w\")");
        addListener("h", "apply(\"h\")");
        addListener("n", "apply(\"n\")");
        // py is the only array among these names; read copies it element by element.
        addListener("py", "apply(\"py\")");
        addListener("pvy", "apply(\"pvy\")");
        addListener("pdy", "apply(\"pdy\")");
        addListener("R", "apply(\"R\")");
        addListener("xl", "apply(\"xl\")");
        addListener("xr", "apply(\"xr\")");
        addListener("ay", "apply(\"ay\")");
        addListener("cta", "apply(\"cta\")");
        addListener("omega", "apply(\"omega\")");
        addListener("xsl", "apply(\"xsl\")");
        addListener("xsr", "apply(\"xsr\")");
        addListener("sh0", "apply(\"sh0\")");
        addListener("m", "apply(\"m\")");
        addListener("g", "apply(\"g\")");
        addListener("k", "apply(\"k\")");
        addListener("oh", "apply(\"oh\")");
        addListener("sh", "apply(\"sh\")");
        addListener("m2", "apply(\"m2\")");
        addListener("l_play", "apply(\"l_play\")");
        addListener("l_pause", "apply(\"l_pause\")");
        addListener("l_reset", "apply(\"l_reset\")");
        addListener("l_init", "apply(\"l_init\")");
        addListener("label", "apply(\"label\")");
        addListener("l_step", "apply(\"l_step\")");
        addListener("l_msg", "apply(\"l_msg\")");
        addListener("l_title", "apply(\"l_title\")");
    }

    /**
     * One flag per view variable, all starting true. blockVariable clears a flag, read and reset
     * set it again, and propagateValues writes a model field into the view only while its flag is
     * true. Example: blockVariable("ay") clears the ay flag, so propagateValues leaves the view's
     * ay alone even if _model.ay changes. A later read("ay") copies the view value into _model.ay
     * and sets the flag, and the next propagateValues writes ay again.
     */
    private boolean __range_canBeChanged__ = true;
    private boolean __xmin_canBeChanged__ = true;
    private boolean __xmax_canBeChanged__ = true;
    private boolean __ymin_canBeChanged__ = true;
    private boolean __ymax_canBeChanged__ = true;
    private boolean __t_canBeChanged__ = true;
    private boolean __dt_canBeChanged__ = true;
    private boolean __size_canBeChanged__ = true;
    private boolean __size2_canBeChanged__ = true;
    private boolean __stroke_canBeChanged__ = true;
    private boolean __w_canBeChanged__ = true;
    private boolean __h_canBeChanged__ = true;
    private boolean __n_canBeChanged__ = true;
    private boolean __py_canBeChanged__ = true;
    private boolean __pvy_canBeChanged__ = true;
    private boolean __pdy_canBeChanged__ = true;
    private boolean __R_canBeChanged__ = true;
    private boolean __xl_canBeChanged__ = true;
    private boolean __xr_canBeChanged__ = true;
    private boolean __ay_canBeChanged__ = true;
    private boolean __cta_canBeChanged__ = true;
    private boolean __omega_canBeChanged__ = true;
    private boolean __xsl_canBeChanged__ = true;
    private boolean __xsr_canBeChanged__ = true;
    private boolean __sh0_canBeChanged__ = true;
    private boolean __m_canBeChanged__ = true;
    private boolean __g_canBeChanged__ = true;
    private boolean __k_canBeChanged__ = true;
    private boolean __oh_canBeChanged__ = true;
    private boolean __sh_canBeChanged__ = true;
    private boolean __m2_canBeChanged__ = true;
    private boolean __l_play_canBeChanged__ = true;
    private boolean __l_pause_canBeChanged__ = true;
    private boolean __l_reset_canBeChanged__ = true;
    private boolean __l_init_canBeChanged__ = true;
    private boolean __label_canBeChanged__ = true;
    private boolean __l_step_canBeChanged__ = true;
    private boolean __l_msg_canBeChanged__ = true;
    private boolean __l_title_canBeChanged__ = true;

    /**
     * The no-argument form does nothing; copying happens one name at a time in read(String).
     */
    public void read()  {}

    /** Copies the value of the named view variable into the model */
    public void read(String _name)  {
        // These are separate if statements, not else-if: every test runs, but since the names
        // differ at most one matches. An unknown or null name matches none, because a string
        // literal's equals returns false for null, so nothing is copied or unblocked.
        if ( "range".equals(_name) ) {
            _model.range = getDouble("range");
            __range_canBeChanged__ = true;
        }
        if ( "xmin".equals(_name) ) {
            _model.xmin = getDouble("xmin");
            __xmin_canBeChanged__ = true;
        }
        if ( "xmax".equals(_name) ) {
            _model.xmax = getDouble("xmax");
            __xmax_canBeChanged__ = true;
        }
        if ( "ymin".equals(_name) ) {
            _model.ymin = getDouble("ymin");
            __ymin_canBeChanged__ = true;
        }
        if ( "ymax".equals(_name) ) {
            _model.ymax = getDouble("ymax");
            __ymax_canBeChanged__ = true;
        }
        if ( "t".equals(_name) ) {
            _model.t = getDouble("t");
            __t_canBeChanged__ = true;
        }
        if ( "dt".equals(_name) ) {
            _model.dt = getDouble("dt");
            __dt_canBeChanged__ = true;
        }
        if ( "size".equals(_name) ) {
            _model.size = getDouble("size");
            __size_canBeChanged__ = true;
        }
        if ( "size2".equals(_name) ) {
            _model.size2 = getDouble("size2");
            __size2_canBeChanged__ = true;
        }
        if ( "stroke".equals(_name) ) {
            _model.stroke = getDouble("stroke");
            __stroke_canBeChanged__ = true;
        }
        if ( "w".equals(_name) ) {
            _model.w = getDouble("w");
            __w_canBeChanged__ = true;
        }
        if ( "h".equals(_name) ) {
            _model.h = getDouble("h");
            __h_canBeChanged__ = true;
        }
        // n is the only integer here and is read with getInt. The view's n also sets how many
        // elements the three element sets draw.
        if ( "n".equals(_name) ) {
            _model.n = getInt("n");
            __n_canBeChanged__ = true;
        }
        if ( "py".equals(_name) ) {
            // The view holds py as an object that is cast to double[]. It is copied element by
            // element into the model's existing array, which is never replaced or resized.
            double[] tempGet = (double[]) getValue("py").getObject();
            int length = tempGet.length;
            // The copy length is the shorter of the two arrays. Example: a view array of 5 into a
            // model array of 3 copies indices 0 to 2 and drops the rest. A view array of 2 into a
            // model array of 3 copies indices 0 and 1 and leaves index 2 as it was.
            if (length>_model.py.length) {
                length=_model.py.length;
            }
            for (int i=0;i<length;i++) {
                _model.py[i] = tempGet[i];
            }
            __py_canBeChanged__ = true;
        }
        if ( "pvy".equals(_name) ) {
            _model.pvy = getDouble("pvy");
            __pvy_canBeChanged__ = true;
        }
        if ( "pdy".equals(_name) ) {
            _model.pdy = getDouble("pdy");
            __pdy_canBeChanged__ = true;
        }
        if ( "R".equals(_name) ) {
            _model.R = getDouble("R");
            __R_canBeChanged__ = true;
        }
        if ( "xl".equals(_name) ) {
            _model.xl = getDouble("xl");
            __xl_canBeChanged__ = true;
        }
        if ( "xr".equals(_name) ) {
            _model.xr = getDouble("xr");
            __xr_canBeChanged__ = true;
        }
        if ( "ay".equals(_name) ) {
            _model.ay = getDouble("ay");
            __ay_canBeChanged__ = true;
        }
        if ( "cta".equals(_name) ) {
            _model.cta = getDouble("cta");
            __cta_canBeChanged__ = true;
        }
        if ( "omega".equals(_name) ) {
            _model.omega = getDouble("omega");
            __omega_canBeChanged__ = true;
        }
        if ( "xsl".equals(_name) ) {
            _model.xsl = getDouble("xsl");
            __xsl_canBeChanged__ = true;
        }
        if ( "xsr".equals(_name) ) {
            _model.xsr = getDouble("xsr");
            __xsr_canBeChanged__ = true;
        }
        if ( "sh0".equals(_name) ) {
            _model.sh0 = getDouble("sh0");
            __sh0_canBeChanged__ = true;
        }
        if ( "m".equals(_name) ) {
            _model.m = getDouble("m");
            __m_canBeChanged__ = true;
        }
        if ( "g".equals(_name) ) {
            _model.g = getDouble("g");
            __g_canBeChanged__ = true;
        }
        if ( "k".equals(_name) ) {
            _model.k = getDouble("k");
            __k_canBeChanged__ = true;
        }
        if ( "oh".equals(_name) ) {
            _model.oh = getDouble("oh");
            __oh_canBeChanged__ = true;
        }
        if ( "sh".equals(_name) ) {
            _model.sh = getDouble("sh");
            __sh_canBeChanged__ = true;
        }
        if ( "m2".equals(_name) ) {
            _model.m2 = getDouble("m2");
            __m2_canBeChanged__ = true;
        }
        // The remaining names, l_play through l_title, are strings read with getString. l_reset,
        // l_init, label, l_msg and l_title appear in element text as %...% references.
        if ( "l_play".equals(_name) ) {
            _model.l_play = getString("l_play");
            __l_play_canBeChanged__ = true;
        }
        if ( "l_pause".equals(_name) ) {
            _model.l_pause = getString("l_pause");
            __l_pause_canBeChanged__ = true;
        }
        if ( "l_reset".equals(_name) ) {
            _model.l_reset = getString("l_reset");
            __l_reset_canBeChanged__ = true;
        }
        if ( "l_init".equals(_name) ) {
            _model.l_init = getString("l_init");
            __l_init_canBeChanged__ = true;
        }
        if ( "label".equals(_name) ) {
            _model.label = getString("label");
            __label_canBeChanged__ = true;
        }
        if ( "l_step".equals(_name) ) {
            _model.l_step = getString("l_step");
            __l_step_canBeChanged__ = true;
        }
        if ( "l_msg".equals(_name) ) {
            _model.l_msg = getString("l_msg");
            __l_msg_canBeChanged__ = true;
        }
        if ( "l_title".equals(_name) ) {
            _model.l_title = getString("l_title");
            __l_title_canBeChanged__ = true;
        }
    }

    /**
     * Pushes model state into the view variables. The two play-state values are set first and
     * unconditionally, because the reset and initialize buttons take their enabled property from
     * _isPaused. Every other variable is copied only while its flag is true, so a value the user
     * is changing is not overwritten in the middle of the change.
     */
    @Override
    public void propagateValues() {
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        if (__range_canBeChanged__)  setValue("range", _model.range);
        if (__xmin_canBeChanged__)  setValue("xmin", _model.xmin);
        if (__xmax_canBeChanged__)  setValue("xmax", _model.xmax);
        if (__ymin_canBeChanged__)  setValue("ymin", _model.ymin);
        if (__ymax_canBeChanged__)  setValue("ymax", _model.ymax);
        if (__t_canBeChanged__)  setValue("t", _model.t);
        if (__dt_canBeChanged__)  setValue("dt", _model.dt);
        if (__size_canBeChanged__)  setValue("size", _model.size);
        if (__size2_canBeChanged__)  setValue("size2", _model.size2);
        if (__stroke_canBeChanged__)  setValue("stroke", _model.stroke);
        if (__w_canBeChanged__)  setValue("w", _model.w);
        if (__h_canBeChanged__)  setValue("h", _model.h);
        if (__n_canBeChanged__)  setValue("n", _model.n);
        // py is passed as the model's array object as a whole, unlike the clipped element-wise
        // copy in read.
        if (__py_canBeChanged__)  setValue("py", _model.py);
        if (__pvy_canBeChanged__)  setValue("pvy", _model.pvy);
        if (__pdy_canBeChanged__)  setValue("pdy", _model.pdy);
        if (__R_canBeChanged__)  setValue("R", _model.R);
        if (__xl_canBeChanged__)  setValue("xl", _model.xl);
        if (__xr_canBeChanged__)  setValue("xr", _model.xr);
        if (__ay_canBeChanged__)  setValue("ay", _model.ay);
        if (__cta_canBeChanged__)  setValue("cta", _model.cta);
        if (__omega_canBeChanged__)  setValue("omega", _model.omega);
        if (__xsl_canBeChanged__)  setValue("xsl", _model.xsl);
        if (__xsr_canBeChanged__)  setValue("xsr", _model.xsr);
        if (__sh0_canBeChanged__)  setValue("sh0", _model.sh0);
        if (__m_canBeChanged__)  setValue("m", _model.m);
        if (__g_canBeChanged__)  setValue("g", _model.g);
        if (__k_canBeChanged__)  setValue("k", _model.k);
        if (__oh_canBeChanged__)  setValue("oh", _model.oh);
        if (__sh_canBeChanged__)  setValue("sh", _model.sh);
        if (__m2_canBeChanged__)  setValue("m2", _model.m2);
        if (__l_play_canBeChanged__)  setValue("l_play", _model.l_play);
        if (__l_pause_canBeChanged__)  setValue("l_pause", _model.l_pause);
        if (__l_reset_canBeChanged__)  setValue("l_reset", _model.l_reset);
        if (__l_init_canBeChanged__)  setValue("l_init", _model.l_init);
        if (__label_canBeChanged__)  setValue("label", _model.label);
        if (__l_step_canBeChanged__)  setValue("l_step", _model.l_step);
        if (__l_msg_canBeChanged__)  setValue("l_msg", _model.l_msg);
        if (__l_title_canBeChanged__)  setValue("l_title", _model.l_title);
    }

    /** Makes sure we are not changing variables that the user is currently changing */
    public void blockVariable( String _name)  {
        // Only clears flags; read sets the matching flag again for that name, and reset sets all
        // of them. A name with no flag is ignored, and blocking the same name twice has the same
        // effect as blocking it once.
        if ( "range".equals(_name) ) __range_canBeChanged__ = false;
        if ( "xmin".equals(_name) ) __xmin_canBeChanged__ = false;
        if ( "xmax".equals(_name) ) __xmax_canBeChanged__ = false;
        if ( "ymin".equals(_name) ) __ymin_canBeChanged__ = false;
        if ( "ymax".equals(_name) ) __ymax_canBeChanged__ = false;
        if ( "t".equals(_name) ) __t_canBeChanged__ = false;
        if ( "dt".equals(_name) ) __dt_canBeChanged__ = false;
        if ( "size".equals(_name) ) __size_canBeChanged__ = false;
        if ( "size2".equals(_name) ) __size2_canBeChanged__ = false;
        if ( "stroke".equals(_name) ) __stroke_canBeChanged__ = false;
        if ( "w".equals(_name) ) __w_canBeChanged__ = false;
        if ( "h".equals(_name) ) __h_canBeChanged__ = false;
        if ( "n".equals(_name) ) __n_canBeChanged__ = false;
        if ( "py".equals(_name) ) __py_canBeChanged__ = false;
        if ( "pvy".equals(_name) ) __pvy_canBeChanged__ = false;
        if ( "pdy".equals(_name) ) __pdy_canBeChanged__ = false;
        if ( "R".equals(_name) ) __R_canBeChanged__ = false;
        if ( "xl".equals(_name) ) __xl_canBeChanged__ = false;
        if ( "xr".equals(_name) ) __xr_canBeChanged__ = false;
        if ( "ay".equals(_name) ) __ay_canBeChanged__ = false;
        if ( "cta".equals(_name) ) __cta_canBeChanged__ = false;
        if ( "omega".equals(_name) ) __omega_canBeChanged__ = false;
        if ( "xsl".equals(_name) ) __xsl_canBeChanged__ = false;
        if ( "xsr".equals(_name) ) __xsr_canBeChanged__ = false;
        if ( "sh0".equals(_name) ) __sh0_canBeChanged__ = false;
        if ( "m".equals(_name) ) __m_canBeChanged__ = false;
        if ( "g".equals(_name) ) __g_canBeChanged__ = false;
        if ( "k".equals(_name) ) __k_canBeChanged__ = false;
        if ( "oh".equals(_name) ) __oh_canBeChanged__ = false;
        if ( "sh".equals(_name) ) __sh_canBeChanged__ = false;
        if ( "m2".equals(_name) ) __m2_canBeChanged__ = false;
        if ( "l_play".equals(_name) ) __l_play_canBeChanged__ = false;
        if ( "l_pause".equals(_name) ) __l_pause_canBeChanged__ = false;
        if ( "l_reset".equals(_name) ) __l_reset_canBeChanged__ = false;
        if ( "l_init".equals(_name) ) __l_init_canBeChanged__ = false;
        if ( "label".equals(_name) ) __label_canBeChanged__ = false;
        if ( "l_step".equals(_name) ) __l_step_canBeChanged__ = false;
        if ( "l_msg".equals(_name) ) __l_msg_canBeChanged__ = false;
        if ( "l_title".equals(_name) ) __l_title_canBeChanged__ = false;
    }

    /**
     * Builds the element tree in a fixed order: a hidden frame, the main frame, the south panel
     * with its buttons and slider, then the drawing panel and its drawables. Parents are named by
     * string, so each parent is added before its children. Bare property values such as "xmin"
     * bind to view variables, while %...% values refer to variables or _model method results.
     * getObject() hands back the underlying object for each public field. Every element names
     * updateAfterModelAction() as its second action, and only Particle and object start with
     * enabled true.
     */
    private void createControl() {

        // The Top Secret Frame
        addElement(new ControlFrame(), "_TOP_SECRET_")
                .setProperty("waitForReset", "true")
                .setProperty("visible", "false")
                .setProperty("background", "green")
                .setProperty("size", "100,100");

        // The main frame
        Frame = (Component) addElement(new ControlFrame(),"Frame")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("exit", "true")
                .setProperty("onExit", "_model._onExit()")
                .setProperty("waitForReset", "true")
                .setProperty("title", _simulation.translateString("View.Frame.title", "Frame"))
                .setProperty("layout", "border")
                .setProperty("visible", "true")
                .setProperty("location", "19,53")
                .setProperty("size", _simulation.translateString("View.Frame.size", "\"430,544\""))
                .getObject();

        // The panel containing the buttons and the slider
        Panel = (JPanel) addElement(new ControlPanel(),"Panel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "south")
                .setProperty("parent", "Frame")
                .setProperty("layout", "HBOX")
                .setProperty("borderColor", "255,128,0")
                .setProperty("background", "BLACK")
                .getObject();

        // The reset button
        reset = (JButton) addElement(new ControlButton(),"reset")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "Panel")
                .setProperty("text", _simulation.translateString("View.reset.text", "%l_reset%"))
                .setProperty("enabled", "_isPaused")
                .setProperty("action", "_model._method_for_reset_action()")
                .setProperty("size", _simulation.translateString("View.reset.size", "\"90,35\""))
                .setProperty("background", "DARKGRAY")
                .setProperty("foreground", "255,128,0")
                .setProperty("font", "Dialog,BOLD,21")
                .getObject();

        // The initialize button
        initialize = (JButton) addElement(new ControlButton(),"initialize")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "Panel")
                .setProperty("text", _simulation.translateString("View.initialize.text", "%l_init%"))
                .setProperty("enabled", "_isPaused")
                .setProperty("action", "_model._method_for_initialize_action()")
                .setProperty("background", "DARKGRAY")
                .setProperty("foreground", "255,128,0")
                .setProperty("font", "Dialog,BOLD,21")
                .getObject();

        // The start/stop button
        playpause = (JButton) addElement(new ControlButton(),"playpause")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "Panel")
                .setProperty("text", _simulation.translateString("View.playpause.text", "%label%"))
                .setProperty("enabled", "true")
                .setProperty("action", "_model._method_for_playpause_action()")
                .setProperty("background", "DARKGRAY")
                .setProperty("foreground", "255,128,0")
                .setProperty("font", "Dialog,BOLD,21")
                .getObject();

        // The slider controlling the acceleration ay
        Sliderpay = (JSliderDouble) addElement(new ControlSlider(),"Sliderpay")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "Panel")
                .setProperty("variable", "ay")
                .setProperty("value", "0.0")
                .setProperty("minimum", "-10.0")
                .setProperty("maximum", "10.0")
                .setProperty("format", _simulation.translateString("View.Sliderpay.format", "a=0.0"))
                .setProperty("ticks", "21")
                .setProperty("closest", "true")
                .setProperty("foreground", "192,255,255")
                .getObject();

        // The main window (drawing panel)
        DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center")
                .setProperty("parent", "Frame")
                .setProperty("autoscaleX", "false")
                .setProperty("autoscaleY", "false")
                .setProperty("minimumX", "xmin")
                .setProperty("maximumX", "xmax")
                .setProperty("minimumY", "ymin")
                .setProperty("maximumY", "ymax")
                .setProperty("square", "true")
                .setProperty("background", "GRAY")
                .getObject();

        // The set of segments drawn as horizontal lines at the heights py
        ArrowSetHlines = (ElementSet) addElement(new ControlArrowSet(),"ArrowSetHlines")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("elementnumber", "n")
                .setProperty("x", "xmin")
                .setProperty("y", "py")
                .setProperty("sizex", "%_model._method_for_ArrowSetHlines_sizex()%")
                .setProperty("sizey", "%_model._method_for_ArrowSetHlines_sizey()%")
                .setProperty("enabled", "false")
                .setProperty("style", "SEGMENT")
                .setProperty("color", "128,0,0")
                .setProperty("secondaryColor", "128,0,0")
                .getObject();

        // The background rectangle
        Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("x", "x")
                .setProperty("y", "y")
                .setProperty("sizex", "w")
                .setProperty("sizey", "h")
                .setProperty("enabled", "true")
                .setProperty("style", "RECTANGLE")
                .setProperty("secondaryColor", "255,192,0")
                .setProperty("color", "200,220,208")
                .setProperty("stroke", "stroke")
                .getObject();

        // The set of wheels on the left
        ParticleSetL = (ElementSet) addElement(new ControlParticleSet(),"ParticleSetL")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("elementnumber", "n")
                .setProperty("x", "xl")
                .setProperty("y", "py")
                .setProperty("sizex", "%_model._method_for_ParticleSetL_sizex()%")
                .setProperty("sizey", "%_model._method_for_ParticleSetL_sizey()%")
                .setProperty("enabled", "false")
                .setProperty("style", "WHEEL")
                .setProperty("angle", "cta")
                .setProperty("color", "DARKGRAY")
                .getObject();

        // The set of wheels on the right
        ParticleSetR = (ElementSet) addElement(new ControlParticleSet(),"ParticleSetR")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("elementnumber", "n")
                .setProperty("x", "xr")
                .setProperty("y", "py")
                .setProperty("sizex", "%_model._method_for_ParticleSetR_sizex()%")
                .setProperty("sizey", "%_model._method_for_ParticleSetR_sizey()%")
                .setProperty("enabled", "false")
                .setProperty("style", "WHEEL")
                .setProperty("angle", "%_model._method_for_ParticleSetR_angle()%")
                .setProperty("color", "DARKGRAY")
                .getObject();

        // The spring on the left
        SpringL = (InteractiveSpring) addElement(new ControlSpring(),"SpringL")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("x", "xsl")
                .setProperty("y", "%_model._method_for_SpringL_y()%")
                .setProperty("sizex", "%_model._method_for_SpringL_sizex()%")
                .setProperty("sizey", "sh")
                .setProperty("enabled", "false")
                .setProperty("radius", "size2")
                .setProperty("color", "192,0,0")
                .getObject();

        // The spring on the right
        SpringR = (InteractiveSpring) addElement(new ControlSpring(),"SpringR")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("x", "xsr")
                .setProperty("y", "%_model._method_for_SpringR_y()%")
                .setProperty("sizex", "%_model._method_for_SpringR_sizex()%")
                .setProperty("sizey", "sh")
                .setProperty("enabled", "false")
                .setProperty("radius", "size2")
                .setProperty("color", "192,0,0")
                .getObject();

        // The object of height oh
        object = (InteractiveParticle) addElement(new ControlParticle(),"object")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("y", "%_model._method_for_object_y()%")
                .setProperty("sizex", "%_model._method_for_object_sizex()%")
                .setProperty("sizey", "oh")
                .setProperty("enabled", "true")
                .setProperty("style", "RECTANGLE")
                .setProperty("elementposition", "SOUTH")
                .setProperty("secondaryColor", "CYAN")
                .setProperty("color", "lightGray")
                .getObject();

        // The velocity arrow ArrowV
        ArrowV = (InteractiveArrow) addElement(new ControlArrow(),"ArrowV")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("x", "0")
                .setProperty("y", "0")
                .setProperty("sizex", "%_model._method_for_ArrowV_sizex()%")
                .setProperty("sizey", "pvy")
                .setProperty("enabled", "false")
                .setProperty("color", "192,0,0")
                .setProperty("secondaryColor", "192,0,0")
                .getObject();

        // The message text
        Textm = (InteractiveText) addElement(new ControlText(),"Textm")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("y", "%_model._method_for_Textm_y()%")
                .setProperty("enabled", "false")
                .setProperty("text", _simulation.translateString("View.Textm.text", "%l_msg%"))
                .setProperty("color", "128,0,0")
                .getObject();

        // The title of the simulation
        Texttitle = (InteractiveText) addElement(new ControlText(),"Texttitle")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "DrawingPanel")
                .setProperty("y", "ymax")
                .setProperty("enabled", "false")
                .setProperty("text", _simulation.translateString("View.Texttitle.text", "%l_title%"))
                .setProperty("elementposition", "NORTH")
                .setProperty("color", "128,0,0")
                .getObject();

    }

    /**
     * Restores the fixed-value properties of every element, lifts every variable block, then runs
     * the base reset. Properties bound to variables or model methods, parents and actions are not
     * set again here; they stay as createControl wired them.
     */
    @Override
    public void reset() {
        // The frame title is translated again and the frame made visible, matching its creation
        // values; the hidden frame is not touched.
        getElement("Frame").setProperty("title", _simulation.translateString("View.Frame.title", "Frame")).setProperty("visible", "true");
        // The panel keeps its south position and HBOX layout from creation; only its colours are
        // restored.
        getElement("Panel").setProperty("borderColor", "255,128,0").setProperty("background", "BLACK");
        // reset and initialize regain size, colours and font but not enabled, because their
        // enabled state follows _isPaused through propagateValues.
        getElement("reset").setProperty("size", _simulation.translateString("View.reset.size", "\"90,35\"")).setProperty("background", "DARKGRAY").setProperty("foreground", "255,128,0").setProperty("font", "Dialog,BOLD,21");
        getElement("initialize").setProperty("background", "DARKGRAY").setProperty("foreground", "255,128,0").setProperty("font", "Dialog,BOLD,21");
        // playpause is the only button whose enabled is the constant true, so that value is set
        // again along with its look.
        getElement("playpause").setProperty("enabled", "true").setProperty("background", "DARKGRAY").setProperty("foreground", "255,128,0").setProperty("font", "Dialog,BOLD,21");
        // The slider spans -10 to 10 with 21 ticks, which gives 20 intervals of 1.0 each. Its
        // value returns to 0.0 here, while its binding to ay stays in place.
        getElement("Sliderpay").setProperty("value", "0.0").setProperty("minimum", "-10.0").setProperty("maximum", "10.0").setProperty("format", _simulation.translateString("View.Sliderpay.format", "a=0.0")).setProperty("ticks", "21").setProperty("closest", "true").setProperty("foreground", "192,255,255");
        // Bounds stay bound to xmin, xmax, ymin and ymax; only autoscale, square aspect and
        // background are restored.
        getElement("DrawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").setProperty("background", "GRAY");
        // The segment set keeps its n, xmin, py and model-method bindings; only its fixed look is
        // restored.
        getElement("ArrowSetHlines").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "128,0,0").setProperty("secondaryColor", "128,0,0");
        // Particle and object are put back to enabled true; every other drawable here is reset to
        // false.
        getElement("Particle").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("secondaryColor", "255,192,0").setProperty("color", "200,220,208");
        // Both wheel sets are reset the same way; their angles stay bound, to cta on the left and
        // to a model method on the right.
        getElement("ParticleSetL").setProperty("enabled", "false").setProperty("style", "WHEEL").setProperty("color", "DARKGRAY");
        getElement("ParticleSetR").setProperty("enabled", "false").setProperty("style", "WHEEL").setProperty("color", "DARKGRAY");
        // Spring positions and sizes come from xsl, xsr, sh, size2 and model methods, so only
        // enabled and colour are restored.
        getElement("SpringL").setProperty("enabled", "false").setProperty("color", "192,0,0");
        getElement("SpringR").setProperty("enabled", "false").setProperty("color", "192,0,0");
        // object gets its SOUTH element position, style and colours again; its y and width remain
        // bound to model methods.
        getElement("object").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH").setProperty("secondaryColor", "CYAN").setProperty("color", "lightGray");
        // ArrowV is the only drawable whose position is literal, so x and y go back to the origin
        // while its vertical size stays bound to pvy.
        getElement("ArrowV").setProperty("x", "0").setProperty("y", "0").setProperty("enabled", "false").setProperty("color", "192,0,0").setProperty("secondaryColor", "192,0,0");
        // Text content stays bound to l_msg and l_title, and Texttitle also keeps its y bound to
        // ymax.
        getElement("Textm").setProperty("enabled", "false").setProperty("color", "128,0,0");
        getElement("Texttitle").setProperty("enabled", "false").setProperty("elementposition", "NORTH").setProperty("color", "128,0,0");
        // All 39 flags are set before the base reset, so no earlier block keeps a model field from
        // being written to the view afterwards.
        __range_canBeChanged__ = true;
        __xmin_canBeChanged__ = true;
        __xmax_canBeChanged__ = true;
        __ymin_canBeChanged__ = true;
        __ymax_canBeChanged__ = true;
        __t_canBeChanged__ = true;
        __dt_canBeChanged__ = true;
        __size_canBeChanged__ = true;
        __size2_canBeChanged__ = true;
        __stroke_canBeChanged__ = true;
        __w_canBeChanged__ = true;
        __h_canBeChanged__ = true;
        __n_canBeChanged__ = true;
        __py_canBeChanged__ = true;
        __pvy_canBeChanged__ = true;
        __pdy_canBeChanged__ = true;
        __R_canBeChanged__ = true;
        __xl_canBeChanged__ = true;
        __xr_canBeChanged__ = true;
        __ay_canBeChanged__ = true;
        __cta_canBeChanged__ = true;
        __omega_canBeChanged__ = true;
        __xsl_canBeChanged__ = true;
        __xsr_canBeChanged__ = true;
        __sh0_canBeChanged__ = true;
        __m_canBeChanged__ = true;
        __g_canBeChanged__ = true;
        __k_canBeChanged__ = true;
        __oh_canBeChanged__ = true;
        __sh_canBeChanged__ = true;
        __m2_canBeChanged__ = true;
        __l_play_canBeChanged__ = true;
        __l_pause_canBeChanged__ = true;
        __l_reset_canBeChanged__ = true;
        __l_init_canBeChanged__ = true;
        __label_canBeChanged__ = true;
        __l_step_canBeChanged__ = true;
        __l_msg_canBeChanged__ = true;
        __l_title_canBeChanged__ = true;
        // Runs last, after the element properties and flags above have been restored.
        super.reset();
    }

}
