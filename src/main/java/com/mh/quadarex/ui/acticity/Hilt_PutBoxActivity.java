/*
 * Hooks PutBoxActivity into Hilt on top of BaseActivity with ActivityPutBoxBinding. The
 * constructor registers a listener that calls inject() once the activity has a context. inject()
 * reaches the activity component through componentManager(), which builds a single
 * ActivityComponentManager on first use, and passes this activity to the PutBoxActivity injector.
 * The default ViewModel factory is wrapped so that Hilt ViewModels are built from that same
 * component.
 */
package com.mh.quadarex.ui.acticity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.api.common.ui.BaseActivity;
import com.mh.quadarex.ui.app.databinding.ActivityPutBoxBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_PutBoxActivity extends BaseActivity<ActivityPutBoxBinding> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PutBoxActivity() {
    super();
    // Injection waits for this callback, which ComponentActivity fires inside onCreate, so
    // injected fields are still unset while the constructor runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The outer test skips the lock once the manager exists, and
    // the inner test stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before the injector runs, so any second inject() call returns at once.
    if (!injected) {
      injected = true;
      ((PutBoxActivity_GeneratedInjector) this.generatedComponent()).injectPutBoxActivity(UnsafeCasts.<PutBoxActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
