/*
 * Empty Dagger module, passed as the module instance to each network provider factory.
 */
package ir.qualanor.app.di.module;

@dagger.Module
public class NetworkModule {
}
