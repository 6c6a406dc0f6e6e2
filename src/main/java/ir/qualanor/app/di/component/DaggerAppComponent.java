/*
 * Implements the component by turning the three module objects into six lazily created,
 * once-per-component providers, then handing their values to each class's member injectors.
 * Builder collects the modules, requires AppModule and defaults the other two, and build passes
 * them to the constructor. The constructor wires every provider in initialize before any inject
 * call can run. Each public inject overload delegates to a private helper that calls get on just
 * the providers that class needs. The first get creates an object, and later requests from any
 * class receive that same object.
 */
package ir.qualanor.app.di.component;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.qualanor.app.About;
import ir.qualanor.app.About_MembersInjector;
import ir.qualanor.app.ArticleList;
import ir.qualanor.app.ArticleList_MembersInjector;
import ir.qualanor.app.ArticleShow;
import ir.qualanor.app.ArticleShow_MembersInjector;
import ir.qualanor.app.Auth_Login;
import ir.qualanor.app.Auth_Login_MembersInjector;
import ir.qualanor.app.BasketActivity;
import ir.qualanor.app.BasketActivity_MembersInjector;
import ir.qualanor.app.CategoryActivity;
import ir.qualanor.app.CategoryActivity_MembersInjector;
import ir.qualanor.app.CompleteOrder;
import ir.qualanor.app.CompleteOrder_MembersInjector;
import ir.qualanor.app.Contact;
import ir.qualanor.app.Contact_MembersInjector;
import ir.qualanor.app.InternetActivity;
import ir.qualanor.app.InternetActivity_MembersInjector;
import ir.qualanor.app.MainActivity;
import ir.qualanor.app.MainActivity_MembersInjector;
import ir.qualanor.app.ProductComment;
import ir.qualanor.app.ProductComment_MembersInjector;
import ir.qualanor.app.ProductList;
import ir.qualanor.app.ProductList_MembersInjector;
import ir.qualanor.app.ProductShow;
import ir.qualanor.app.ProductShow_MembersInjector;
import ir.qualanor.app.ProfileComplete;
import ir.qualanor.app.ProfileComplete_MembersInjector;
import ir.qualanor.app.ProfileFactor;
import ir.qualanor.app.ProfileFactor_MembersInjector;
import ir.qualanor.app.ProfileOrder;
import ir.qualanor.app.ProfileOrderShow;
import ir.qualanor.app.ProfileOrderShow_MembersInjector;
import ir.qualanor.app.ProfileOrder_MembersInjector;
import ir.qualanor.app.ProfilePassword;
import ir.qualanor.app.ProfilePassword_MembersInjector;
import ir.qualanor.app.SplashActivity;
import ir.qualanor.app.SplashActivity_MembersInjector;
import ir.qualanor.app.di.module.AppModule;
import ir.qualanor.app.di.module.AppModule_ProvideContextFactory;
import ir.qualanor.app.di.module.AppModule_ProvideHelperFactory;
import ir.qualanor.app.di.module.NetworkModule;
import ir.qualanor.app.di.module.NetworkModule_ProvideGSONFactory;
import ir.qualanor.app.di.module.NetworkModule_ProvideNetRequestFactory;
import ir.qualanor.app.di.module.NetworkModule_ProvideRequestQueueFactory;
import ir.qualanor.app.di.module.PicassoModule;
import ir.qualanor.app.di.module.PicassoModule_ProvidePicassoFactory;
import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wrapped in DoubleCheck, so every get on this field and on the sibling provider fields returns
  // one shared instance per component. Context is the input handed to the request-queue, helper
  // and Picasso factories.
  public Provider<Context> provideContextProvider;

  // Handed to both the NetRequest factory and the Gson factory.
  public Provider<RequestQueue> provideRequestQueueProvider;

  public Provider<Helpers> provideHelperProvider;

  // Its factory is given the request-queue and helper providers as inputs.
  public Provider<NetRequest> provideNetRequestProvider;

  public Provider<Picasso> providePicassoProvider;

  // Only the Auth_Login helper below calls get on this provider.
  public Provider<Gson> provideGSONProvider;

  // Only wires providers through initialize, so building a component creates none of the provided
  // objects. Each provider defers that work until its first get.
  public DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      PicassoModule picassoModuleParam) {

    initialize(appModuleParam, networkModuleParam, picassoModuleParam);
  }

  // Entry point for constructing the component. See Builder.build for which modules are required
  // and which get defaults.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each create call reads the current value of the provider fields passed to
  // it, so a provider must be assigned before any line that passes it. For example, moving the
  // Gson line above the request-queue line would hand the Gson factory a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final PicassoModule picassoModuleParam) {
    // Context takes no other provider as input, so it is assigned first.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideRequestQueueProvider = DoubleCheck.provider(NetworkModule_ProvideRequestQueueFactory.create(networkModuleParam, provideContextProvider));
    // Helpers needs only Context, so it only has to follow the Context line; the NetRequest line
    // below depends on it.
    this.provideHelperProvider = DoubleCheck.provider(AppModule_ProvideHelperFactory.create(appModuleParam, provideContextProvider));
    this.provideNetRequestProvider = DoubleCheck.provider(NetworkModule_ProvideNetRequestFactory.create(networkModuleParam, provideRequestQueueProvider, provideHelperProvider));
    // Picasso depends only on Context, so this line could sit anywhere after the Context line.
    this.providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(picassoModuleParam, provideContextProvider));
    this.provideGSONProvider = DoubleCheck.provider(NetworkModule_ProvideGSONFactory.create(networkModuleParam, provideRequestQueueProvider));
  }

  // Each overload forwards to the matching private helper and discards the instance that helper
  // returns.
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(About activity) {
    injectAbout(activity);
  }

  @Override
  public void inject(Contact activity) {
    injectContact(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(Auth_Login activity) {
    injectAuth_Login(activity);
  }

  @Override
  public void inject(InternetActivity activity) {
    injectInternetActivity(activity);
  }

  @Override
  public void inject(CategoryActivity activity) {
    injectCategoryActivity(activity);
  }

  @Override
  public void inject(ProductList activity) {
    injectProductList(activity);
  }

  @Override
  public void inject(ProductShow activity) {
    injectProductShow(activity);
  }

  @Override
  public void inject(ProductComment activity) {
    injectProductComment(activity);
  }

  @Override
  public void inject(BasketActivity activity) {
    injectBasketActivity(activity);
  }

  @Override
  public void inject(ArticleList activity) {
    injectArticleList(activity);
  }

  @Override
  public void inject(ArticleShow activity) {
    injectArticleShow(activity);
  }

  @Override
  public void inject(CompleteOrder activity) {
    injectCompleteOrder(activity);
  }

  @Override
  public void inject(ProfilePassword activity) {
    injectProfilePassword(activity);
  }

  @Override
  public void inject(ProfileComplete activity) {
    injectProfileComplete(activity);
  }

  @Override
  public void inject(ProfileOrder activity) {
    injectProfileOrder(activity);
  }

  @Override
  public void inject(ProfileOrderShow activity) {
    injectProfileOrderShow(activity);
  }

  @Override
  public void inject(ProfileFactor activity) {
    injectProfileFactor(activity);
  }

  // Worked case on a fresh component: the first inject(MainActivity) makes the first get calls on
  // the NetRequest, Helpers and Picasso wrappers, so their factories run once. A later
  // inject(About) receives the very same NetRequest object rather than a new one.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    MainActivity_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    MainActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // Needs only NetRequest, so injecting About leaves Helpers and Picasso uncreated unless another
  // class already asked for them.
  private About injectAbout(About instance) {
    About_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    return instance;
  }

  private Contact injectContact(Contact instance) {
    Contact_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    Contact_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    SplashActivity_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  // Auth_Login is the only class here that receives Gson, so the Gson factory runs only once an
  // Auth_Login is injected.
  private Auth_Login injectAuth_Login(Auth_Login instance) {
    Auth_Login_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    Auth_Login_MembersInjector.injectGson(instance, provideGSONProvider.get());
    Auth_Login_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  // Receives Helpers alone, with no NetRequest or Picasso.
  private InternetActivity injectInternetActivity(InternetActivity instance) {
    InternetActivity_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  // Receives Picasso alone.
  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    CategoryActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ProductList injectProductList(ProductList instance) {
    ProductList_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProductList_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    ProductList_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // The order of injector calls differs between helpers. Each value comes from its own cached
  // provider, so reordering these calls only changes which object is created first on a fresh
  // component, not which objects are injected.
  private ProductShow injectProductShow(ProductShow instance) {
    ProductShow_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProductShow_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    ProductShow_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ProductComment injectProductComment(ProductComment instance) {
    ProductComment_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProductComment_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    ProductComment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // Gets Picasso and Helpers but no NetRequest, unlike the product and article classes.
  private BasketActivity injectBasketActivity(BasketActivity instance) {
    BasketActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BasketActivity_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ArticleList injectArticleList(ArticleList instance) {
    ArticleList_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    ArticleList_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ArticleList_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ArticleShow injectArticleShow(ArticleShow instance) {
    ArticleShow_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ArticleShow_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    ArticleShow_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private CompleteOrder injectCompleteOrder(CompleteOrder instance) {
    CompleteOrder_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    CompleteOrder_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ProfilePassword injectProfilePassword(ProfilePassword instance) {
    ProfilePassword_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProfilePassword_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ProfileComplete injectProfileComplete(ProfileComplete instance) {
    ProfileComplete_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProfileComplete_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ProfileOrder injectProfileOrder(ProfileOrder instance) {
    ProfileOrder_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProfileOrder_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  private ProfileOrderShow injectProfileOrderShow(ProfileOrderShow instance) {
    ProfileOrderShow_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProfileOrderShow_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  // Receives the same NetRequest and Helpers instances as the other profile classes built from
  // this component.
  private ProfileFactor injectProfileFactor(ProfileFactor instance) {
    ProfileFactor_MembersInjector.injectNetRequest(instance, provideNetRequestProvider.get());
    ProfileFactor_MembersInjector.injectHelpers(instance, provideHelperProvider.get());
    return instance;
  }

  // Collects modules before the component is built. build can be called more than once; each call
  // returns a new component with its own cached objects while reusing the module objects stored
  // here.
  public static final class Builder {
    /**
     * Must be set before build, because no default exists for it.
     */
    public AppModule appModule;

    public NetworkModule networkModule;

    public PicassoModule picassoModule;

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws at once on null, so a null module is rejected here rather than
      // surfacing later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Optional: if never set, build creates a default instance.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    /**
     * AppModule is mandatory. If it was never set, checkBuilderRequirement throws
     * IllegalStateException naming AppModule.class, and no component is made.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default is stored back on the builder, so a second build reuses the same NetworkModule
      // instead of making another.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Same fallback as for NetworkModule, using PicassoModule's no-argument constructor.
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      // All three modules are non-null at this point, which initialize relies on when it passes
      // them to the factory create calls.
      return new DaggerAppComponent(appModule, networkModule, picassoModule);
    }
  }
}
