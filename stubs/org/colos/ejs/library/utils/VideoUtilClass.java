// Stand-in for the simulation runtime's VideoUtilClass (no registry serves the runtime): the model
// records no video, so this holds nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
