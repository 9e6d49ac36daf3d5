// Stand-in for the app's shrunk name of dagger.internal.Factory: a provider.
package a.a;

public interface b_2<T> extends javax.a.a_2<T> {
}
