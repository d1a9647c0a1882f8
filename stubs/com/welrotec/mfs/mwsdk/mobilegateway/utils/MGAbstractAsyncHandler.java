// Stand-in for the wallet SDK's mobile-gateway result handler (absent from the tree; no registry serves it): the callback
// that util.card.enrollment.EnrollmentTask$1 hands its task result to.
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

public abstract class MGAbstractAsyncHandler<T> {
    public abstract void onComplete(T result);
}
