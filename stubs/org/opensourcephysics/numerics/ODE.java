// Stand-in for the simulation runtime's ODE (no registry serves the runtime): a system of
// ordinary differential equations whose state ends with the independent variable.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
