// Stand-in for the app's shrunk name of rx.Observable: hands every call on to RxJava 1.3.8.
package rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class e_2<T> extends Observable<T> {

    protected e_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> e_2<T> from(Observable<T> source) {
        return new e_2<T>(source::unsafeSubscribe);
    }

    /** observeOn */
    public e_2<T> a(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    /** subscribeOn */
    public e_2<T> b(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    /** subscribe */
    public Subscription a(rx.c.b_2<? super T> onNext, rx.c.b_2<Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** Lets Retrofit hand out e_2 for the Observable that RxJava's adapter makes. */
    public static CallAdapter.Factory callAdapterFactory() {
        final RxJavaCallAdapterFactory rx = RxJavaCallAdapterFactory.create();
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != e_2.class) {
                    return null;
                }
                final Type element = getParameterUpperBound(0, (ParameterizedType) returnType);
                final CallAdapter<Object, ?> adapter = (CallAdapter<Object, ?>) rx.get(new ParameterizedType() {
                    public Type[] getActualTypeArguments() { return new Type[]{element}; }
                    public Type getRawType() { return Observable.class; }
                    public Type getOwnerType() { return null; }
                }, annotations, retrofit);
                return new CallAdapter<Object, Object>() {
                    public Type responseType() { return adapter.responseType(); }
                    public Object adapt(retrofit2.Call<Object> call) { return from((Observable<?>) adapter.adapt(call)); }
                };
            }
        };
    }
}
