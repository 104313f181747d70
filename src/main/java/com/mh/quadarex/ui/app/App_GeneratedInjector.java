/*
 * Declares the single injection entry point that fills an App instance's fields.
 */
package com.mh.quadarex.ui.app;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
