/*
 * Plain holder for an app entry's name, package name and label.
 */
package app.ads.ui;

import java.util.ArrayList;

public class AdLinkInfo {
  public String appName = "";
  public String packageName = "";
  public String label = "";

  static {
    new ArrayList<>();
    new ArrayList<>();
  }
}
