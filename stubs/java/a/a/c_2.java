// Stand-in for the app's shrunk name of dagger.internal.MembersInjectors.
package a.a;

import a.a_2;

public final class c_2 {
    private c_2() {
    }

    /** injectMembers: injects the instance and returns it. */
    public static <T> T a(a_2<T> injector, T instance) {
        injector.injectMembers(instance);
        return instance;
    }
}
