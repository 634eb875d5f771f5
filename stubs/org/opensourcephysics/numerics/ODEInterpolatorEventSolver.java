// Stand-in for the simulation runtime's ODEInterpolatorEventSolver (no registry serves the
// runtime): advances its solver's ODE by the step size in internal steps of the solver. A step
// that leaves the state not finite, or needs too many internal steps, fails: it returns NaN, or
// throws when exceptions are enabled.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.setStepSize(stepSize);
  }

  /** The stand-in keeps nothing of past steps, so a state changed outside needs nothing redone. */
  public void reinitialize() { }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  /** There is no interpolation here: every step ends on the solver's own steps. */
  public void setBestInterpolation(boolean best) { }

  /** The internal step size is always given here, never estimated. */
  public void setEstimateFirstStep(boolean estimate) { }

  public double step() {
    double internal = solver.getInternalStepSize(), done = 0;
    for (int count = 0; done < stepSize * (1 - 1e-9); count++) {
      if (count == maximumInternalSteps) return fail("More than " + maximumInternalSteps + " internal steps in one step");
      solver.setStepSize(Math.min(internal, stepSize - done));
      done += maxStep();
    }
    solver.setStepSize(internal);
    return done;
  }

  public double maxStep() {
    double done = solver.internalStep();
    for (double value : solver.getODE().getState()) {
      if (!Double.isFinite(value)) return fail("The state is no longer finite at " + getIndependentVariableValue());
    }
    return done;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
