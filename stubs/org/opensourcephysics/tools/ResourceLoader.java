// Stand-in for the simulation runtime's ResourceLoader (no registry serves the runtime): keeps the
// paths where a model's resources are looked for. This model ships no resources.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(), appletSearchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }
}
