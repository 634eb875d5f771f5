// Stand-in for the simulation runtime's ExternalApp (no registry serves the runtime): an external
// application a model may exchange values with; this model has none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
