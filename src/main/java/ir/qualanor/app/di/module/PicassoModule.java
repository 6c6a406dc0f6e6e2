/*
 * Dagger module that supplies one singleton-scoped Picasso, built from the Context with default
 * settings.
 */
package ir.qualanor.app.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PicassoModule {
    @Provides
    @Singleton
    public Picasso providePicasso(Context context) {

        return new Picasso.Builder(context).build();

    }
}
