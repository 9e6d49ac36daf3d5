// Stand-in for the app's shrunk name of rx.functions.Action1 (RxJava 1.3.8).
package rx.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
