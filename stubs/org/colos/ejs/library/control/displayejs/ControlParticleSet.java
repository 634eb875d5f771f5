// Stand-in for the simulation runtime's ControlParticleSet (no registry serves the runtime):
// A set of particles drawn in a DrawingPanel2D.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticleSet extends ControlElementSet {
  public ControlParticleSet() { super(InteractiveParticle::new); }
}
