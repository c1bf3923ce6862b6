/*
 * Callback contract that receives a subscription, then emitted items, then completion or an error.
 */
package async.callback;

import org.reactivestreams.Subscription;

public interface ResultObserver {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Subscription subscription);
}
