package com.mh.quadarex.ui.app;

/**
 * The dependencies needed by the {@link App} components processor.
 */
class App_ComponentTreeDeps {}
