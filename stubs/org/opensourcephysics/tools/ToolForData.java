// Stand-in for the simulation runtime's ToolForData (no registry serves the runtime): the data
// tool that models open; this model opens none.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool = new ToolForData();

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
