// Stand-in for the simulation runtime's ToolForDataFull (no registry serves the runtime): the full
// data tool, set as the one to open.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
