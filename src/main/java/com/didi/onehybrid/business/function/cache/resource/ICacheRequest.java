package com.didi.onehybrid.business.function.cache.resource;

/** A resource request as an interceptor chain hands it on. */
public interface ICacheRequest {
}
