// Stand-in for the app's shrunk name of javax.inject.Provider.
package javax.a;

public interface a_2<T> {
    /** get */
    T b();
}
