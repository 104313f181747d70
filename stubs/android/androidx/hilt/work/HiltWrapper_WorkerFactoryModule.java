// Stand-in for androidx.hilt:hilt-work's worker factory module (not served by the registry); the app has no
// workers, so it binds nothing.
package androidx.hilt.work;

import dagger.Module;

@Module
public interface HiltWrapper_WorkerFactoryModule {
}
