/*
 * Dagger factory that builds an ImageDownloader from a Context and an HttpUtils, each taken from
 * its own injected provider.
 */
package co.brimevio.plus.notification.image;

import android.content.Context;

import co.brimevio.plus.notification.utils.ImageDownloader;
import co.brimevio.plus.utils.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link ImageDownloader} instances.
 */
public final class ImageDownloaderFactory implements Factory<ImageDownloader> {
  public final Provider<Context> contextProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public ImageDownloaderFactory(Provider<Context> contextProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.contextProvider = contextProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public ImageDownloader get() {
    // Both providers are read here, at get() time, not in the constructor, and a new downloader is
    // built on every call.
    return new ImageDownloader(contextProvider.get(), httpUtilsProvider.get());
  }
}
