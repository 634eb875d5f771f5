// Stand-in for the simulation runtime's ODESolverInterpolator (no registry serves the runtime): a
// solver that steps its ODE's state in place.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  void setStepSize(double stepSize);
  double getInternalStepSize();

  /** Takes one step of the internal step size; returns the step taken. */
  double internalStep();
}
