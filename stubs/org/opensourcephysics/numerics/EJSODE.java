// Stand-in for the simulation runtime's EJSODE (no registry serves the runtime): an ODE of a model,
// with its solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
}
