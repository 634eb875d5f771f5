/*
 * Runs the elevator model through its Swing view and checks what a user would see and change: the
 * frame and its buttons, play and pause, the acceleration slider, reset and initialize,
 * look-and-feel options, embedding in a host window or applet, the ODE solver, the locale and the
 * solver's error dialog. Each test that builds a model keeps it in the shared field so that
 * closeWindows can stop it afterwards. Any call that touches Swing components or model state the
 * timer changes goes through onEdt, so the simulation's ticks cannot interleave with the test's
 * reads. Tests that wait for the timer sleep for a short time.
 */
package users.br.ahmed.elevator_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;
import org.colos.ejs.library.AppletHost;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.junit.After;
import org.junit.Test;

/** Runs the model as the program joins it, under a display (xvfb-run in CI). */
public class ElevatorTest {
  /**
   * JUnit 4 makes a new instance for each test, so this starts null every time and stays null in
   * tests that let main or an applet build the model.
   */
  private elevator model;

  @After
  public void closeWindows() throws Exception {
    // Runs on the event thread so the exit and the disposals cannot race a timer tick. Disposing
    // every frame, including those from main or AppletHost, keeps later tests that search
    // Frame.getFrames() for showing windows from finding stale ones.
    onEdt(() -> {
      if (model != null) model._onExit();
      for (Frame frame : Frame.getFrames()) frame.dispose();
      return null;
    });
  }

  @Test
  public void mainOpensTheFramePlaying() throws Exception {
    elevator.main(new String[0]);
    // Takes the first showing frame, which is the model's only because earlier tests' frames were
    // disposed.
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Rectangle(19, 53, 430, 544), frame.getBounds());
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof DrawingPanel2D);
    Container south = (Container) layout.getLayoutComponent(BorderLayout.SOUTH);
    List<JButton> buttons = find(south, JButton.class);
    assertEquals(List.of("reset", "initialize", "pause"), texts(buttons));
    // Gives the simulation time to start playing before the reset button's state is read.
    Thread.sleep(200);
    assertFalse(onEdt(() -> buttons.get(0).isEnabled())); // playing: reset is enabled only while paused
    assertEquals(1, find(south, JSliderDouble.class).size());
    // Clicks pause. main keeps no reference in the model field, so closeWindows cannot call
    // _onExit, and this stops the stepping instead.
    onEdt(() -> { buttons.get(2).doClick(); return null; });
  }

  @Test
  public void playPauseTogglesTheLabelAndTheButtons() throws Exception {
    // Built with arguments, the model starts playing: after 300 ms t must already be above zero,
    // unlike the no-argument constructor below, which starts paused.
    model = new elevator(new String[0]);
    Thread.sleep(300);
    double t = onEdt(() -> model.t);
    assertTrue(t > 0);
    onEdt(() -> { model._view.playpause.doClick(); return null; });
    assertEquals(List.of("play", true, true, false), buttonsAndPlaying());
    t = onEdt(() -> model.t);
    Thread.sleep(200);
    // A delta of 0 demands that t did not move at all during the 200 ms paused.
    assertEquals(t, onEdt(() -> model.t), 0);
    onEdt(() -> { model._view.playpause.doClick(); return null; });
    Thread.sleep(300);
    assertEquals(List.of("pause", false, false, true), buttonsAndPlaying());
    assertTrue(onEdt(() -> model.t) > t);
  }

  @Test
  public void theSliderSetsAyInWholeSteps() throws Exception {
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY); // a comma locale
    model = new elevator(); // starts paused
    // 5.3 must land on the whole step 5. The title "a=5.0" must keep a point although the comma
    // locale is the default.
    onEdt(() -> { model._view.Sliderpay.setDoubleValue(5.3); return null; });
    assertEquals(5, model.ay, 0);
    assertEquals("m=4.5kgw", model.l_msg);
    assertEquals(11, model.sh, 1e-12);
    assertEquals("a=5.0", ((TitledBorder) model._view.Sliderpay.getBorder()).getTitle());
    onEdt(() -> { model._view.Sliderpay.setDoubleValue(-10); return null; });
    assertEquals("m=0.0kgw", model.l_msg);
  }

  @Test
  public void resetPutsEveryValueBack() throws Exception {
    model = new elevator();
    // Everything runs in one event-thread task, so no tick can step the model between the reset
    // and the reads.
    List<Object> values = onEdt(() -> {
      model._view.Sliderpay.setDoubleValue(5);
      model._stepModel();
      model._view.reset.doClick();
      return List.of(model.ay, model._view.Sliderpay.getDoubleValue(), model.t, model.l_msg);
    });
    assertEquals(List.of(0.0, 0.0, 0.0, "m=3.0kgw"), values);
  }

  @Test
  public void initializeRestartsTheMotionAndKeepsAy() throws Exception {
    model = new elevator();
    onEdt(() -> {
      model._view.Sliderpay.setDoubleValue(5);
      // Ten steps move the state away from its start before initialize puts it back.
      for (int i = 0; i < 10; i++) model._stepModel();
      model._view.initialize.doClick();
      return null;
    });
    assertEquals(5, model.ay, 0);
    assertEquals(0, model.t, 0);
    assertEquals(0, model.pvy, 0);
    for (int i = 0; i < model.n; i++) assertEquals(model.ymin + (i - 0.5) * model.pdy, model.py[i], 0);
  }

  @Test
  public void theLookAndFeelOptionsAreInForce() throws Exception {
    try {
      // The first call asks for undecorated windows and the second does not, so the decoration
      // flag must follow the latest options. The finally block puts Metal and the undecorated
      // default back for the tests that follow.
      elevator._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      elevator._common_initialization(new String[] {"-_lookAndFeel", MetalLookAndFeel.class.getName()});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void getModelPaneRunsInTheCallersWindowOnly() throws Exception {
    JFrame host = new JFrame("host");
    JComponent pane = elevator.getModelPane(new String[0], host);
    onEdt(() -> { host.setContentPane(pane); host.setSize(430, 544); host.setVisible(true); return null; });
    assertEquals(1, find(pane, DrawingPanel2D.class).size());
    List<JButton> buttons = find(pane, JButton.class);
    assertEquals(List.of("reset", "initialize", "pause"), texts(buttons));
    onEdt(() -> { buttons.get(2).doClick(); buttons.get(0).doClick(); return null; }); // pause, then reset
    // The model's own "Frame" window must stay hidden; its content lives only in the host.
    assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isShowing() && frame.getTitle().equals("Frame")));
    assertSame(host, SwingUtilities.getWindowAncestor(pane));
    onEdt(() -> { buttons.get(2).doClick(); return null; });
  }

  @Test
  public void theAppletShowsTheViewAndStopRunsOnExit() throws Exception {
    elevatorApplet applet = new elevatorApplet();
    AppletHost.open(applet, new String[] {"eMersionURL=http://localhost/"});
    assertSame(applet._view.getComponent("Frame"), applet.getContentPane());
    assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isShowing() && frame.getTitle().equals("Frame")));
    assertTrue(applet._simulation.eMersion != null);
    onEdt(() -> { applet.stop(); return null; });
    // After stop, py is null, which shows the model's memory was freed, and the timer is no longer
    // running.
    assertNull(((elevator) applet._model).py);
    assertFalse(applet._simulation.isPlaying());
  }

  @Test
  public void theSolverStepsExactlyUnderConstantAcceleration() {
    model = new elevator();
    model.ay = 5;
    // Steps and updates as the simulation's timer would. 80 steps of 0.05 give t = 4, and with ay
    // = 5 the velocity is 5 · 4 = 20.
    for (int i = 0; i < 80; i++) {
      model._stepModel();
      model._updateModel();
    }
    assertEquals(4, model.t, 1e-9);
    assertEquals(20, model.pvy, 1e-9);
    assertEquals(2.5 * 16 / model.R, model.cta, 1e-9); // the integral of 5 t / R
    // Each line fell 2.5 t^2 = 40, and the constraint lifted it once by pdy = 25
    for (int i = 0; i < model.n; i++) assertEquals(model.ymin + (i - 0.5) * model.pdy - 15, model.py[i], 1e-9);
  }

  @Test
  public void pagesCanBeDisabledAndAnUnknownPageIsReported() {
    model = new elevator();
    // With the "ODE" page disabled a step leaves t unchanged. Re-enabled, one step adds 0.05.
    model._setPageEnabled("ODE", false);
    model._stepModel();
    assertEquals(0, model.t, 0);
    model._setPageEnabled("ODE", true);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    // The warning may go to either stream; printed captures both.
    assertEquals("_setPageEnabled() warning. Page not found: lift", printed(() -> model._setPageEnabled("lift", true)));
  }

  @Test
  public void theOdeIsFoundByNameAndRestartsOnTheChosenSolver() {
    model = new elevator();
    ODEInterpolatorEventSolver before = model._getEventSolver("ODE");
    assertSame(model._getODE("ODE").getEventSolver(), before);
    // Choosing a solver class must replace the event solver, and stepping must still advance t by
    // one 0.05 step.
    model._setSolverClass("ODE", EulerRichardson.class);
    assertNotSame(before, model._getEventSolver("ODE"));
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    // An unknown ODE name gives null from both getters and a printed message from the setter.
    assertNull(model._getODE("lift"));
    assertNull(model._getEventSolver("lift"));
    assertEquals("There is no ODE with this name lift", printed(() -> model._setSolverClass("lift", EulerRichardson.class)));
  }

  @Test
  public void localeSwitchesTheLabelsAndReinitializes() throws Exception {
    model = new elevator();
    model._stepModel();
    // Runs on the event thread because the locale change relabels the buttons. It must also
    // reinitialize, so t goes back to 0 after the earlier step.
    onEdt(() -> { model.locale("zh_tw"); return null; });
    assertEquals("\u00bc\u00bd\u00a9\u00f1", model.l_play);
    // The model starts paused, so the play/pause label is the very play string.
    assertSame(model.l_play, model.label);
    assertEquals(0, model.t, 0);
    assertEquals(List.of(model.l_reset, model.l_init, model.l_play), texts(List.of(model._view.reset, model._view.initialize, model._view.playpause)));
  }

  @Test
  public void dvalueRoundsHalvesAwayFromZero() {
    model = new elevator();
    // Halves round away from zero to one decimal: 2.35 gives 2.4 and -2.35 gives -2.4, while 2.349
    // stays 2.3.
    assertEquals(2.4, model.dvalue(2.35), 0);
    assertEquals(-2.4, model.dvalue(-2.35), 0);
    assertEquals(2.3, model.dvalue(2.349), 0);
    assertEquals(0, model.dvalue(0), 0);
  }

  @Test
  public void aFailedStepAsksInTheModelsDialogAndCancelPauses() throws Exception {
    model = new elevator(new String[0]);
    // A NaN acceleration makes the next step fail, and the model then asks in a dialog.
    onEdt(() -> { model.ay = Double.NaN; return null; });
    JDialog dialog = null;
    // Polls for a showing dialog for up to 50 × 100 ms, that is 5 s, and sleeps after each miss.
    for (int wait = 0; dialog == null && wait < 50; wait++, Thread.sleep(100)) {
      dialog = (JDialog) Arrays.stream(Window.getWindows()).filter(window -> window instanceof JDialog && window.isShowing()).findFirst().orElse(null);
    }
    JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class).get(0);
    assertEquals(Simulation.getEjsString("ODEError.Continue"), pane.getMessage());
    // Setting the option pane's value closes the dialog with Cancel, which must pause the
    // simulation.
    onEdt(() -> { pane.setValue(JOptionPane.CANCEL_OPTION); return null; });
    Thread.sleep(200);
    assertFalse(onEdt(() -> model._simulation.isPlaying()));
  }

  private List<Object> buttonsAndPlaying() throws Exception {
    return onEdt(() -> List.of(model._view.playpause.getText(), model._view.reset.isEnabled(),
        model._view.initialize.isEnabled(), model._simulation.isPlaying()));
  }

  /**
   * Wraps the task in a FutureTask so its result, or its exception wrapped in an
   * ExecutionException, reaches the test thread. invokeAndWait blocks until the task has run, and
   * it must not be called from the event thread itself.
   */
  private static <T> T onEdt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  /**
   * Searches depth first, in container order, listing each parent before its children. The tests
   * rely on this order when they pick buttons by index.
   */
  private static <T extends Component> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }

  private static List<String> texts(List<JButton> buttons) {
    return buttons.stream().map(JButton::getText).collect(Collectors.toList());
  }

  /** What the task prints to System.out and System.err. */
  private static String printed(Runnable task) {
    // The streams are restored in finally, so a failing task still leaves System.out and
    // System.err as they were. Both streams write to one buffer, and trim drops the trailing
    // newline.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    System.setErr(new PrintStream(bytes, true));
    try {
      task.run();
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return bytes.toString().trim();
  }
}
