// Stand-in for the app's shrunk name of dagger.MembersInjector.
package a;

public interface a_2<T> {
    void injectMembers(T instance);
}
