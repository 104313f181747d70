package com.mh.quadarex.ui.acticity;

/**
 * Component entry point that fills the fields of a MyQuadarexActivity it did not construct.
 */
public interface MyQuadarexActivity_GeneratedInjector {
  void injectMyQuadarexActivity(MyQuadarexActivity myQuadarexActivity);
}
