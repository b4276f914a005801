package it.ralrotia.android.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls every TestEnvironmentLifecyclePlugin listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin at the start of
 * setUpApplicationState, i.e. before the Application from the manifest is created and its onCreate runs.
 */
public final class FakeAndroidKeyStorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override public void onSetupApplicationState() {
        // Every test's setup calls this, but only the first install adds a provider, so keys stay
        // for the whole JVM across tests.
        FakeAndroidKeyStore.install();
        // The app's singletons outlive a test: forgotten here, the next Application's start can't
        // write the last test's cached user into its own new Realm.
        it.ralrotia.android.TestStateKt.resetServices();
    }
}
