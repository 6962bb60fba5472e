/*
 * Single-method contract for injecting dependencies into a DownloadDialog instance.
 */
package com.lorratia.sim.ui.dialog;

public interface DownloadDialog_GeneratedInjector {
  void injectDownloadDialog(DownloadDialog downloadDialog);
}
