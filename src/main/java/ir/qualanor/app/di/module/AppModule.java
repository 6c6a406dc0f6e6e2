/*
 * Dagger module that holds the Context its provider factories hand out.
 */
package ir.qualanor.app.di.module;

import android.content.Context;

@dagger.Module
public class AppModule {

    public Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
