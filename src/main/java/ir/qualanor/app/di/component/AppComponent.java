/*
 * Declares the dependency graph's entry points: one component built from AppModule, NetworkModule
 * and PicassoModule, with one inject overload per listed class that fills that object's injectable
 * members. A caller gets an implementation, usually through its builder, and calls inject on an
 * instance before that instance reads any injected member.
 */
package ir.qualanor.app.di.component;

import dagger.Component;

import ir.qualanor.app.About;
import ir.qualanor.app.ArticleList;
import ir.qualanor.app.ArticleShow;
import ir.qualanor.app.Auth_Login;
import ir.qualanor.app.BasketActivity;
import ir.qualanor.app.CategoryActivity;
import ir.qualanor.app.CompleteOrder;
import ir.qualanor.app.Contact;
import ir.qualanor.app.InternetActivity;
import ir.qualanor.app.MainActivity;
import ir.qualanor.app.ProductComment;
import ir.qualanor.app.ProductList;
import ir.qualanor.app.ProductShow;
import ir.qualanor.app.ProfileComplete;
import ir.qualanor.app.ProfileFactor;
import ir.qualanor.app.ProfileOrder;
import ir.qualanor.app.ProfileOrderShow;
import ir.qualanor.app.ProfilePassword;
import ir.qualanor.app.SplashActivity;
import ir.qualanor.app.di.module.AppModule;
import ir.qualanor.app.di.module.NetworkModule;
import ir.qualanor.app.di.module.PicassoModule;

import javax.inject.Singleton;

/**
 * With this scope, each scoped binding is created at most once per component instance, so every
 * class injected from the same component shares those objects.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, PicassoModule.class})
public interface AppComponent {

    // Overloads are chosen by the argument's compile-time type, so passing a subclass through a
    // variable of a listed type fills only the members this overload knows about.
    void inject(MainActivity activity);

    void inject(About activity);

    void inject(Contact activity);

    void inject(SplashActivity activity);

    void inject(Auth_Login activity);

    void inject(InternetActivity activity);

    void inject(CategoryActivity activity);

    void inject(ProductList activity);

    void inject(ProductShow activity);

    void inject(ProductComment activity);

    void inject(BasketActivity activity);

    void inject(ArticleList activity);

    void inject(ArticleShow activity);

    void inject(CompleteOrder activity);

    void inject(ProfilePassword activity);

    void inject(ProfileComplete activity);

    void inject(ProfileOrder activity);

    void inject(ProfileOrderShow activity);

    void inject(ProfileFactor activity);

}
